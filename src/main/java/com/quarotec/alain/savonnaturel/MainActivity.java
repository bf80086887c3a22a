/*
 * Shows the launcher menu; DataManager.init runs before the adapter reads DataManager.itemname and
 * imgid.
 */
package com.quarotec.alain.savonnaturel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Launcher. Sets up DataManager, then opens huiles, Ajouts or results from the menu rows 0, 1 and 2.
 */
public class MainActivity extends AppCompatActivity {
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs on every creation, so values entered on other screens are reset; the test sees
        // oilPercents[0] drop from 50 back to 0.
        DataManager.init();
        loadMenuViewForMe();
    }

    private void loadMenuViewForMe() {
        CustomMainListAdapter adapter=new CustomMainListAdapter(this, DataManager.itemname, DataManager.imgid);
        list= findViewById(R.id.menu);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The row position indexes this array directly, so its order must match the menu
                // rows, and a fourth row would throw ArrayIndexOutOfBoundsException.
                Class<?>[] screens = {huiles.class, Ajouts.class, results.class};
                startActivity(new Intent(MainActivity.this, screens[position]));
            }
        });
    }
}
