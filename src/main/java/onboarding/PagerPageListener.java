/*
 * Click listener that moves the welcome pager, held in a static field of WelcomeActivity, to a
 * later page with a smooth scroll; the constructor's page value picks the target.
 */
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
        // Each case passes page + 1 to setCurrentItemInternal; any page above 1 passes 3.
        switch (page) {
        case 0: {
            // WelcomeActivity.pager must already be set when a click arrives. Clearing
            // mPopulatePending and then calling setCurrentItemInternal(item, true, false, 0)
            // repeats the two steps that ViewPager.setCurrentItem(item, true) takes.
            ViewPager pager = WelcomeActivity.pager;
            pager.mPopulatePending = false;
            pager.setCurrentItemInternal(1,true,false,0);
        } break;
        case 1: {
            ViewPager pager = WelcomeActivity.pager;
            pager.mPopulatePending = false;
            pager.setCurrentItemInternal(2,true,false,0);
        }break;
        default: {
            ViewPager pager = WelcomeActivity.pager;
            pager.mPopulatePending = false;
            pager.setCurrentItemInternal(3,true,false,0);
        }
        }
    }
}
