/*
 * Lets the user edit three additions (perfume, colorant and fat), each with a name and a
 * percentage, plus a soda percentage. All of these values live in DataManager's static fields.
 * onCreate fills the fields from those values, and onPause writes the edited text back, so each
 * visit starts from what was last left.
 */
package com.quarotec.alain.savonnaturel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

public class Ajouts extends AppCompatActivity {

    private EditText inputParfumName, inputParfumQ, inputColorantName, inputColorantQ, inputGrasName, inputGrasQ, inputSoudeQ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajouts);
        // The fields are filled after setContentView, because findViewById can only find views
        // once the layout is set.
        showAjouts();
    }

    private void showAjouts() {

        inputParfumName = findViewById(R.id.pname);
        inputParfumQ = findViewById(R.id.pq);
        inputColorantName = findViewById(R.id.cname);
        inputColorantQ = findViewById(R.id.cq);
        inputGrasName = findViewById(R.id.gname);
        inputGrasQ = findViewById(R.id.gq);
        inputSoudeQ = findViewById(R.id.soude);

        inputParfumName.setText(DataManager.nameParfum);
        // A quantity of 0 is read as unset, so the field stays empty rather than showing "0.0". A
        // negative value is also left blank.
        if (DataManager.pParfum > 0) {
            inputParfumQ.setText(Double.toString(DataManager.pParfum));
        }

        inputColorantName.setText(DataManager.nameColorant);
        if (DataManager.pColorant > 0) {
            inputColorantQ.setText(Double.toString(DataManager.pColorant));
        }

        inputGrasName.setText(DataManager.nameGras);
        if (DataManager.pGras > 0) {
            inputGrasQ.setText(Double.toString(DataManager.pGras));
        }

        // Soda has no name field. Calculate uses this percentage to cut the soda computed for the
        // oils, so 5 keeps 95% of it.
        if (DataManager.pSoude > 0) {
            inputSoudeQ.setText(Double.toString(DataManager.pSoude));
        }
    }

    /**
     * onPause runs whenever this screen is left, so the values reach DataManager before another
     * screen, such as results, reads them.
     */
    @Override
    protected void onPause() {
        super.onPause();

        DataManager.nameParfum = inputParfumName.getText().toString();
        // An empty field, or one that holds no number, is stored as 0.0, so showAjouts leaves it
        // blank next time and Calculate adds no row for it.
        if (inputParfumQ.length() > 0) {
            DataManager.pParfum = DataManager.parseNumber(inputParfumQ.getText(), 0.0);
        } else {
            DataManager.pParfum = 0.0;
        }

        DataManager.nameColorant = inputColorantName.getText().toString();
        if (inputColorantQ.length() > 0) {
            DataManager.pColorant = DataManager.parseNumber(inputColorantQ.getText(), 0.0);
        } else {
            DataManager.pColorant = 0.0;
        }

        DataManager.nameGras = inputGrasName.getText().toString();
        if (inputGrasQ.length() > 0) {
            DataManager.pGras = DataManager.parseNumber(inputGrasQ.getText(), 0.0);
        } else {
            DataManager.pGras = 0.0;
        }

        if (inputSoudeQ.length() > 0) {
            DataManager.pSoude = DataManager.parseNumber(inputSoudeQ.getText(), 0.0);
        } else {
            DataManager.pSoude = 0.0;
        }
    }
}
