/*
 * Shows a 5×5 grid of timetable buttons for two alternating weeks and keeps, for each cell and
 * week, a subject code, an info text, a hidden text and a colour name in parallel String arrays.
 * On start, onCreate loads these arrays from the SharedPreferences file "speicherung2". It then
 * either hands them straight to Activitiy2, when the intent lacks the "weiter" flag, or replaces
 * them with the extras Activitiy2 sent back; onStop writes them to preferences again. Tapping a
 * cell stores the spinner's subject and the text field's content for the current week, then picks
 * a colour through ueberpruefen and vergleichen and repaints every background through anzeigen.
 * buttonerstelen must run before anzeigen or anzeige, because both only read the button array that
 * it fills.
 */
package caltafen.schoolplaner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * The arrays s, infos, textinfosa and farben all use the layout [i][j][week]: i and j select one
 * of the 25 buttons, and week is 0 or 1, chosen by welchewoche. button[i][j] is bound to view id
 * button(5*j+i+1), so [0][4] is button21 and [4][0] is button5.
 */
public class MainActivity extends AppCompatActivity {

    //Spinnerdeklaieren
    public Spinner spinner;
    /**
     * Read from the "weiter" extra in onCreate2. False means the activity was not started with
     * that flag, which makes onCreate2 forward the loaded data to Activitiy2 at once.
     */
    public boolean testen = false;
    //Fächerreihenfolge speichern
    public String s[][][] = new String[5][5][2];
    //Informationen speichern
    public String infos[][][] = new String[5][5][2];
    //Information speichern (nicht sichtbar)
    public String textinfosa[][][] = new String[5][5][2];
    public String was = "";
    //Buttons erstellen
    public Button button[][] = new Button[5][5];
    private Button button1;
    //Welche woche?
    public int welchewoche = 0;
    /**
     * Colour names such as "Gelb", which anzeigen matches by substring. The "Leer" loaded by
     * default matches no name and leaves the button transparent.
     */
    public String farben[][][] = new String[5][5][2];
    /**
     * Scratch value shared by ueberpruefen and vergleichen during a single cell update; its
     * contents only matter inside one ueberpruefen call.
     */
    public String farbauswahl = "";


    @Override
    protected void onStop() {
        // Saves all four arrays for both weeks, plus the current week, every time the activity
        // stops, so edits survive until onCreate2 reads them back.
        super.onStop();



        // The file name and the key prefixes must match those read in onCreate2, or saved data
        // would load as the defaults.
        SharedPreferences preferences = getSharedPreferences("speicherung2", MODE_PRIVATE);


        SharedPreferences.Editor speicherung = preferences.edit();

        // Keys are built as prefix + i + j + week as plain digits, for example "wert" + 3 + 4 + 1
        // gives "wert341". They stay unique only because each index is a single digit.
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {

                // The leading "" + turns a null subject or info into the text "null"; textinfosa
                // and farben are handed to putString as they are.
                speicherung.putString("wert" + i + j + 0, "" + s[i][j][0]);
                speicherung.putString("infos" + i + j + 0, "" + infos[i][j][0]);
                speicherung.putString("textinfosa" + i + j + 0, textinfosa[i][j][0]);
                speicherung.putString("farben" + i + j + 0, farben[i][j][0]);


                speicherung.putString("wert" + i + j + 1, "" + s[i][j][1]);
                speicherung.putString("infos" + i + j + 1, "" + infos[i][j][1]);
                speicherung.putString("textinfosa" + i + j + 1, textinfosa[i][j][1]);
                speicherung.putString("farben" + i + j + 1, farben[i][j][1]);

            }

        }

