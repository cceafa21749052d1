/*
 * Routes the execution page's clicks: action 1 opens RiskWarning. Action 0 and every other value,
 * including the Skip button's 2, save the Welcome Status flag, open Home and finish the activity.
 */
package onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

public final class WelcomeExecutionNavListener implements View.OnClickListener
{
    public final int action;
    public final WelcomeExecutionFragment object;

    public WelcomeExecutionNavListener(final WelcomeExecutionFragment obj,final int op)
    {
        this.action = op;
        this.object = obj;
    }

    @Override
    public void onClick(View view)
    {
        switch (this.action) {
        case 1:
        {
            WelcomeExecutionFragment f = this.object;
            f.startActivity(new Intent(f.requireContext(),com.zalsatra.mobileapp.RiskWarning.class));
        } break;
        // case 0 falls into default, so unknown action codes take the sign-in path instead of
        // being ignored.
        case 0:
        default: {
            WelcomeExecutionFragment obj = this.object;
            SharedPreferences.Editor viewPreferences = obj.requireContext().getSharedPreferences("com.zalsatra.mobileapp", 0).edit();
            viewPreferences.putBoolean("Welcome Status", true);
            viewPreferences.apply();

            Context s = obj.requireContext();
            obj.startActivity(new Intent(s,com.zalsatra.mobileapp.Home.class));

            // Finishing after startActivity drops the welcome screen from the back stack.
            obj.requireActivity().finish();
        } break;
        }
    }
}
