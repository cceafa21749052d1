package app.help;

import D.c_2;

import L.p_2;
import L.u0_2;

import android.view.View;
import android.view.ViewGroup;

public final class InsetsListener implements p_2 {
    public final View bottomView;
    public final View middleView;
    public final View topView;

    /**
     * Arguments are stored as top, middle and bottom view, whatever the parameter names say.
     */
    public InsetsListener(View left, View center, View right) {
        topView = left;
        middleView = center;
        bottomView = right;
    }

    @Override
    public final u0_2 k(View view, u0_2 windowInsets) {
        u0_2 insetInfo = windowInsets;
        c_2 systemInsets = (insetInfo.a).f(519);
        c_2 imeInsets = (insetInfo.a).f(8);
        ViewGroup.LayoutParams topParams = this.topView.getLayoutParams();
        ((ViewGroup.LayoutParams) topParams).height = systemInsets.b;
        this.topView.setLayoutParams(topParams);
        ViewGroup.LayoutParams middleParams = this.middleView.getLayoutParams();
        ((ViewGroup.LayoutParams) middleParams).height = systemInsets.d;
        this.middleView.setLayoutParams(middleParams);
        View view2 = this.bottomView;
        int pL = systemInsets.a;
        int pT = systemInsets.b;
        int pR = systemInsets.c;
        int kb = imeInsets.d;
        // Bottom padding is the larger of the middle view's new height and imeInsets.d; for
        // example, 48 and 600 give 600, and 48 and 0 give 48.
        view2.setPadding(pL, pT, pR, Math.max(middleParams.height, kb));
        // Returns the same insets object it was given.
        return windowInsets;
    }
}
