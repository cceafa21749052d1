/*
 * Builds the precision welcome page: it inflates welcome_precision, plays its GIF through Glide,
 * sets the headline and sign-in text, and wires clicks. Sign In and Get Started use
 * WelcomePrecisionNavListener actions 0 and 1. Skip gets PagerPageListener(1), which
 * smooth-scrolls the shared pager to item 2.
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

public class WelcomePrecisionFragment extends Fragment {

    public View rootView;
    public TextView signInView;
    public ImageView imageView;

    @Override
    public final View onCreateView(LayoutInflater inflater,ViewGroup container)
    {
        this.rootView = inflater.inflate(R.layout.welcome_precision,container,false);
        this.imageView = this.rootView.findViewById(R.id.webView);
        // load the animated image as a GIF
        RequestManager manager = Glide.with(this);
        Context context = manager.context;
        Glide glide = manager.glide;
        // Equivalent to Glide's asGif() chain: the request is typed to GifDrawable and forced to
        // GIF decoding before the drawable resource is loaded.
        new RequestBuilder(glide,manager,GifDrawable.class,context).apply(RequestManager.DECODE_TYPE_GIF).load(R.drawable.welcome_precision).into(this.imageView);

        ((TextView)this.rootView.findViewById(R.id.welcomeSwipeText)).setText(Html.fromHtml("Precision <font color='#34E834'><b>trading</b></font>"));

        (this.signInView = this.rootView.findViewById(R.id.titleFragment)).setText(Html.fromHtml("Have an account?<font color='#34E834'><b> Sign In</b></font>"));
        this.signInView.setOnClickListener(new WelcomePrecisionNavListener(this,0));
        // Get started
        ((TextView)this.rootView.findViewById(R.id.getStarted)).setOnClickListener(new WelcomePrecisionNavListener(this,1));
        ((Button)this.rootView.findViewById(R.id.skipIntro)).setOnClickListener(new PagerPageListener(1));
        return this.rootView;
    }
}
