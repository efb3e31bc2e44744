/*
 * Shows a five-by-five timetable grid in which each cell holds one entry per week slot, and
 * swiping toggles between the two slots. onCreate first wires the cell views and buttons through
 * textViewerstellen. It then reads each cell's four strings from Intent extras keyed "prefix
 * x;y;week", and anzeigen paints the text and background colours for the current week from farben.
 * Tapping a cell or one of two buttons copies all four arrays plus welchewoche into a new Intent
 * with the same key scheme and starts another screen. onStop writes the arrays and the week to the
 * "speicherung2" preferences under keys of a different shape.
 */
package caltafen.schoolplaner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class Activitiy2 extends AppCompatActivity {
    /**
     * Week slot, 0 or 1, used as the last index of every string array; any other value, for
     * example one passed in by the caller, makes the array reads throw an index exception.
     */
    public int welchewoche = 0;
    public TextView welchewochet;
    /**
     * Cell strings indexed [x][y][week], matching textView[x][y] and the x and y that the click
     * listeners pass to gennauereinfosaufrufen; textinfos, textinfosa and farben use the same
     * layout.
     */
    public String text[][][] = new String[5][5][2];
    public String textinfos[][][] = new String[5][5][2];
    public String textinfosa[][][] = new String[5][5][2];
    /**
     * Filled by textViewerstellen: view textViewN is stored at [(N-1)%5][(N-1)/5], so textView7
     * lands at [1][1].
     */
    public TextView textView[][] = new TextView[5][5];
    /**
     * Colour labels per cell and week; anzeigen matches them by substring, and onCreate replaces a
     * missing one with "test", which matches no label.
     */
    public String farben[][][] = new String[5][5][2];

    /**
     * Opens genaueinfos for the tapped cell, sending its x and y, the current week and the full
     * contents of all four arrays, so the next screen receives the whole table and not just one
     * cell.
     */
    public void gennauereinfosaufrufen(int x, int y) {
        Intent i = new Intent(this, genaueinfos.class);
        i.putExtra("welchewoche",welchewoche);
        i.putExtra("x", x);
        i.putExtra("y", y);
        for (int t = 0; t < 5; t++) {
            // text.length is 5, so t2 covers x while t covers y; the key order x;y;week matches
            // what onCreate reads back.
            for (int t2 = 0; t2 < text.length; t2++) {
                for (int t3 = 0; t3 < 2; t3++) {
                    // Concatenating with "" turns each entry into a String, so a null cell is sent
                    // as the text "null".
                    i.putExtra("tabelle" + t2 + ";" + t + ";" + t3, "" + text[t2][t][t3]);
                    i.putExtra("tabelleinfo" + t2 + ";" + t + ";" + t3, "" + textinfos[t2][t][t3]);
                    i.putExtra("tabelleinfoa" + t2 + ";" + t + ";" + t3, "" + textinfosa[t2][t][t3]);
                    i.putExtra("farben" + t2 + ";" + t + ";" + t3, "" + farben[t2][t][t3]);
                }
            }
        }
        startActivity(i);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitiy2);
        // Both swipe directions do the same thing: toggle welchewoche between 0 and 1, then
        // repaint the grid.
        findViewById(R.id.view).setOnTouchListener(new OnSwipeTouchListener(null) {
            public void onSwipeRight() {
                if (welchewoche==0) { welchewoche++; } else {welchewoche=0;}
                anzeigen();
            }
            public void onSwipeLeft() {
                if (welchewoche==0) { welchewoche++; } else {welchewoche=0;}
                anzeigen();
            }
        });
        // Must run before the loop below, which calls setText on every textView entry that this
        // method looks up; otherwise those entries are still null.
        textViewerstellen();

        Intent intent = getIntent();
        // The week comes from the caller and defaults to 0; the number shown here is replaced by a
        // label once anzeigen runs.
        welchewoche = intent.getIntExtra("welchewoche", 0);
        welchewochet = findViewById(R.id.textViewWoche);
        welchewochet.setText(""+welchewoche);

        // Outer loop y, inner x; after both week slots of a cell are read, that cell's view is
        // filled for the current week.
        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 5; x++) {
                for (int z = 0; z < 2; z++) {
                    // Keys look like "tabelle2;3;1" for x=2, y=3, week 1, the same scheme that
                    // gennauereinfosaufrufen, aufruferstellenFach and openMain use when sending.
                    text[x][y][z] = intent.getStringExtra("tabelle" + x + ";" + y + ";" + z);
                    textinfos[x][y][z] = intent.getStringExtra("tabelleinfo" + x + ";" + y + ";" + z);
                    textinfosa[x][y][z] = intent.getStringExtra("tabelleinfoa" + x + ";" + y + ";" + z);
                    farben[x][y][z] = intent.getStringExtra("farben" + x + ";" + y + ";" + z);
                    // A missing colour would make contains in anzeigen throw, so it becomes
                    // "test", which matches no label and leaves the cell transparent.
                    if (farben[x][y][z] == null) {
                        farben[x][y][z]="test";
                    }
                }
                textView[x][y].setText(text[x][y][welchewoche]+"\n");
                // The background is cleared first, then the first code found in the text wins;
                // order matters because contains matches substrings, e.g. "GE" is caught before
                // the plain "E" test and "MU" before "M".
                textView[x][y].setBackgroundResource(android.R.color.transparent);
                //farben
                if (text[x][y][welchewoche].contains("GE")) {
                    textView[x][y].setBackgroundResource(R.color.gruen);
                }else if (text[x][y][welchewoche].contains("EK")) {
                    textView[x][y].setBackgroundResource(android.R.color.holo_green_dark);
                }else if (text[x][y][welchewoche].contains("SP")) {
                    textView[x][y].setBackgroundResource(android.R.color.darker_gray);
                }else if (text[x][y][welchewoche].contains("IF")) {
                    textView[x][y].setBackgroundResource(android.R.color.holo_orange_light);
                }else if (text[x][y][welchewoche].contains("PL")) {
                    textView[x][y].setBackgroundResource(android.R.color.white);
                }else if (text[x][y][welchewoche].contains("MU")) {
                    textView[x][y].setBackgroundResource(R.color.braun);
                }else if (text[x][y][welchewoche].contains("PH")) {
                    textView[x][y].setBackgroundResource(android.R.color.holo_blue_light);
                }else if (text[x][y][welchewoche].contains("D")) {
                    textView[x][y].setBackgroundResource(android.R.color.holo_red_dark);
                }else if (text[x][y][welchewoche].contains("E")) {
                    textView[x][y].setBackgroundResource(android.R.color.holo_blue_dark);
                }else if (text[x][y][welchewoche].contains("M")) {
                    textView[x][y].setBackgroundResource(R.color.yellow);
                }
            }
        }
        // anzeigen clears every background again and applies colours from farben, so after
        // onCreate the visible background depends on farben, not on the text codes tested above.
        anzeigen();
    }
    /**
     * Repaints the week label and all 25 cells for the current welchewoche; it reads welchewochet
     * and textView, so it must not run before onCreate has set them.
     */
    public void anzeigen() {
        if (welchewoche==0) {
            welchewochet.setText("Geradewoche");
        }else {
            welchewochet.setText("Ungeradewoche");
        }
        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 5; x++) {
                textView[x][y].setText(text[x][y][welchewoche] + "\n");
                // Cleared first so that a cell whose label matches nothing, such as "test", does
                // not keep the other week's colour after a swipe.
                textView[x][y].setBackgroundResource(android.R.color.transparent);
                //Farben zuweißen
                if (farben[x][y][welchewoche].contains("hell Grün")) {
                    textView[x][y].setBackgroundResource(R.color.gruen);
                } else if (farben[x][y][welchewoche].contains("Rot")) {
                    textView[x][y].setBackgroundResource(android.R.color.holo_red_dark);
                } else if (farben[x][y][welchewoche].contains("dunkel Blau")) {
                    textView[x][y].setBackgroundResource(android.R.color.holo_blue_dark);
                } else if (farben[x][y][welchewoche].contains("hell Blau")) {
                    textView[x][y].setBackgroundResource(android.R.color.holo_blue_light);
                } else if (farben[x][y][welchewoche].contains("Gelb")) {
                    textView[x][y].setBackgroundResource(R.color.yellow);
                } else if (farben[x][y][welchewoche].contains("dunkel Grün")) {
                    textView[x][y].setBackgroundResource(android.R.color.holo_green_dark);
                } else if (farben[x][y][welchewoche].contains("Grau")) {
                    textView[x][y].setBackgroundResource(android.R.color.darker_gray);
                } else if (farben[x][y][welchewoche].contains("orange")) {
                    textView[x][y].setBackgroundResource(android.R.color.holo_orange_light);
                }else if (farben[x][y][welchewoche].contains("weiß")) {
                    textView[x][y].setBackgroundResource(android.R.color.white);
                }else if (farben[x][y][welchewoche].contains("Braun")) {
                    textView[x][y].setBackgroundResource(R.color.braun);
                }
            }
        }
    }
    /**
     * Binds the 25 grid views into textView and gives each one a click listener carrying its own x
     * and y for gennauereinfosaufrufen, then wires the two navigation buttons.
     */
    public void textViewerstellen(){
        //Textviwe zuweißen
        textView[0][0] = findViewById(R.id.textView1);
        textView[0][0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(0,0);
            }
        });
        textView[1][0] = findViewById(R.id.textView2);
        textView[1][0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(1,0);
            }
        });
        textView[2][0] = findViewById(R.id.textView3);
        textView[2][0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(2,0);
            }
        });
        textView[3][0] = findViewById(R.id.textView4);
        textView[3][0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(3,0);
            }
        });
        textView[4][0] = findViewById(R.id.textView5);
        textView[4][0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(4,0);
            }
        });
        textView[0][1] = findViewById(R.id.textView6);
        textView[0][1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(0,1);
            }
        });
        textView[1][1] = findViewById(R.id.textView7);
        textView[1][1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(1,1);
            }
        });
        textView[2][1] = findViewById(R.id.textView8);
        textView[2][1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(2,1);
            }
        });
        textView[3][1] = findViewById(R.id.textView9);
        textView[3][1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(3,1);
            }
        });
        textView[4][1] = findViewById(R.id.textView10);
        textView[4][1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(4,1);
            }
        });
        textView[0][2] = findViewById(R.id.textView11);
        textView[0][2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(0,2);
            }
        });
        textView[1][2] = findViewById(R.id.textView12);
        textView[1][2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(1,2);
            }
        });
        textView[2][2] = findViewById(R.id.textView13);
        textView[2][2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(2,2);
            }
        });
        textView[3][2] = findViewById(R.id.textView14);
        textView[3][2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(3,2);
            }
        });
        textView[4][2] = findViewById(R.id.textView15);
        textView[4][2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(4,2);
            }
        });
        textView[0][3] = findViewById(R.id.textView16);
        textView[0][3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(0,3);
            }
        });
        textView[1][3] = findViewById(R.id.textView17);
        textView[1][3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(1,3);
            }
        });
        textView[2][3] = findViewById(R.id.textView18);
        textView[2][3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(2,3);
            }
        });
        textView[3][3] = findViewById(R.id.textView19);
        textView[3][3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(3,3);
            }
        });
        textView[4][3] = findViewById(R.id.textView20);
        textView[4][3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(4,3);
            }
        });
        textView[0][4] = findViewById(R.id.textView21);
        textView[0][4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(0,4);
            }
        });
        textView[1][4] = findViewById(R.id.textView22);
        textView[1][4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(1,4);
            }
        });
        textView[2][4] = findViewById(R.id.textView23);
        textView[2][4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(2,4);
            }
        });
        textView[3][4] = findViewById(R.id.textView24);
        textView[3][4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(3,4);
            }
        });
        textView[4][4] = findViewById(R.id.textView25);
        textView[4][4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gennauereinfosaufrufen(4,4);
            }
        });
        // buttona2 hands the current table to MainActivity via openMain.
        ImageButton ia = findViewById(R.id.buttona2);
        ia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMain();
            }
        });
        // This button opens eigenesFacherstellen with the current table.
        findViewById(R.id.fachErstellen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aufruferstellenFach();
            }
        });
    }
    /**
     * Starts eigenesFacherstellen with "weiter" set to true, the full table under the same keys as
     * gennauereinfosaufrufen and the current week, but without cell coordinates.
     */
    public void aufruferstellenFach() {
        Intent i = new Intent(this, eigenesFacherstellen.class);
        i.putExtra("weiter",true);
        for (int t=0; t<5; t++) {
            for (int t2=0; t2<text.length; t2++) {
                for (int t3=0; t3<2; t3++) {
                    i.putExtra("tabelle"+t2+";"+t+";"+t3,""+text[t2][t][t3]);
                    i.putExtra("tabelleinfo"+t2+";"+t+";"+t3,""+textinfos[t2][t][t3]);
                    i.putExtra("tabelleinfoa"+t2+";"+t+";"+t3,""+textinfosa[t2][t][t3]);
                    i.putExtra("farben"+t2+";"+t+";"+t3,""+farben[t2][t][t3]);
                }
            }
        }
        i.putExtra("welchewoche",welchewoche);
        startActivity(i);
    }
    /**
     * Same payload as aufruferstellenFach, aimed at MainActivity, so the main screen receives the
     * table and week currently held here.
     */
    public void openMain() {
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("weiter",true);
        for (int t=0; t<5; t++) {
            for (int t2=0; t2<text.length; t2++) {
                for (int t3=0; t3<2; t3++) {
                    i.putExtra("tabelle"+t2+";"+t+";"+t3,""+text[t2][t][t3]);
                    i.putExtra("tabelleinfo"+t2+";"+t+";"+t3,""+textinfos[t2][t][t3]);
                    i.putExtra("tabelleinfoa"+t2+";"+t+";"+t3,""+textinfosa[t2][t][t3]);
                    i.putExtra("farben"+t2+";"+t+";"+t3,""+farben[t2][t][t3]);
                }
            }
        }
        i.putExtra("welchewoche",welchewoche);
        startActivity(i);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when this activity starts another screen, so the stored
        // table follows the latest in-memory arrays.
        SharedPreferences prefs = getSharedPreferences("speicherung2", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (int t=0; t<5; t++) {
            for (int t2=0; t2<5; t2++) {
                // Keys join prefix, x, y and week without separators, e.g. x=1, y=2, week 0 gives
                // "wert120"; single-digit indices keep them unique. The prefixes differ from the
                // Intent keys.
                editor.putString("wert"+t+t2+"0",""+text[t][t2][0]);
                editor.putString("infos"+t+t2+"0",""+textinfos[t][t2][0]);
                // Unlike text and textinfos, textinfosa and farben are stored without ""
                // concatenation, so a null entry reaches putString as null.
                editor.putString("textinfosa"+t+t2+"0",textinfosa[t][t2][0]);
                editor.putString("farben"+t+t2+"0",farben[t][t2][0]);
                editor.putString("wert"+t+t2+"1",""+text[t][t2][1]);
                editor.putString("infos"+t+t2+"1",""+textinfos[t][t2][1]);
                editor.putString("textinfosa"+t+t2+"1",textinfosa[t][t2][1]);
                editor.putString("farben"+t+t2+"1",farben[t][t2][1]);
            }
        }
        editor.putInt("welchewoche",welchewoche);
        // commit writes synchronously before onStop returns, instead of queuing the write in the
        // background as apply would.
        editor.commit();
    }
}
