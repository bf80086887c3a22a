/*
 * Computes and shows the recipe. Pressing the calculate button reads the target soap mass, stores
 * it in DataManager.qFinalSoap, runs Calculate and lists the resulting names and grams. Calculate
 * works from the oil and addition percentages that the other screens left in DataManager.
 */
package com.quarotec.alain.savonnaturel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

public class results extends AppCompatActivity {
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        assignActionToCalculate();
    }

    private void assignActionToCalculate() {
        Button calculate = findViewById(R.id.calculer);

        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResults();
            }
        });
    }

    private void showResults() {
        EditText totalSoap = findViewById(R.id.total);
        // NaN is the fallback because 0 is a number the user could type, so only NaN marks text
        // that could not be read.
        double total = DataManager.parseNumber(totalSoap.getText(), Double.NaN);
        // With an empty field, or one that holds no number, a dialog is shown and the previous
        // results stay on screen.
        if (totalSoap.length() == 0 || Double.isNaN(total)) {
            AlertDialog alertDialog = new AlertDialog.Builder(results.this).create();
            alertDialog.setTitle("Champ obligatoire");
            alertDialog.setMessage("Entrer une valeur");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            alertDialog.show();
        } else {
            DataManager.qFinalSoap = total;
            DataManager.Calculate();
            // The adapter is built after Calculate, over the lists that Calculate has just
            // refilled.
            Custom2itemsListAdapterLL adapter = new Custom2itemsListAdapterLL(this, DataManager.rNames, DataManager.dResults);
            list = findViewById(R.id.results);
            list.setAdapter(adapter);
        }
    }
}
