/*
 * Lists every oil with its current percentage, and tapping a row opens EditOilPercent for that
 * row's index. onResume builds a fresh adapter over DataManager's arrays, so a percentage changed
 * in EditOilPercent shows on return.
 */
package com.quarotec.alain.savonnaturel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class huiles extends AppCompatActivity {
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiles);
        loadOilsViewForMe();
    }

    private void loadOilsViewForMe() {
        Custom2itemsListAdapter adapter=new Custom2itemsListAdapter(this, DataManager.oilNames, DataManager.oilPercents);
        list= findViewById(R.id.huiles);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent1 = new Intent(huiles.this, EditOilPercent.class);
                // The adapter is built over oilNames in table order, so the row position is also
                // the index into oilNames and oilPercents.
                intent1.putExtra("SELECTION", position);
                startActivity(intent1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first display the adapter is set twice.
        Custom2itemsListAdapter adapter=new Custom2itemsListAdapter(this, DataManager.oilNames, DataManager.oilPercents);
        list= findViewById(R.id.huiles);
        list.setAdapter(adapter);
    }
}
