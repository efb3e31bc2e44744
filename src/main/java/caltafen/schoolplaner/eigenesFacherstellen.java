/*
 * Lets the user name a custom subject, pick a colour for it and save both in the "speicherung"
 * preferences under a numbered slot, then opens the timetable screen. onCreate first finds a free
 * slot with schauenstelle, then reads the incoming timetable with empfangen, then wires the views
 * with erstellenv. That order matters: empfangen only takes the caller's slot when schauenstelle
 * found none free, and erstellenv shows and loads the slot number. The four timetable tables are
 * only carried through here: received as intent extras and sent unchanged to Activitiy2 on save.
 */
package caltafen.schoolplaner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class eigenesFacherstellen extends AppCompatActivity  {
    public Button erstellen;
    public EditText nameneuesF;
    /**
     * Read from the intent in empfangen; speichern does not pass them on.
     */
    public int x;
    public int y;
    /**
     * Slot number for the new subject, from 0 to 5. schauenstelle sets it, or the caller's "i"
     * extra when all five are filled, and the views and keys read it.
     */
    public int i = 0;
    /**
     * Current colour name; the attach listener loads the stored one, and anzeigen replaces it with
     * the spinner's item.
     */
    String farbauswahl = "";
    public EditText nummer;
    public Spinner spinner;
    public TextView farbe;
    /**
     * Tables indexed [z][i][week] with sizes 5, 5 and 2, filled by empfangen from extras such as
     * "tabelle2;3;1" for text[2][3][1].
     */
    public String text[][][] = new String[5][5][2];
    public String textinfos[][][] = new String[5][5][2];
    public String textinfosa[][][] = new String[5][5][2];
    public String farben[][][] = new String[5][5][2];
    public int welchewoche = 0;
    //funktion beginnt!!!
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eigenes_facherstellen);
        //Schau ob fach schon eingetragen wurde!!
        schauenstelle();
        empfangen();
        erstellenv();
    }
    //schau in welchen plas das fäch wo steht!!!
    public void schauenstelle(){
        SharedPreferences speicher = getSharedPreferences("speicherung", MODE_PRIVATE);

        boolean fertig = false;

        // Stops at the first slot whose name is missing (the default "Leer" comes back) or
        // contains "Leer". For example, with slots 0 and 1 taken and slot 2 unset, i ends at 2; if
        // all five are taken, i ends at 5.
        while (!fertig && i < 5) {

            if (speicher.getString("neuesFach" + i, "Leer").contains("Leer")) {
                fertig = true;
            } else {
                i++;
            }

        }
    }
    public void erstellenv(){
        farbe = findViewById(R.id.colorauswahl);
        nameneuesF = findViewById(R.id.nameneuesF);
        spinner = findViewById(R.id.farbauswahl);
        erstellen = findViewById(R.id.neuFerstellen);
        nummer = findViewById(R.id.welchenummer);
        // Only shows the slot number; speichern builds its keys from the field i, not from this
        // text.
        nummer.setText(""+i);

        // Runs when the view is attached to the window, after onCreate has set the spinner adapter
        // below, so getAdapter is set by then. It loads the name and colour saved for slot i, or
        // empty text if the slot is new.
        nummer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {


                SharedPreferences speicher = getSharedPreferences("speicherung", MODE_PRIVATE);

                farbauswahl = speicher.getString("neuesFachfarbe" + i, "");
                nameneuesF.setText(speicher.getString("neuesFach" + i, ""));

                // anzeigen reads the colour from the spinner again, so the spinner is first set to
                // the stored colour, where the list has it.
                int stelle = ((ArrayAdapter<CharSequence>) spinner.getAdapter()).getPosition(farbauswahl);
                if (stelle >= 0) {
                    spinner.setSelection(stelle);
                }
                anzeigen();

            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,R.array.farben,
                android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                anzeigen();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        erstellen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speichern();
            }
        });
    }
    public void anzeigen(){

        farbauswahl = spinner.getSelectedItem().toString();

        // Names are tested with contains, so "hell Grün" and "dunkel Grün" are told apart by their
        // first word. If no name matches, the preview keeps its previous background.
        if (farbauswahl.contains("hell Grün")){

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
            farbe.setBackgroundResource(R.color.braun);
        }


    }
    public void speichern(){
        SharedPreferences preferences = getSharedPreferences("speicherung", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Replaces anything already stored for slot i; commit writes before the next screen is
        // started.
        editor.putString("neuesFach"+i, ""+nameneuesF.getText());
        editor.putString("neuesFachfarbe"+i, ""+spinner.getSelectedItem().toString());
        editor.commit();

        Intent zumStundenplan = new Intent(this, Activitiy2.class);
        for (int zaehler2 = 0; zaehler2 < 5; zaehler2++) {
            // This loop's i shadows the slot field. Keys are built as name, first index, second
            // index and week, joined by ";".
            for (int i = 0; i < text.length; i++) {
                for (int x = 0; x < 2; x++) {
                    // ""+ turns a null cell into the text "null", so cells that arrived without an
                    // extra are sent on as that string.
                    zumStundenplan.putExtra("tabelle" + i + ";" + zaehler2 + ";" + x, ""+text[i][zaehler2][x]);
                    zumStundenplan.putExtra("tabelleinfo" + i + ";" + zaehler2 + ";" + x, ""+textinfos[i][zaehler2][x]);
                    zumStundenplan.putExtra("tabelleinfoa" + i + ";" + zaehler2 + ";" + x, ""+textinfosa[i][zaehler2][x]);
                    zumStundenplan.putExtra("farben" + i + ";" + zaehler2 + ";" + x, ""+farben[i][zaehler2][x]);
                }
            }
        }
        zumStundenplan.putExtra("welchewoche", welchewoche);
        startActivity(zumStundenplan);
    }
    //Empfangende funktion!!
    public void empfangen() {
        Intent empfangen = getIntent();
        // The caller's "i" extra picks the slot only when every slot is taken; without it, i stays
        // 5.
        if(i==5){
            i=empfangen.getIntExtra("i",5);
        }
        welchewoche = empfangen.getIntExtra("welchewoche",0);
        x = empfangen.getIntExtra("x",0);
        y = empfangen.getIntExtra("y",0);
        // Any key missing from the intent leaves null in that cell.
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
