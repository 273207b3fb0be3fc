import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.izimath.katexmathview.MathView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Start runner, not a test: mvn -q test -Dtest=Launch
 * Starts the manifest's launcher activity on Robolectric, follows it to the activity it opens,
 * lets that screen load and prints the activity on screen and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
// A common phone screen, so the whole home feed fits.
@Config(qualifiers = "w411dp-h891dp")
public class Launch {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // The launcher activity, then each activity it starts at once (the splash hands over).
        while (intent != null) {
            // The launch intent names its component. asSubclass throws at once if that class is
            // not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start and resume, and makes it visible.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // This is null once the activity starts nothing, which ends the loop. activity is then
            // the last screen opened.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // The content loads from the database on background threads.
        for (int i = 0; i < 60; i++) {
            // Sixty rounds give 3 s of looper time and about 1.5 s of real time for the background
            // loads to post.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        System.out.println("On screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof MathView ? ((MathView) view).getDisplayText() : null;
        if (text != null && text.length() > 0) {
            System.out.println("  " + text);
        }
        // The walk is depth first, with children in index order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
