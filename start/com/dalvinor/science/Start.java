/*
 * Launches the app from the package manager's launcher intent, as a launcher tap would, instead of
 * naming an activity class. It then prints the visible text of the screen and of any dialog still
 * showing over it. If start-up throws, it prints only the innermost cause and its top frame, and
 * the test still passes.
 */
package com.dalvinor.science;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric as the system would, from its launcher intent, and prints what
 * the screen shows, or what stopped it. Run: mvn -q test -Dtest=Start
 * The host's part is done here: the stand-ins' settings point at the sample files in stubs/data,
 * and Picasso's provider is installed (Robolectric installs no manifest providers).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        System.setProperty("firebase.database.file", "stubs/data/database.json");
        System.setProperty("firebase.remoteconfig.file", "stubs/data/remote-config.json");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dalvinor.science.com.squareup.picasso");
        Context context = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launcher activity declared in the manifest.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity;
        try {
            // setup runs create through resume, and idle then runs posted callbacks; a throw from
            // either step lands in the catch below.
            activity = Robolectric.buildActivity(main, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable stopped) {
            // The thrown exception may wrap others, so the innermost cause is reported together
            // with its top stack frame.
            while (stopped.getCause() != null) {
                stopped = stopped.getCause();
            }
            StackTraceElement[] where = stopped.getStackTrace();
            System.out.println("The app stopped at start: " + stopped + (where.length > 0 ? " at " + where[0] : ""));
            // Returning instead of rethrowing keeps the run passing, so the printed line is the
            // result.
            return;
        }
        System.out.println("The screen of " + main.getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView(), "  ");
        // Only the most recent dialog is checked, and only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Over it, a dialog shows:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /**
     * Walks the tree depth-first. A view that is not VISIBLE is skipped together with all its
     * children. Any TextView with text prints, buttons included, and every line uses the same
     * indent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
