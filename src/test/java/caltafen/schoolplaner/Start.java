package caltafen.schoolplaner;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app as the launcher does, under Robolectric, follows the screen that
 * MainActivity opens and prints it. Left out of the plain test run; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activitiy2 plan = SchulplanerTest.starten();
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
