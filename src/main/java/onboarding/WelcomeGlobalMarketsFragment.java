/*
 * Builds the global markets welcome page: it inflates welcome_global, plays its GIF through Glide,
 * sets the headline, and wires clicks to WelcomeGlobalNavListener actions 0 and 1. Skip gets
 * PagerPageListener(0), which moves the shared pager to item 1.
 */
package onboarding;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.zalsatra.mobileapp.R;

public class WelcomeGlobalMarketsFragment extends Fragment
{
    public View rootView;
    public ImageView imageView;
    public TextView signInView;

    @Override
    public final View onCreateView(LayoutInflater inflater,ViewGroup container)
    {
        this.rootView = inflater.inflate(R.layout.welcome_global,container,false);
        this.imageView = rootView.findViewById(R.id.webView);
        // load the animated image as a GIF
        RequestManager manager = Glide.with(this);
        Context context = manager.context;
        Glide glide = manager.glide;
        // This is the same GIF-only request that RequestManager.asGif() builds, so the drawable
        // plays as an animation.
        new RequestBuilder(glide,manager,GifDrawable.class,context).apply(RequestManager.DECODE_TYPE_GIF).load(R.drawable.welcome_global).into(this.imageView);
        ((TextView)this.rootView.findViewById(R.id.welcomeSwipeText)).setText(Html.fromHtml("Global markets<font color='#34E834'><b> at your fingertips</b></font>"));
        (this.signInView = this.rootView.findViewById(R.id.titleFragment)).setOnClickListener(new WelcomeGlobalNavListener(this, 0));
        ((TextView)this.rootView.findViewById(R.id.getStarted)).setOnClickListener(new WelcomeGlobalNavListener(this,1));
        this.signInView.setText(Html.fromHtml("Have an account?<font color='#34E834'><b> Sign In</b></font>"));
        ((Button)this.rootView.findViewById(R.id.skipIntro)).setOnClickListener(new PagerPageListener(0));
        return this.rootView;
    }
}
