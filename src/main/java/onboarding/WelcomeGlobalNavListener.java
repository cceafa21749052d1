/*
 * Handles the global markets page's text clicks: action 0 saves the Welcome Status flag as true
 * and opens Home, and any other value opens RiskWarning.
 */
package onboarding;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

public final class WelcomeGlobalNavListener implements View.OnClickListener
{
    public final int action;
    public final WelcomeGlobalMarketsFragment fragment;

    public WelcomeGlobalNavListener(final WelcomeGlobalMarketsFragment object,final int op)
    {
        this.action = op;
        this.fragment = object;
    }

    @Override
    public void onClick(final View v)
    {
         switch (this.action) {
         case 0: {
             Fragment obj = this.fragment;
             SharedPreferences.Editor viewPreferences = obj.requireContext().getSharedPreferences("com.zalsatra.mobileapp", 0).edit();
             viewPreferences.putBoolean("Welcome Status", true);
             // apply() writes to disk in the background, but the in-memory value is updated at
             // once, so code that reads the preferences right after sees true.
             viewPreferences.apply();

             Context s = obj.requireContext();
             obj.startActivity(new Intent(s,com.zalsatra.mobileapp.Home.class));

             obj.requireActivity().finish();
         } break;
         default: {
             WelcomeGlobalMarketsFragment f = this.fragment;
             // There is no finish() here, so Back from RiskWarning returns to the welcome pages.
             f.startActivity(new Intent(f.requireContext(),com.zalsatra.mobileapp.RiskWarning.class));
         }
         break;
         }
    }
}
