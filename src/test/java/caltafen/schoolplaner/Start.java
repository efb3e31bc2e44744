package caltafen.schoolplaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the app as the launcher does, under Robolectric, follows the screen that
 * MainActivity opens and prints it. Left out of the plain test run; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        Intent naechste = shadowOf(main).getNextStartedActivity();
        Activitiy2 plan = Robolectric.buildActivity(Activitiy2.class, naechste).setup().get();
        System.out.println(plan.welchewochet.getText());
        for (int y = 0; y < 5; y++) {
            StringBuilder zeile = new StringBuilder();
            for (int x = 0; x < 5; x++) {
                TextView zelle = plan.textView[x][y];
                zeile.append(String.format("| %-12s %-12s", zelle.getText().toString().trim(), plan.farben[x][y][plan.welchewoche]));
            }
            System.out.println(zeile.append('|'));
        }
    }
}
