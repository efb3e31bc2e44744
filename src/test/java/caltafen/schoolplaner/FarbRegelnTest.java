/*
 * Checks how the app picks a colour name for a cell and paints it, using the helpers of
 * SchulplanerTest to drive MainActivity, Activitiy2, eigenesFacherstellen, genaueinfos and
 * veraendern. Saved keys are "wert" or "farben" followed by column, row and week digit, so
 * "farben441" is column 4, row 4 of the odd week and ends up in farben[4][4][1]. Each expected
 * colour is resolved from FARBEN through farbwert and compared with the ARGB value that the view's
 * background shows.
 */
package caltafen.schoolplaner;

import static caltafen.schoolplaner.SchulplanerTest.farbe;
import static caltafen.schoolplaner.SchulplanerTest.folgen;
import static caltafen.schoolplaner.SchulplanerTest.gespeichert;
import static caltafen.schoolplaner.SchulplanerTest.launcher;
import static caltafen.schoolplaner.SchulplanerTest.schreiben;
import static caltafen.schoolplaner.SchulplanerTest.starten;
import static caltafen.schoolplaner.SchulplanerTest.tippen;
import static caltafen.schoolplaner.SchulplanerTest.waehlen;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The colour rules that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class FarbRegelnTest {

    /** Each colour name with the colour that the screens show for it. */
    static final Object[][] FARBEN = {
            {"hell Grün", R.color.gruen}, {"dunkel Grün", android.R.color.holo_green_dark},
            {"Rot", android.R.color.holo_red_dark}, {"hell Blau", android.R.color.holo_blue_light},
            {"dunkel Blau", android.R.color.holo_blue_dark}, {"Gelb", R.color.yellow},
            {"Grau", android.R.color.darker_gray}, {"orange", android.R.color.holo_orange_light},
            {"weiß", android.R.color.white}, {"Braun", R.color.braun}};

    /** Each subject code with its default colour name. */
    static final String[][] FAECHER = {
            {"GE", "hell Grün"}, {"EK", "dunkel Grün"}, {"SP", "Grau"}, {"IF", "orange"}, {"PL", "weiß"},
            {"MU", "Braun"}, {"PH", "hell Blau"}, {"D", "Rot"}, {"E", "dunkel Blau"}, {"M", "Gelb"}};

    /**
     * Resolves a colour name to the ARGB value the screens should show. A name not in FARBEN,
     * including one that differs only in case such as "Orange", falls through to 0, the same value
     * farbe gives a view without a colour.
     */
    static int farbwert(String name) {
        for (Object[] farbe : FARBEN) {
            if (farbe[0].equals(name)) {
                return SchulplanerTest.farbwert((Integer) farbe[1]);
            }
        }
        return 0;
    }

    /**
     * Runs MainActivity under the launcher intent through resume and keeps it, although it also
     * starts the timetable. The tests tap its grid directly: button1 is cell 0,0 and button2 is
     * cell 1,0 of the even week.
     */
    MainActivity editor() {
        return Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
    }

    @Test
    public void eachSubjectGetsItsDefaultColourAndOtherEntriesNone() {
        MainActivity editor = editor();
        for (String[] fach : FAECHER) {
            // Every subject goes onto the same cell in turn, so each round also shows that the new
            // default replaces the colour of the subject before it.
            waehlen(editor.spinner, fach[0]);
            tippen(editor, R.id.button1);
            assertEquals(fach[0], fach[1], editor.farben[0][0][0]);
            assertEquals(fach[0], farbwert(fach[1]), farbe(editor, R.id.button1));
        }
        // Choosing Leer clears the colour name to the empty string and leaves the button
        // uncoloured.
        waehlen(editor.spinner, "Leer");
        tippen(editor, R.id.button1);
        assertEquals("", editor.farben[0][0][0]);
        assertEquals(0, farbe(editor, R.id.button1));
    }

    @Test
    public void anotherCellWithTheSameSubjectLendsItsColour() {
        // GE sits at cell 1,0 of week 0 with Rot and at cell 4,4 of week 1 with Gelb. M sits at
        // cell 0,0 of week 1 with Braun.
        gespeichert("wert100", "GE", "farben100", "Rot", "wert441", "GE", "farben441", "Gelb",
                "wert001", "M", "farben001", "Braun");
        MainActivity editor = editor();
        waehlen(editor.spinner, "GE");
        tippen(editor, R.id.button1);
        // The last match in the order of the tables wins.
        assertEquals("Gelb", editor.farben[0][0][0]);
        // The same cell in the other week counts.
        waehlen(editor.spinner, "M");
        tippen(editor, R.id.button1);
        assertEquals("Braun", editor.farben[0][0][0]);
        // The edited cell itself does not, so setting a subject again keeps its colour.
        waehlen(editor.spinner, "D");
        // The first tap puts D on cell 1,0 in place of GE. The second tap sets D again on a cell
        // that already holds it.
        tippen(editor, R.id.button2);
        tippen(editor, R.id.button2);
        assertEquals("Rot", editor.farben[1][0][0]);
        assertEquals(farbwert("Rot"), farbe(editor, R.id.button2));
    }

    @Test
    public void timetableColoursEachCellByItsColourNameAlone() {
        for (int n = 0; n < FARBEN.length; n++) {
            // For n = 7 the key is "wert210", column 2 and row 1 of the even week, with subject X
            // and colour Gelb. Rows 0 and 1 together receive every colour in FARBEN.
            gespeichert("wert" + n % 5 + n / 5 + "0", "X", "farben" + n % 5 + n / 5 + "0", (String) FARBEN[n][0]);
        }
        // Names are matched case-sensitively, and a subject's own colour does not stay.
        gespeichert("wert020", "GE", "farben020", "Orange");
        Activitiy2 plan = starten();
        for (int n = 0; n < FARBEN.length; n++) {
            assertEquals((String) FARBEN[n][0], farbwert((String) FARBEN[n][0]), farbe(plan.textView[n % 5][n / 5]));
        }
        // Cell 0,2 holds GE with only the unmatched name "Orange", so it stays uncoloured instead
        // of taking GE's hell Grün.
        assertEquals(0, farbe(plan.textView[0][2]));
    }

    @Test
    public void ownSubjectSwatchFollowsTheChosenColour() {
        tippen(starten(), R.id.fachErstellen);
        eigenesFacherstellen form = folgen(eigenesFacherstellen.class);
        // Only the spinner changes here, with no save, and the swatch must still repaint.
        for (Object[] farbe : FARBEN) {
            waehlen(form.spinner, (String) farbe[0]);
            assertEquals((String) farbe[0], SchulplanerTest.farbwert((Integer) farbe[1]), farbe(form, R.id.colorauswahl));
        }
    }

    @Test
    public void nameEditorKeepsTheCellsColourOrTakesThatOfTheTypedSubject() {
        // Cell 4,4 holds PH with hell Blau, the colour that typing PH into the name editor should
        // later pick up.
        gespeichert("wert000", "M", "farben000", "Gelb", "wert440", "PH", "farben440", "hell Blau");
        tippen(starten(), R.id.textView1);
        tippen(folgen(genaueinfos.class), R.id.NamederStunde);
        // Opening the editor selects the first colour, which must not recolour the cell.
        tippen(folgen(veraendern.class), R.id.neuespeichern);
        genaueinfos info = folgen(genaueinfos.class);
        assertEquals(farbwert("Gelb"), farbe(info, R.id.NamederStunde));
        tippen(info, R.id.NamederStunde);
        veraendern edit = folgen(veraendern.class);
        // The swatch switches while typing, before any save, to the colour of the other cell named
        // PH.
        schreiben(edit, R.id.neuerText, "PH");
        assertEquals(farbwert("hell Blau"), farbe(edit, R.id.colorbackround));
        tippen(edit, R.id.neuespeichern);
        assertEquals(farbwert("hell Blau"), farbe(folgen(genaueinfos.class), R.id.NamederStunde));
    }
}
