/*
 * Drives the app's activities under Robolectric the way a user would and holds the helpers that
 * FarbRegelnTest shares. A test seeds SharedPreferences with gespeichert, opens the timetable with
 * starten, then acts with tippen, schreiben, waehlen or wischen. It picks up each started activity
 * with folgen or naechste, so every screen is built from the intent the previous one actually
 * sent. Colours are compared as ARGB ints: farbe reads a view's background and farbwert resolves a
 * colour resource.
 */
package caltafen.schoolplaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** One test for each job of the app, run through its activities as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SchulplanerTest {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores key and value pairs in "speicherung2", where the app keeps its tables. */
    static void gespeichert(String... paare) {
        // Writes to the same "speicherung2" file the activities read; commit finishes before
        // returning, so an activity built next sees the values. An odd number of arguments throws
        // on the missing value.
        SharedPreferences.Editor editor = context().getSharedPreferences("speicherung2", Context.MODE_PRIVATE).edit();
        for (int n = 0; n < paare.length; n += 2) {
            editor.putString(paare[n], paare[n + 1]);
        }
        editor.commit();
    }

    /** Creates and shows the activity that the app started last, which must be of type art. */
    static <T extends Activity> ActivityController<T> naechste(Class<T> art) {
        // Takes the intent from Robolectric's record of started activities instead of launching
        // anything. If nothing was started, the intent is null and the next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(art.getName(), intent.getComponent().getClassName());
        // Building with that intent hands its extras to the new activity. The controller is
        // returned so a test can later pause and stop it.
        return Robolectric.buildActivity(art, intent).setup();
    }

    static <T extends Activity> T folgen(Class<T> art) {
        // Drops the controller, so the activity stays resumed.
        return naechste(art).get();
    }

    static Intent launcher() {
        return context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    }

    /** Starts the app as the launcher does and returns the timetable that MainActivity opens. */
    static Activitiy2 starten() {
        // This MainActivity is built only for the intent it sends: started from the launcher, it
        // must open Activitiy2, as the next line asserts.
        Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        return folgen(Activitiy2.class);
    }

    /** The colour a view shows, 0 where it is transparent. */
    static int farbe(View v) {
        // A background that is no ColorDrawable counts as 0, the same as a transparent colour, so
        // "no colour" is one value in every assertion.
        return v.getBackground() instanceof ColorDrawable ? ((ColorDrawable) v.getBackground()).getColor() : 0;
    }

    static int farbe(Activity a, int id) {
        return farbe(a.findViewById(id));
    }

    /**
     * Converts a colour resource id to the ARGB int that farbe returns, so both sides of an
     * assertion have the same form.
     */
    static int farbwert(int farbe) {
        return context().getColor(farbe);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void tippen(Activity a, int id) {
        // performClick runs the click listener at once, so any activity it starts is already
        // recorded when the call returns.
        a.findViewById(id).performClick();
    }

    static void schreiben(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Chooses the entry wert in the spinner and lets the screen lay it out. */
    static void waehlen(Spinner spinner, String wert) {
        // Each entry is compared by its text. A name that matches none leaves the selection
        // unchanged, and among duplicates the last match wins.
        for (int n = 0; n < spinner.getCount(); n++) {
            if (wert.equals(spinner.getItemAtPosition(n).toString())) {
                spinner.setSelection(n);
            }
        }
        // Runs the pending main-thread work so the spinner's selection reaches its listener;
        // without it, assertions would still see the screen as it was before the choice.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void wischen(View v, float von, float bis) {
        // Down, move and up arrive within 20 ms with y fixed at 100, so the gesture is purely
        // horizontal. From 300 to 50 is 250 pixels to the left, and from 50 to 300 is the same to
        // the right.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, von, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (von + bis) / 2, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, bis, 100, 0));
    }

    @Test
    public void startShowsTheSavedWeekWithSubjectsAndColours() {
        // Cell 1,1 of the even week appears in textView7; with no stored week, the timetable opens
        // on Geradewoche.
        gespeichert("wert110", "GE", "farben110", "hell Grün");
        Activitiy2 plan = starten();
        assertEquals("Geradewoche", text(plan, R.id.textViewWoche));
        assertEquals("GE\n", text(plan, R.id.textView7));
        assertEquals(farbwert(R.color.gruen), farbe(plan, R.id.textView7));
        // Cell 4,4 has nothing saved, so it reads Leer and has no colour.
        assertEquals("Leer\n", text(plan, R.id.textView25));
        assertEquals(0, farbe(plan, R.id.textView25));
    }

    @Test
    public void swipingShowsTheOtherWeek() {
        gespeichert("wert001", "SP", "farben001", "Grau");
        Activitiy2 plan = starten();
        // A left swipe turns to the odd week, where "wert001" applies. The right swipe back
        // returns to the even week, where cell 0,0 is empty.
        wischen(plan.findViewById(R.id.view), 300, 50);
        assertEquals("Ungeradewoche", text(plan, R.id.textViewWoche));
        assertEquals("SP\n", text(plan, R.id.textView1));
        assertEquals(farbwert(android.R.color.darker_gray), farbe(plan, R.id.textView1));
        wischen(plan.findViewById(R.id.view), 50, 300);
        assertEquals("Geradewoche", text(plan, R.id.textViewWoche));
        assertEquals("Leer\n", text(plan, R.id.textView1));
    }

    @Test
    public void gridEditorLabelsAndColoursACellAndHandsItBack() {
        tippen(starten(), R.id.buttona2);
        MainActivity editor = folgen(MainActivity.class);
        waehlen(editor.spinner, "PH");
        // The room is typed before the tap, so the cell label gets a second line. The timetable
        // later shows only the subject line.
        schreiben(editor, R.id.editText, "R 12");
        tippen(editor, R.id.button7);
        assertEquals("PH\n(R 12)", text(editor, R.id.button7));
        assertEquals(farbwert(android.R.color.holo_blue_light), farbe(editor, R.id.button7));
        tippen(editor, R.id.button);
        Activitiy2 plan = folgen(Activitiy2.class);
        assertEquals("PH\n", text(plan, R.id.textView7));
        assertEquals(farbwert(android.R.color.holo_blue_light), farbe(plan, R.id.textView7));
    }

    @Test
    public void tappingACellShowsItsDetailsAndGoesBack() {
        // Cell 3,4 of the even week, shown in textView24, with the room under "infos" and the
        // notes under "textinfosa".
        gespeichert("wert340", "D", "infos340", "A 1", "textinfosa340", "Vokabeln", "farben340", "Rot");
        tippen(starten(), R.id.textView24);
        genaueinfos info = folgen(genaueinfos.class);
        assertEquals("D", text(info, R.id.NamederStunde));
        assertEquals(farbwert(android.R.color.holo_red_dark), farbe(info, R.id.NamederStunde));
        assertEquals("A 1", text(info, R.id.Raum));
        assertEquals("Vokabeln", text(info, R.id.Infos));
        tippen(info, R.id.speichernaufrufen);
        assertEquals("D\n", text(folgen(Activitiy2.class), R.id.textView24));
    }

    @Test
    public void editingTheNameGivesItsColourToEveryCellWithThatName() {
        gespeichert("wert000", "M", "farben000", "Gelb", "wert441", "M", "farben441", "Gelb");
        tippen(starten(), R.id.textView1);
        tippen(folgen(genaueinfos.class), R.id.NamederStunde);
        veraendern edit = folgen(veraendern.class);
        assertEquals("M", text(edit, R.id.neuerText));
        waehlen(edit.spinner, "Braun");
        assertEquals(farbwert(R.color.braun), farbe(edit, R.id.colorbackround));
        schreiben(edit, R.id.neuerText, "Mathe");
        tippen(edit, R.id.neuespeichern);
        genaueinfos info = folgen(genaueinfos.class);
        assertEquals("Mathe", text(info, R.id.NamederStunde));
        assertEquals(farbwert(R.color.braun), farbe(info, R.id.NamederStunde));
        // Renaming cell 0,0 from M also recolours cell 4,4 of the odd week, which held the old
        // name M.
        assertEquals("Braun", info.farben[4][4][1]);
    }

    @Test
    public void editingRoomAndInfoReturnsTheNewValues() {
        tippen(starten(), R.id.textView1);
        tippen(folgen(genaueinfos.class), R.id.Raum);
        veraendern edit = folgen(veraendern.class);
        // Editing the room offers no colour choice, so the colour spinner is hidden.
        assertEquals(View.INVISIBLE, edit.spinner.getVisibility());
        schreiben(edit, R.id.neuerText, "B 2");
        tippen(edit, R.id.neuespeichern);
        tippen(folgen(genaueinfos.class), R.id.Infos);
        edit = folgen(veraendern.class);
        schreiben(edit, R.id.neuerText, "Heft");
        tippen(edit, R.id.neuespeichern);
        genaueinfos info = folgen(genaueinfos.class);
        assertEquals("B 2", text(info, R.id.Raum));
        assertEquals("Heft", text(info, R.id.Infos));
        assertEquals("Leer", text(info, R.id.NamederStunde));
    }

    @Test
    public void leavingTheScreensStoresTablesAndWeekForTheNextStart() {
        tippen(starten(), R.id.buttona2);
        ActivityController<MainActivity> editor = naechste(MainActivity.class);
        waehlen(editor.get().spinner, "EK");
        tippen(editor.get(), R.id.button3);
        // Pausing and stopping the editor, without pressing its back button, must be enough to
        // store the table; that is why the controller from naechste is kept.
        editor.pause().stop();
        Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        ActivityController<Activitiy2> plan = naechste(Activitiy2.class);
        assertEquals("EK\n", text(plan.get(), R.id.textView3));
        assertEquals(farbwert(android.R.color.holo_green_dark), farbe(plan.get(), R.id.textView3));
        wischen(plan.get().findViewById(R.id.view), 300, 50);
        // Stopping the timetable after the swipe stores the odd week as the week to start on.
        plan.pause().stop();
        Activitiy2 wieder = starten();
        assertEquals("Ungeradewoche", text(wieder, R.id.textViewWoche));
        // From the odd week a left swipe leads back to the even week, where EK was saved in cell
        // 2,0.
        wischen(wieder.findViewById(R.id.view), 300, 50);
        assertEquals("EK\n", text(wieder, R.id.textView3));
    }

    @Test
    public void testAndSubjectChoiceScreensOpenWithTheirLayouts() {
        for (Class<? extends Activity> art : java.util.List.of(ActivityTest.class, eigenesFachauswahl.class)) {
            // Each activity is built with no intent; the only check is that its layout root is a
            // LinearLayout.
            ViewGroup inhalt = Robolectric.buildActivity(art).setup().get().findViewById(android.R.id.content);
            assertTrue(inhalt.getChildAt(0) instanceof LinearLayout);
        }
    }

    @Test
    public void ownSubjectGoesIntoTheFirstFreeSlotAndTheTimetableKeepsItsColours() {
        // Own subjects live in the separate "speicherung" file, with name and colour stored under
        // "neuesFach" and "neuesFachfarbe" plus the slot number.
        SharedPreferences faecher = context().getSharedPreferences("speicherung", Context.MODE_PRIVATE);
        faecher.edit().putString("neuesFach0", "Chemie").commit();
        gespeichert("wert220", "GE", "farben220", "dunkel Blau");
        tippen(starten(), R.id.fachErstellen);
        eigenesFacherstellen form = folgen(eigenesFacherstellen.class);
        // Slot 0 is taken by Chemie, so the form offers slot 1.
        assertEquals("1", text(form, R.id.welchenummer));
        schreiben(form, R.id.nameneuesF, "Bio");
        waehlen(form.spinner, "Rot");
        tippen(form, R.id.neuFerstellen);
        assertEquals("Bio", faecher.getString("neuesFach1", null));
        assertEquals("Rot", faecher.getString("neuesFachfarbe1", null));
        Activitiy2 plan = folgen(Activitiy2.class);
        // Cell 2,2 keeps its saved dunkel Blau rather than GE's default hell Grün.
        assertEquals("GE\n", text(plan, R.id.textView13));
        assertEquals(farbwert(android.R.color.holo_blue_dark), farbe(plan, R.id.textView13));
        tippen(plan, R.id.fachErstellen);
        // Bio now fills slot 1, so the next free slot is 2.
        assertEquals("2", text(folgen(eigenesFacherstellen.class), R.id.welchenummer));
    }

    @Test
    public void withAllFiveSlotsTakenTheFormShowsSlotFive() {
        SharedPreferences.Editor faecher = context().getSharedPreferences("speicherung", Context.MODE_PRIVATE).edit();
        // With slots 0 to 4 all taken, the form shows 5 rather than a free slot.
        for (int i = 0; i < 5; i++) {
            faecher.putString("neuesFach" + i, "Fach " + i);
        }
        faecher.commit();
        tippen(starten(), R.id.fachErstellen);
        assertEquals("5", text(folgen(eigenesFacherstellen.class), R.id.welchenummer));
    }
}
