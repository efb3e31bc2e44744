/*
 * Shows the activity_test layout and nothing else; it holds no state and handles no input.
 */
package caltafen.schoolplaner;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ActivityTest extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
