package caltafen.schoolplaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One test for each job of the app, run through its activities as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SchulplanerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the activity that {@code von} opened last. */
    static <T extends Activity> T folgen(Activity von, Class<T> art) {
        Intent naechste = shadowOf(von).getNextStartedActivity();
        assertEquals(art.getName(), naechste.getComponent().getClassName());
        return Robolectric.buildActivity(art, naechste).setup().get();
    }

    /** Starts the app as the launcher does and returns the timetable that MainActivity opens. */
    Activitiy2 starten() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return folgen(Robolectric.buildActivity(MainActivity.class, launcher).setup().get(), Activitiy2.class);
    }

    int farbe(View v) {
        return v.getBackground() instanceof ColorDrawable ? ((ColorDrawable) v.getBackground()).getColor() : 0;
    }

    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheSavedWeekWithSubjectsAndColours() {
        context.getSharedPreferences("speicherung2", Context.MODE_PRIVATE).edit()
                .putString("wert110", "GE").putString("farben110", "hell Grün").commit();
        Activitiy2 plan = starten();
        assertEquals("Geradewoche", text(plan, R.id.textViewWoche));
        assertEquals("GE\n", text(plan, R.id.textView7));
        assertEquals(context.getColor(R.color.gruen), farbe(plan.findViewById(R.id.textView7)));
        assertEquals("Leer\n", text(plan, R.id.textView25));
        assertEquals(0, farbe(plan.findViewById(R.id.textView25)));
    }
}
