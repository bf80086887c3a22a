/*
 * Edits the percentage of the single oil picked by the "SELECTION" index in the starting intent.
 * The current value is shown on create and written back into DataManager.oilPercents on pause.
 */
package com.quarotec.alain.savonnaturel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

public class EditOilPercent extends AppCompatActivity {

    private TextView name;
    private EditText percent;
    private Integer position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_oil_percent);
        showSelectedOil();
    }

    private void showSelectedOil() {
        name = findViewById(R.id.selectedOil);
        percent = findViewById(R.id.oilPercent);
        // The index is used directly in both arrays, so the caller must pass a position inside
        // oilNames.
        position = getIntent().getIntExtra("SELECTION",-1);
        name.setText(DataManager.oilNames[position]);
        percent.setText(Double.toString(DataManager.oilPercents[position]));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the field, or leaving no number in it, keeps the previous percentage rather than
        // setting it to 0.
        if (percent.length() > 0) {
            DataManager.oilPercents[position] = DataManager.parseNumber(percent.getText(), DataManager.oilPercents[position]);
        }
    }
}
