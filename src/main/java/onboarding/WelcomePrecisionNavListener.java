/*
 * Handles the precision page's clicks: action 0 saves Welcome Status as true, opens Home and
 * finishes the activity, and every other value just opens RiskWarning.
 */
package onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

public final class WelcomePrecisionNavListener implements View.OnClickListener
{
    public final int action;
    public final WelcomePrecisionFragment fragment;

    public WelcomePrecisionNavListener(final WelcomePrecisionFragment obj,final int n)
    {
        this.action = n;
        this.fragment = obj;
    }

    @Override
    public void onClick(View view)
    {
        switch (this.action) {
        case 0: {
            WelcomePrecisionFragment obj = this.fragment;
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the click arrives.
            SharedPreferences.Editor viewPreferences = obj.requireContext().getSharedPreferences("com.zalsatra.mobileapp", 0).edit();
            viewPreferences.putBoolean("Welcome Status", true);
            viewPreferences.apply();

            Context s = obj.requireContext();
            obj.startActivity(new Intent(s,com.zalsatra.mobileapp.Home.class));

            // Finishing the host activity after starting Home means Back from Home does not return
            // to onboarding.
            obj.requireActivity().finish();
        } break;
        default: {
            WelcomePrecisionFragment f = this.fragment;
            f.startActivity(new Intent(f.requireContext(),com.zalsatra.mobileapp.RiskWarning.class));
        }
        break;
        }
    }
}
