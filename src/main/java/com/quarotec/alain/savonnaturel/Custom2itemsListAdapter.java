/*
 * Shows each oil name beside its percentage in a huiles_layout row. itemname and percents are read
 * at the same position, so both arrays need the same length. Every call inflates a new row and
 * leaves the passed-in view unused.
 */
package com.quarotec.alain.savonnaturel;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class Custom2itemsListAdapter extends ArrayAdapter {

    private final Activity context;
    private final String[] itemname;
    private final Double[] percents;


    /**
     * The arrays are kept by reference, so a later redraw shows the entries as they stand at that
     * time.
     */
    public Custom2itemsListAdapter(Activity context, String[] itemname, Double[] percents) {
        super(context,R.layout.huiles_layout , itemname);

        this.context=context;
        this.itemname=itemname;
        this.percents=percents;
    }

    @NonNull
    @Override
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        LayoutInflater inflater=context.getLayoutInflater();
        View rowView=inflater.inflate(R.layout.huiles_layout, null,true);
        TextView txtTitle = rowView.findViewById(R.id.name);
        TextView txtTitle2 = rowView.findViewById(R.id.percent);

        txtTitle.setText(itemname[position]);
        // A value of 40.0, for example, shows as "40.0 %".
        txtTitle2.setText(Double.toString(percents[position])+" %");
        return rowView;
    }
}
