/*
 * Handles the confidence page's text clicks: action 0 marks the welcome flow done and opens Home,
 * and any other action opens RiskWarning on top of the welcome screen.
 */
package onboarding;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

public final class WelcomeConfidenceNavListener implements View.OnClickListener
{
    public final WelcomeConfidenceFragment fragment;
    public final int action;

    public WelcomeConfidenceNavListener(final WelcomeConfidenceFragment object,final int op)
    {
        this.action = op;
        this.fragment = object;
    }

    @Override public void onClick(View view)
    {
        switch (this.action) {
        case 0: {
            Fragment obj = this.fragment;
            // Mode 0 is MODE_PRIVATE. apply() saves the Welcome Status flag asynchronously, so the
            // write does not block the click.
            SharedPreferences.Editor viewPreferences = obj.requireContext().getSharedPreferences("com.zalsatra.mobileapp", 0).edit();
            viewPreferences.putBoolean("Welcome Status", true);
            viewPreferences.apply();
            Context s = obj.requireContext();
            obj.startActivity(new Intent(s,com.zalsatra.mobileapp.Home.class));
            // Finishing the host activity keeps Back from returning to the welcome pages.
            obj.requireActivity().finish();
        } break;
        default: {
            WelcomeConfidenceFragment f = this.fragment;
            f.startActivity(new Intent(f.requireContext(),com.zalsatra.mobileapp.RiskWarning.class));
        }
        break;
        }
    }
}
