package app.help;

import graphics.EdgeInsets;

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
        EdgeInsets systemInsets = (insetInfo.a).f(519);
        EdgeInsets imeInsets = (insetInfo.a).f(8);
        ViewGroup.LayoutParams topParams = this.topView.getLayoutParams();
        ((ViewGroup.LayoutParams) topParams).height = systemInsets.top;
        this.topView.setLayoutParams(topParams);
        ViewGroup.LayoutParams middleParams = this.middleView.getLayoutParams();
        ((ViewGroup.LayoutParams) middleParams).height = systemInsets.bottom;
        this.middleView.setLayoutParams(middleParams);
        View view2 = this.bottomView;
        int pL = systemInsets.left;
        int pT = systemInsets.top;
        int pR = systemInsets.right;
        int kb = imeInsets.bottom;
        // Bottom padding is the larger of the middle view's new height and imeInsets.bottom; for
        // example, 48 and 600 give 600, and 48 and 0 give 48.
        view2.setPadding(pL, pT, pR, Math.max(middleParams.height, kb));
        // Returns the same insets object it was given.
        return windowInsets;
    }
}
