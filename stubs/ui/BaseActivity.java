/*
 * Stand-in for the AndroidX AppCompatActivity: builds its own action bar above the content, as
 * AppCompat does when the theme asks for android:windowActionBar, and hands out the platform's
 * fragment manager.
 */
package ui;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

public class BaseActivity extends Activity {
    public DecorActionBar supportActionBar;

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout decor = new LinearLayout(this);
        decor.setOrientation(LinearLayout.VERTICAL);
        TypedArray theme = obtainStyledAttributes(new int[]{android.R.attr.windowActionBar});
        if (theme.getBoolean(0, false)) {
            supportActionBar = new DecorActionBar(this);
            decor.addView(supportActionBar.container);
        }
        theme.recycle();
        FrameLayout content = new FrameLayout(this);
        decor.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(decor);
        // the inner frame takes over the content id from the window's own
        getWindow().findViewById(android.R.id.content).setId(View.NO_ID);
        content.setId(android.R.id.content);
        getLayoutInflater().inflate(layoutResID, content, true);
    }

    public DecorActionBar getSupportActionBar() {
        // Null until setContentView(int) runs, while AppCompat builds its bar on first request.
        return supportActionBar;
    }

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper of the platform manager on each call, not AndroidX's own manager.
        return new FragmentManager(getFragmentManager());
    }
}