        // Only the index is stored here; onCreate2 may still replace it with the value from the
        // intent.
        speicherung.putInt("welchewoche", welchewoche);
        // commit writes synchronously and returns only once the preferences are stored.
        speicherung.commit();
    }


    /**
     * Fills the arrays from preferences, then decides between two paths. Without the "weiter"
     * extra it opens Activitiy2 with the loaded data. With that extra it overwrites everything,
     * including welchewoche, from the extras that Activitiy2 supplied.
     */
    protected void onCreate2() {

        Intent intent = getIntent();
        // A missing extra yields false, so a plain launch takes the Activitiy2 path below.
        testen = intent.getBooleanExtra("weiter", false);
        SharedPreferences preferences = getSharedPreferences("speicherung2", MODE_PRIVATE);
        for (int i = 0; i < 5; i++) {


            for (int j = 0; j < 5; j++) {
                // When nothing has been saved yet, subjects, hidden texts and colours default to
                // "Leer" and infos to "".
                s[i][j][0] = preferences.getString("wert" + i + j + 0, "Leer");
                infos[i][j][0] = preferences.getString("infos" + i + j + 0, "");
                textinfosa[i][j][0] = preferences.getString("textinfosa" + i + j + 0, "Leer");
                farben[i][j][0] = preferences.getString("farben" + i + j + 0, "Leer");


                s[i][j][1] = preferences.getString("wert" + i + j + 1, "Leer");
                infos[i][j][1] = preferences.getString("infos" + i + j + 1, "");
                textinfosa[i][j][1] = preferences.getString("textinfosa" + i + j + 1, "Leer");
                farben[i][j][1] = preferences.getString("farben" + i + j + 1, "Leer");

            }


        }
        welchewoche = preferences.getInt("welchewoche", 0);


        // On the hand-over path, testen is set only in this field before the data is sent out, and
        // onCreate still goes on to build and show the grid.
        if (!testen) {
            testen = true;
            openActivity2();
        } else {
            // From here on the intent's values win over what was just loaded from preferences.
            welchewoche = intent.getIntExtra("welchewoche", 0);
            for (int i = 0; i < 5; i++) {
                for (int j = 0; j < 5; j++) {
                    for (int k = 0; k < 2; k++) {
                        // The key format "tabelle" + i + ";" + j + ";" + k is the one
                        // openActivity2 writes. getStringExtra returns null for a key that is
                        // absent.
                        s[i][j][k] = intent.getStringExtra("tabelle" + i + ";" + j + ";" + k);
                        infos[i][j][k] = intent.getStringExtra("tabelleinfo" + i + ";" + j + ";" + k);
                        textinfosa[i][j][k] = intent.getStringExtra("tabelleinfoa" + i + ";" + j + ";" + k);
                        farben[i][j][k] = intent.getStringExtra("farben" + i + ";" + j + ";" + k);

                    }
                }
            }

        }

    }

    //Stundenplan setzen
    public void anzeige() {
        // Writes the caption of all 25 buttons for the current week only; the backgrounds are
        // handled separately by anzeigen.
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {

                // The caption is the subject, a line break, then the info in brackets, for example
                // "M" with info "" shows "M\n()".
                button[i][j].setText(s[i][j][welchewoche] + "\n(" + infos[i][j][welchewoche] + ")");


            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the arrays must be filled before any display code runs, buttons must
        // be bound before anzeigen and anzeige touch them, and the spinner must be set before a
        // cell click reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        onCreate2();

        buttonerstelen();

        spinner = findViewById(R.id.spinner);
        // The spinner entries come from R.array.werte, and the selected entry becomes the subject
        // code that ueberpruefen compares against its list.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.werte, android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        anzeigen();
        anzeige();
    }

    /**
     * Scans all 50 cell/week slots for another slot holding the same subject code and copies that
     * slot's colour string into farbauswahl, so repeated subjects share whatever colour they
     * already carry.
     */
    public void vergleichen(String wort, int i, int j) {

        for (int k = 0; k < 5; k++) {
            for (int l = 0; l < 5; l++) {
                for (int m = 0; m < 2; m++) {
                    // Excludes only the slot currently being edited; the same cell in the other
                    // week still counts as a match.
                    if (s[k][l][m].equals(wort) && (k != i || l != j || m != welchewoche)) {
                        farbauswahl = farben[k][l][m];
                        System.out.println("testen hier  " + farbauswahl);
                        // break leaves only the innermost week loop, so scanning goes on through
                        // the remaining cells. The final value therefore comes from the last
                        // matching cell in k,l order, and within that cell from week 0 if both
                        // weeks match.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Recomputes the colour of one cell for the current week from its subject code, stores it in
     * farben, then repaints all backgrounds.
     */
    public void ueberpruefen(int i, int j) {
        farben[i][j][welchewoche] = "";
        farbauswahl = "";


        // Each of the ten known codes first gets a default colour name, then vergleichen may
        // replace it with the colour of another cell holding the same code. For example, "M"
        // starts as "Gelb" and stays so unless another "M" cell stores something else.
        if (s[i][j][welchewoche].equals("GE")) {
            farbauswahl = "hell Grün";
            vergleichen("GE", i, j);

        } else if (s[i][j][welchewoche].equals("EK")) {
            farbauswahl = "dunkel Grün";
            vergleichen("EK", i, j);
        } else if (s[i][j][welchewoche].equals("SP")) {
            farbauswahl = "Grau";
            vergleichen("SP", i, j);
        } else if (s[i][j][welchewoche].equals("IF")) {
            farbauswahl = "orange";
            vergleichen("IF", i, j);
        } else if (s[i][j][welchewoche].equals("PL")) {
            farbauswahl = "weiß";
            vergleichen("PL", i, j);
        } else if (s[i][j][welchewoche].equals("MU")) {
            farbauswahl = "Braun";
            vergleichen("MU", i, j);
        } else if (s[i][j][welchewoche].equals("PH")) {
            farbauswahl = "hell Blau";
            vergleichen("PH", i, j);
        } else if (s[i][j][welchewoche].equals("D")) {
            farbauswahl = "Rot";
            vergleichen("D", i, j);
        } else if (s[i][j][welchewoche].equals("E")) {
            farbauswahl = "dunkel Blau";
            vergleichen("E", i, j);
        } else if (s[i][j][welchewoche].equals("M")) {
            farbauswahl = "Gelb";
            vergleichen("M", i, j);
        }
        // A code outside the ten listed, such as "Leer", leaves farbauswahl at "" here, which
        // anzeigen shows as transparent.
        farben[i][j][welchewoche] = farbauswahl;


        // Repaints the whole grid, not just this cell, using the current week's colours.
        anzeigen();
    }

    /**
     * Maps each cell's colour name for the current week to a background resource. The loops swap i
     * and j relative to the other methods but still visit all 25 cells.
     */
    public void anzeigen() {
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {

                // Resetting to transparent first ensures that a cell whose colour name matches
                // nothing does not keep an earlier background.
                button[j][i].setBackgroundResource(android.R.color.transparent);
                System.out.println("testen       " + farben[j][i][welchewoche]);
                // Uses substring matching. The names do not contain one another, for example
                // "dunkel Grün" does not contain "hell Grün", so at most one branch applies per
                // cell.
                if (farben[j][i][welchewoche].contains("hell Grün")) {
                    button[j][i].setBackgroundResource(R.color.gruen);


                } else if (farben[j][i][welchewoche].contains("Rot")) {
                    button[j][i].setBackgroundResource(android.R.color.holo_red_dark);
                } else if (farben[j][i][welchewoche].contains("dunkel Blau")) {

                    button[j][i].setBackgroundResource(android.R.color.holo_blue_dark);
                } else if (farben[j][i][welchewoche].contains("hell Blau")) {
                    button[j][i].setBackgroundResource(android.R.color.holo_blue_light);
                } else if (farben[j][i][welchewoche].contains("Gelb")) {

                    button[j][i].setBackgroundResource(R.color.yellow);
                } else if (farben[j][i][welchewoche].contains("dunkel Grün")) {
                    button[j][i].setBackgroundResource(android.R.color.holo_green_dark);
                } else if (farben[j][i][welchewoche].contains("Grau")) {
                    button[j][i].setBackgroundResource(android.R.color.darker_gray);
                } else if (farben[j][i][welchewoche].contains("orange")) {
                    button[j][i].setBackgroundResource(android.R.color.holo_orange_light);
                } else if (farben[j][i][welchewoche].contains("weiß")) {
                    button[j][i].setBackgroundResource(android.R.color.white);
                } else if (farben[j][i][welchewoche].contains("Braun")) {
                    button[j][i].setBackgroundResource(R.color.braun);
                }
            }
        }
    }


    /**
     * Binds the 25 grid buttons and the navigation button and gives each grid button the same edit
     * sequence; it ends by painting the backgrounds.
     */
    public void buttonerstelen() {


        final EditText editText = findViewById(R.id.editText);
        // The text field is cleared only here, so its content is written into every cell tapped
        // until the user edits it.
        editText.setText("");

        // Binding follows button[i][j] = id button(5*j+i+1), with j = 4 here, giving ids 21 to 25.
        button[0][4] = findViewById(R.id.button21);
        button[0][4].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Every listener follows the same order: store the info and subject for the
                // current week, update this button's caption, then let ueberpruefen set the colour
                // and repaint.
                infos[0][4][welchewoche] = String.valueOf(editText.getText());

                // The subject is taken from whatever the spinner shows at the moment of the click.
                s[0][4][welchewoche] = spinner.getSelectedItem().toString();

                button[0][4].setText(s[0][4][welchewoche] + "\n(" + infos[0][4][welchewoche] + ")");

                ueberpruefen(0, 4);


            }

        });
        button[1][4] = findViewById(R.id.button22);
        button[1][4].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                infos[1][4][welchewoche] = String.valueOf(editText.getText());

                s[1][4][welchewoche] = spinner.getSelectedItem().toString();
                button[1][4].setText(s[1][4][welchewoche] + "\n(" + infos[1][4][welchewoche] + ")");
                ueberpruefen(1, 4);
            }

        });
        button[2][4] = findViewById(R.id.button23);
        button[2][4].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[2][4][welchewoche] = String.valueOf(editText.getText());

                s[2][4][welchewoche] = spinner.getSelectedItem().toString();
                button[2][4].setText(s[2][4][welchewoche] + "\n(" + infos[2][4][welchewoche] + ")");
                ueberpruefen(2, 4);

            }

        });
        button[3][4] = findViewById(R.id.button24);
        button[3][4].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                infos[3][4][welchewoche] = String.valueOf(editText.getText());

                s[3][4][welchewoche] = spinner.getSelectedItem().toString();

                button[3][4].setText(s[3][4][welchewoche] + "\n(" + infos[3][4][welchewoche] + ")");

                ueberpruefen(3, 4);

            }

        });
        button[4][4] = findViewById(R.id.button25);
        button[4][4].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                infos[4][4][welchewoche] = String.valueOf(editText.getText());

                s[4][4][welchewoche] = spinner.getSelectedItem().toString();

                button[4][4].setText(s[4][4][welchewoche] + "\n(" + infos[4][4][welchewoche] + ")");
                ueberpruefen(4, 4);

            }

        });
        // Row j = 3 maps to ids 16 to 20 under the same formula.
        button[0][3] = findViewById(R.id.button16);
        button[0][3].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[0][3][welchewoche] = String.valueOf(editText.getText());

                s[0][3][welchewoche] = spinner.getSelectedItem().toString();

                button[0][3].setText(s[0][3][welchewoche] + "\n(" + infos[0][3][welchewoche] + ")");

                ueberpruefen(0, 3);

            }

        });
        button[1][3] = findViewById(R.id.button17);
        button[1][3].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[1][3][welchewoche] = String.valueOf(editText.getText());

                s[1][3][welchewoche] = spinner.getSelectedItem().toString();
                button[1][3].setText(s[1][3][welchewoche] + "\n(" + infos[1][3][welchewoche] + ")");

                ueberpruefen(1, 3);

            }

        });
        button[2][3] = findViewById(R.id.button18);
        button[2][3].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[2][3][welchewoche] = String.valueOf(editText.getText());

                s[2][3][welchewoche] = spinner.getSelectedItem().toString();
                button[2][3].setText(s[2][3][welchewoche] + "\n(" + infos[2][3][welchewoche] + ")");
                ueberpruefen(2, 3);


            }

        });
        button[3][3] = findViewById(R.id.button19);
        button[3][3].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[3][3][welchewoche] = String.valueOf(editText.getText());

                s[3][3][welchewoche] = spinner.getSelectedItem().toString();
                button[3][3].setText(s[3][3][welchewoche] + "\n(" + infos[3][3][welchewoche] + ")");

                ueberpruefen(3, 3);


            }

        });
        button[4][3] = findViewById(R.id.button20);
        button[4][3].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[4][3][welchewoche] = String.valueOf(editText.getText());

                s[4][3][welchewoche] = spinner.getSelectedItem().toString();
                button[4][3].setText(s[4][3][welchewoche] + "\n(" + infos[4][3][welchewoche] + ")");
                ueberpruefen(4, 3);

            }

        });
        // Row j = 2 maps to ids 11 to 15.
        button[0][2] = findViewById(R.id.button11);
        button[0][2].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                infos[0][2][welchewoche] = String.valueOf(editText.getText());

                s[0][2][welchewoche] = spinner.getSelectedItem().toString();

                button[0][2].setText(s[0][2][welchewoche] + "\n(" + infos[0][2][welchewoche] + ")");

                ueberpruefen(0, 2);

            }

        });
        button[1][2] = findViewById(R.id.button12);
        button[1][2].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[1][2][welchewoche] = String.valueOf(editText.getText());

                s[1][2][welchewoche] = spinner.getSelectedItem().toString();
                button[1][2].setText(s[1][2][welchewoche] + "\n(" + infos[1][2][welchewoche] + ")");

                ueberpruefen(1, 2);


            }

        });
        button[2][2] = findViewById(R.id.button13);
        button[2][2].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                infos[2][2][welchewoche] = String.valueOf(editText.getText());

                s[2][2][welchewoche] = spinner.getSelectedItem().toString();
                button[2][2].setText(s[2][2][welchewoche] + "\n(" + infos[2][2][welchewoche] + ")");

                ueberpruefen(2, 2);


            }

        });
        button[3][2] = findViewById(R.id.button14);
        button[3][2].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                infos[3][2][welchewoche] = String.valueOf(editText.getText());
                s[3][2][welchewoche] = spinner.getSelectedItem().toString();
                button[3][2].setText(s[3][2][welchewoche] + "\n(" + infos[3][2][welchewoche] + ")");

                ueberpruefen(3, 2);

            }

        });
        button[4][2] = findViewById(R.id.button15);
        button[4][2].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[4][2][welchewoche] = String.valueOf(editText.getText());

                s[4][2][welchewoche] = spinner.getSelectedItem().toString();
                button[4][2].setText(s[4][2][welchewoche] + "\n(" + infos[4][2][welchewoche] + ")");

                ueberpruefen(4, 2);


            }

        });
        // Row j = 1 maps to ids 6 to 10.
        button[0][1] = findViewById(R.id.button6);
        button[0][1].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[0][1][welchewoche] = String.valueOf(editText.getText());

                s[0][1][welchewoche] = spinner.getSelectedItem().toString();

                button[0][1].setText(s[0][1][welchewoche] + "\n(" + infos[0][1][welchewoche] + ")");

                ueberpruefen(0, 1);

            }

        });
        button[1][1] = findViewById(R.id.button7);
        button[1][1].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[1][1][welchewoche] = String.valueOf(editText.getText());

                s[1][1][welchewoche] = spinner.getSelectedItem().toString();
                button[1][1].setText(s[1][1][welchewoche] + "\n(" + infos[1][1][welchewoche] + ")");

                ueberpruefen(1, 1);

            }

        });
        button[2][1] = findViewById(R.id.button8);
        button[2][1].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[2][1][welchewoche] = String.valueOf(editText.getText());

                s[2][1][welchewoche] = spinner.getSelectedItem().toString();
                button[2][1].setText(s[2][1][welchewoche] + "\n(" + infos[2][1][welchewoche] + ")");

                ueberpruefen(2, 1);

            }

        });
        button[3][1] = findViewById(R.id.button9);
        button[3][1].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[3][1][welchewoche] = String.valueOf(editText.getText());

                s[3][1][welchewoche] = spinner.getSelectedItem().toString();
                button[3][1].setText(s[3][1][welchewoche] + "\n(" + infos[3][1][welchewoche] + ")");
                ueberpruefen(3, 1);


            }

        });
        button[4][1] = findViewById(R.id.button10);
        button[4][1].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[4][1][welchewoche] = String.valueOf(editText.getText());

                s[4][1][welchewoche] = spinner.getSelectedItem().toString();
                button[4][1].setText(s[4][1][welchewoche] + "\n(" + infos[4][1][welchewoche] + ")");
                ueberpruefen(4, 1);


            }

        });
        // Row j = 0 maps to ids 1 to 5, ending the 25 grid bindings.
        button[0][0] = findViewById(R.id.button1);
        button[0][0].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[0][0][welchewoche] = String.valueOf(editText.getText());

                s[0][0][welchewoche] = spinner.getSelectedItem().toString();
                button[0][0].setText(s[0][0][welchewoche] + "\n(" + infos[0][0][welchewoche] + ")");
                ueberpruefen(0, 0);

            }

        });
        button[1][0] = findViewById(R.id.button2);
        button[1][0].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[1][0][welchewoche] = String.valueOf(editText.getText());

                s[1][0][welchewoche] = spinner.getSelectedItem().toString();
                button[1][0].setText(s[1][0][welchewoche] + "\n(" + infos[1][0][welchewoche] + ")");
                ueberpruefen(1, 0);

            }

        });
        button[2][0] = findViewById(R.id.button3);
        button[2][0].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[2][0][welchewoche] = String.valueOf(editText.getText());

                s[2][0][welchewoche] = spinner.getSelectedItem().toString();
                button[2][0].setText(s[2][0][welchewoche] + "\n(" + infos[2][0][welchewoche] + ")");
                ueberpruefen(2, 0);

            }

        });
        button[3][0] = findViewById(R.id.button4);
        button[3][0].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                infos[3][0][welchewoche] = String.valueOf(editText.getText());

                s[3][0][welchewoche] = spinner.getSelectedItem().toString();

                button[3][0].setText(s[3][0][welchewoche] + "\n(" + infos[3][0][welchewoche] + ")");
                ueberpruefen(3, 0);


            }

        });
        button[4][0] = findViewById(R.id.button5);
        button[4][0].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                infos[4][0][welchewoche] = String.valueOf(editText.getText());

                s[4][0][welchewoche] = spinner.getSelectedItem().toString();
                button[4][0].setText(s[4][0][welchewoche] + "\n(" + infos[4][0][welchewoche] + ")");
                ueberpruefen(4, 0);

            }

        });
        //Button

        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every tap sends the current in-memory state, not the saved preferences, to
                // Activitiy2.
                openActivity2();

            }

        });
        // Paints the backgrounds as soon as all buttons are bound; onCreate calls anzeigen again
        // afterwards.
        anzeigen();


    }

    /**
     * Packs every array value for both weeks, plus welchewoche, into intent extras and starts
     * Activitiy2.
     */
    public void openActivity2() {


        //Öffnet Activity


        Intent intent = new Intent(MainActivity.this, Activitiy2.class);


        for (int i = 0; i < 5; i++) {
            // j runs over s.length, which is 5, and indexes the first dimension. The key therefore
            // reads j;i;k, in the same order onCreate2 expects as i;j;k.
            for (int j = 0; j < s.length; j++) {
                for (int k = 0; k < 2; k++) {
                    // + "" turns a null entry into the text "null", so every one of the 200 extras
                    // is present as a string.
                    intent.putExtra("tabelle" + j + ";" + i + ";" + k, s[j][i][k] + "");
                    intent.putExtra("tabelleinfo" + j + ";" + i + ";" + k, infos[j][i][k] + "");
                    intent.putExtra("tabelleinfoa" + j + ";" + i + ";" + k, textinfosa[j][i][k] + "");
                    intent.putExtra("farben" + j + ";" + i + ";" + k, farben[j][i][k] + "");

                }

            }
        }
        // The current week is sent along so that Activitiy2 can return it with the "weiter" flag.
        intent.putExtra("welchewoche", welchewoche);

        startActivity(intent);
    }


}
