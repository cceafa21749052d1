/*
 * Not a check but a driver: it starts the app from its launcher intent under Robolectric and
 * follows the chain of started activities to the one left showing. It then prints that activity's
 * visible texts and saves a PNG of its decor view. Nothing is asserted, so a crash on the way is
 * the only failure.
 */
package com.zalsatra.mobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: launches LaunchActivity as the launcher would, runs past the splash, follows each
 * activity that the shown one opens, prints the screen's texts and writes target/screen.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Built as the launcher would send it, so LaunchActivity sees a MAIN/LAUNCHER intent.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.zalsatra.mobileapp", LaunchActivity.class.getName());
        Activity shown = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        // Advances the main looper by three seconds so that delayed work, such as the splash's
        // posted step, runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next;
        // Only the shown activity's started intents are followed; once a new activity is built,
        // the previous one's remaining intents are dropped.
        while ((next = shadowOf(shown).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) continue; // a permission request
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, next).setup().get();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
        System.out.println("Shown: " + shown.getClass().getSimpleName());
        // The decor view must already be laid out, because createBitmap rejects a zero width or
        // height.
        View root = shown.getWindow().getDecorView();
        print(root);
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory, which under Maven is the project root.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view) {
        // Gone or invisible views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
