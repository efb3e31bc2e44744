/*
 * Edits one field of one timetable cell and returns the whole timetable to genaueinfos. The was
 * extra chooses the field: 0 edits the subject name and its colour, 1 the room text and 2 the info
 * text. For names, colours are kept in step across the timetable: typing a name that already
 * exists elsewhere previews that cell's colour, and picking a colour recolours every cell with the
 * same name. onCreate must call empfangen before erstellen, since erstellen reads was, x, y and
 * the tables.
 */
package caltafen.schoolplaner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class veraendern extends AppCompatActivity {

    public Spinner spinner;
    public EditText neu;
    /**
     * Colour name written to the cell on save when was is 0. It changes when the user picks from
     * the spinner or types a name that is already known.
     */
    String farbauswahl = "";
    public Button speichern;
    public TextView farbe;
    //alle wichtigen variablen !!
    public int x;
    public int y;
    public int welchewoche = 0;
    /**
     * 0 for name and colour, 1 for room, 2 for info; the default is 0.
     */
    public int was;
    public String text[][][] = new String[5][5][2];
    public String textinfos[][][] = new String[5][5][2];
    public String textinfosa[][][] = new String[5][5][2];
    public String farben[][][] = new String[5][5][2];
    //Beginn des activities!!!
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_veraendern);
        empfangen();
        erstellen();
        // Runs after erstellen, so it replaces the colour vergleichen chose there with this cell's
        // own colour. The preview still shows vergleichen's choice until the next change.
        farbauswahl = farben[x][y][welchewoche];
        System.out.println("neuste Farbe aufruf "+ farbauswahl);
    }
    public void speichern(){
        // Only was 0 writes the colour; for 1 and 2 farbauswahl is ignored. Any other value
        // changes nothing but still returns.
        if(was==0) {
            text[x][y][welchewoche] = "" + neu.getText();
            farben[x][y][welchewoche] = farbauswahl;
            System.out.println("neuste Farbe  "+ farbauswahl);
        }
        else if(was==1) {
            textinfos[x][y][welchewoche] = "" + neu.getText();
        }
        else if(was==2) {
            textinfosa[x][y][welchewoche] = "" + neu.getText();
        }
        // x, y and week are sent back so that genaueinfos shows the same cell again.
        Intent zurVeraenderung = new Intent(this, genaueinfos.class);
        zurVeraenderung.putExtra("welchewoche", welchewoche);
        zurVeraenderung.putExtra("x", x);
        zurVeraenderung.putExtra("y", y);
        for (int zaehler2 = 0; zaehler2 < 5; zaehler2++) {
            for (int i = 0; i < text.length; i++) {
                for (int x = 0; x < 2; x++) {
                    zurVeraenderung.putExtra("tabelle" + i + ";" + zaehler2 + ";" + x, ""+text[i][zaehler2][x]);
                    zurVeraenderung.putExtra("tabelleinfo" + i + ";" + zaehler2 + ";" + x, ""+textinfos[i][zaehler2][x]);
                    zurVeraenderung.putExtra("tabelleinfoa" + i + ";" + zaehler2 + ";" + x, ""+textinfosa[i][zaehler2][x]);
                    zurVeraenderung.putExtra("farben" + i + ";" + zaehler2 + ";" + x, ""+farben[i][zaehler2][x]);
                }
            }
        }
        startActivity(zurVeraenderung);
    }
    public void aendern( String verglich) {
        // Gives every cell whose name equals verglich the current colour, in both weeks, so one
        // subject keeps one colour. For example, "Mathe" at [0][1][0] and at [3][2][1] both get
        // farbauswahl. equals is called on each cell, so none may be null.
        for (int z3 = 0; z3 < 5; z3++) {
            for (int i2 = 0; i2 < 5; i2++) {
                for (int woche = 0; woche < 2; woche++) {

                    if (text[z3][i2][woche].equals(verglich)) {

                        farben[z3][i2][woche] = farbauswahl;
                    }

                }
            }
        }
        anzeigen();
    }
    public void vergleichen ( String verglich){
        // break leaves only the week loop, so each later matching [z3][i2] cell sets farbauswahl
        // again. The last match in loop order decides, and anzeigen runs once for each such cell.
        // With no match, farbauswahl and the preview stay as they were.
        for (int z3 = 0; z3 < 5; z3++) {
            for (int i2 = 0; i2 < 5; i2++) {
                for (int woche = 0; woche < 2; woche++) {
                    if (text[z3][i2][woche].equals(verglich)) {
                        farbauswahl = farben[z3][i2][woche];
                        System.out.println("erkannt" + text[z3][i2][woche]);
                        System.out.println("testen" + "   " + farbauswahl);
                        anzeigen();
                        break;
                    }
                }
            }
        }
    }
    public void anzeigen(){
        // Unmatched or empty names leave the preview unchanged.
        if(farbauswahl.contains("hell Grün")){

            farbe.setBackgroundResource(R.color.gruen);

        }
        else if(farbauswahl.contains("Rot")){
            farbe.setBackgroundResource(android.R.color.holo_red_dark);
        }

        else if(farbauswahl.contains("dunkel Blau")){
            farbe.setBackgroundResource(android.R.color.holo_blue_dark);
        }

        else if(farbauswahl.contains("hell Blau")){
            farbe.setBackgroundResource(android.R.color.holo_blue_light);
        }

        else if(farbauswahl.contains("Gelb")){
            farbe.setBackgroundResource(R.color.yellow);
        }

        else if(farbauswahl.contains("dunkel Grün")){
            farbe.setBackgroundResource(android.R.color.holo_green_dark);
        }
        else if(farbauswahl.contains("Grau")) {
            farbe.setBackgroundResource(android.R.color.darker_gray);
        }

        else if(farbauswahl.contains("orange")) {
            farbe.setBackgroundResource(android.R.color.holo_orange_light);
        }
        else if(farbauswahl.contains("weiß")) {
            farbe.setBackgroundResource(android.R.color.white);
        }
        else if(farbauswahl.contains("Braun")) {
            System.out.println("testen" + "   " + "farbe wurde gesetzt");
            farbe.setBackgroundResource(R.color.braun);
        }
    }

        public void erstellen(){
        spinner = findViewById(R.id.spinnerv);
        neu = findViewById(R.id.neuerText);
        farbe = findViewById(R.id.colorbackround);
            // Colour controls are only set up for was 0. For 1 and 2 the spinner gets no adapter
            // and is hidden.
            if (was==0) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.farben,
                        android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                neu.setText(text[x][y][welchewoche]);
                // Runs before the watcher is added below, so setText here does not trigger it. The
                // cell matches its own name, so this previews the colour of the last cell with
                // that name.
                vergleichen("" + neu.getText());
            // Spinner reports its first selection once after layout. This flag skips that call, so
            // the default first item neither replaces nor spreads a colour. It is a one-element
            // array because the listener can only capture effectively final locals.
            final boolean[] ersteraufruf = {true};

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        if (!ersteraufruf[0]) {
                            farbauswahl = spinner.getSelectedItem().toString();
                            System.out.println("Farbe wurde geaendert");
                            // Recolours every cell named like the current text, not just this one.
                            aendern("" + neu.getText());
                        } else ersteraufruf[0] = false;

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Each edit looks up the new name, so typing an existing subject sets
                        // farbauswahl to its colour and previews it.
                        vergleichen("" + neu.getText());
                    }
                };
                neu.addTextChangedListener(textWatcher);
            }
            else if(was==1){
                // INVISIBLE still keeps the spinner's space in the layout.
                spinner.setVisibility(View.INVISIBLE);
                neu.setText(textinfos[x][y][welchewoche]);
            }
            else if(was==2){
                spinner.setVisibility(View.INVISIBLE);
                neu.setText(textinfosa[x][y][welchewoche]);
            }
        speichern = findViewById(R.id.neuespeichern);
        speichern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speichern();
            }
        });

        }




        //Empfangende funktion!!
        public void empfangen() {
        Intent empfangen = getIntent();
        welchewoche = empfangen.getIntExtra("welchewoche",0);
        x = empfangen.getIntExtra("x",0);
        y = empfangen.getIntExtra("y",0);
        was = empfangen.getIntExtra("was",0);
        // Missing extras leave null cells, while aendern and vergleichen call equals on every
        // name, so all 50 names must be present when was is 0.
        for (int z = 0; z < 5; z++) {
            for (int i = 0; i < 5; i++) {
                for (int x = 0; x < 2; x++) {
                    text[z][i][x] = empfangen.getStringExtra("tabelle" + z+ ";" + i + ";" + x);
                    textinfos[z][i][x] = empfangen.getStringExtra("tabelleinfo" + z + ";" + i + ";" + x);
                    textinfosa[z][i][x] = empfangen.getStringExtra("tabelleinfoa" + z  + ";" + i + ";" + x);
                    farben[z][i][x] = empfangen.getStringExtra("farben" + z  + ";" + i + ";" + x);
                }
            }
        }
                }
                }
