/*
 * Shows one timetable cell, chosen by the x, y and welchewoche extras: the subject name in its
 * colour, the room and the extra info. From there it leads to editing or back to the timetable.
 * empfangen must run before erstellen, since erstellen reads the received tables at
 * [x][y][welchewoche]. Tapping the name, room or info opens veraendern with was 0, 1 or 2 and the
 * whole timetable. The save button sends the week and the tables to Activitiy2. The tables are
 * never changed here.
 */
package caltafen.schoolplaner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class genaueinfos extends AppCompatActivity {
    /**
     * Indexed [z][i][week]. x and y pick the first two indexes and welchewoche the last, so they
     * must stay within 0 to 4 and 0 to 1.
     */
    public String text[][][] = new String[5][5][2];
    public String textinfos[][][] = new String[5][5][2];
    public String textinfosa[][][] = new String[5][5][2];
    public String farben[][][] = new String[5][5][2];
    public TextView welchesFach;
    public Button raum;
    public Button infos;
    public Button speichernb;
    public int welchewoche = 0;
    public int x;
    public int y;
    //funktion beginnt!!!
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genaueinfos);
        empfangen();
        erstellen();
    }
    /**
     * was tells veraendern which field to edit: 0 for name and colour, 1 for room, 2 for info. The
     * position and week go along so that veraendern writes back to the same cell.
     */
    public void aendern(int was){
        Intent zuVeraenderung = new Intent(this, veraendern.class);
        zuVeraenderung.putExtra("welchewoche", welchewoche);
        zuVeraenderung.putExtra("x", x);
        zuVeraenderung.putExtra("y", y);
        zuVeraenderung.putExtra("was", was);
        for (int zaehler2 = 0; zaehler2 < 5; zaehler2++) {
            for (int i = 0; i < text.length; i++) {
                for (int x = 0; x < 2; x++) {
                    // A null cell is sent as the text "null" because of the ""+ concatenation.
                    zuVeraenderung.putExtra("tabelle" + i + ";" + zaehler2 + ";" + x, ""+text[i][zaehler2][x]);
                    zuVeraenderung.putExtra("tabelleinfo" + i + ";" + zaehler2 + ";" + x, ""+textinfos[i][zaehler2][x]);
                    zuVeraenderung.putExtra("tabelleinfoa" + i + ";" + zaehler2 + ";" + x, ""+textinfosa[i][zaehler2][x]);
                    zuVeraenderung.putExtra("farben" + i + ";" + zaehler2 + ";" + x, ""+farben[i][zaehler2][x]);
                }
            }
        }startActivity(zuVeraenderung);
        }

        public void speichern(){
            // Only the week and the tables go to Activitiy2; x and y are not passed.
            Intent zumStundenplan = new Intent(this, Activitiy2.class);
            zumStundenplan.putExtra("welchewoche", welchewoche);
            for (int zaehler2 = 0; zaehler2 < 5; zaehler2++) {
                for (int i = 0; i < text.length; i++) {
                    for (int x = 0; x < 2; x++) {
                        zumStundenplan.putExtra("tabelle" + i + ";" + zaehler2 + ";" + x, ""+text[i][zaehler2][x]);
                        zumStundenplan.putExtra("tabelleinfo" + i + ";" + zaehler2 + ";" + x, ""+textinfos[i][zaehler2][x]);
                        zumStundenplan.putExtra("tabelleinfoa" + i + ";" + zaehler2 + ";" + x, ""+textinfosa[i][zaehler2][x]);
                        zumStundenplan.putExtra("farben" + i + ";" + zaehler2 + ";" + x, ""+farben[i][zaehler2][x]);
                    }
                }
            }
            startActivity(zumStundenplan);
        }
    public void erstellen(){
        welchesFach = findViewById(R.id.NamederStunde);
        welchesFach.setText(text[x][y][welchewoche]);
        // The cell's colour name must be non-null, since contains is called on it. If no name
        // matches, the view keeps its layout background.
        if (farben[x][y][welchewoche].contains("hell Grün")){

            welchesFach.setBackgroundResource(R.color.gruen);

        }
        else if(farben[x][y][welchewoche].contains("Rot")){
            welchesFach.setBackgroundResource(android.R.color.holo_red_dark);
        }

        else if(farben[x][y][welchewoche].contains("dunkel Blau")){
            welchesFach.setBackgroundResource(android.R.color.holo_blue_dark);
        }

        else if(farben[x][y][welchewoche].contains("hell Blau")){
            welchesFach.setBackgroundResource(android.R.color.holo_blue_light);
        }

        else if(farben[x][y][welchewoche].contains("Gelb")){
            welchesFach.setBackgroundResource(R.color.yellow);
        }

        else if(farben[x][y][welchewoche].contains("dunkel Grün")){
            welchesFach.setBackgroundResource(android.R.color.holo_green_dark);
        }
        else if(farben[x][y][welchewoche].contains("Grau")) {
            welchesFach.setBackgroundResource(android.R.color.darker_gray);
        }

        else if(farben[x][y][welchewoche].contains("orange")) {
            welchesFach.setBackgroundResource(android.R.color.holo_orange_light);
        }
        else if(farben[x][y][welchewoche].contains("weiß")) {
            welchesFach.setBackgroundResource(android.R.color.white);
        }
        else if(farben[x][y][welchewoche].contains("Braun")) {
                welchesFach.setBackgroundResource(R.color.braun);
        }

        welchesFach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aendern(0);
            }
        });

        raum = findViewById(R.id.Raum);
        // Room and info come from the tables at the same [x][y][welchewoche] cell as the name.
        raum.setText(textinfos[x][y][welchewoche]);
        raum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aendern(1);
            }
        });
        infos = findViewById(R.id.Infos);
        infos.setText(textinfosa[x][y][welchewoche]);
        infos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aendern(2);
            }
        });

        speichernb = findViewById(R.id.speichernaufrufen);
        speichernb.setOnClickListener(new View.OnClickListener() {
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
        // Keys are tabelle, tabelleinfo, tabelleinfoa or farben followed by z;i;week, so
        // "farben1;4;0" fills farben[1][4][0]. A missing key leaves null.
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
