package onboarding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalsatra.mobileapp.WelcomeActivity;

public final class PagerPageListener implements View.OnClickListener
{
    public final int page;

    public PagerPageListener(final int val) { this.page = val; }

    @Override
    public void onClick(View view)
    {
        // Each case passes page + 1 to t; any page above 1 passes 3.
        switch (page) {
        case 0: {
            // Read at click time, so WelcomeActivity.pager must be set before any click.
            ViewPager y = WelcomeActivity.pager;
            y.u = false;
            y.t(1,0,true,false);
        } break;
        case 1: {
            ViewPager y = WelcomeActivity.pager;
            y.u = false;
            y.t(2,0,true,false);
        }break;
        default: {
            ViewPager y = WelcomeActivity.pager;
            y.u = false;
            y.t(3,0,true,false);
        }
        }
    }
}
