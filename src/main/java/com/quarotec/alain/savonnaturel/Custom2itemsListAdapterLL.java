/*
 * Lists the result rows, each a name beside its mass in grams, in huiles_layout rows. The rows
 * come from two parallel lists that are read at the same position. Every call inflates a new row
 * and leaves the passed-in view unused.
 */
package com.quarotec.alain.savonnaturel;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Custom2itemsListAdapterLL extends ArrayAdapter {

    private final Activity context;
    private final ArrayList<String> itemname;
    /**
     * Calculate clears and refills these same lists, which is why results builds this adapter only
     * after Calculate has run.
     */
    private final ArrayList<Double> grams;


    public Custom2itemsListAdapterLL(Activity context, ArrayList<String> itemname, ArrayList<Double> grams) {
        // The row count follows itemname. grams must have an entry at every one of those
        // positions.
        super(context,R.layout.huiles_layout , itemname);

        this.context=context;
        this.itemname=itemname;
        this.grams=grams;
    }

    @NonNull
    @Override
    public View getView(int position,View view,@NonNull ViewGroup parent) {
        LayoutInflater inflater=context.getLayoutInflater();
        View rowView=inflater.inflate(R.layout.huiles_layout, null,true);
        TextView txtTitle = rowView.findViewById(R.id.name);
        TextView txtTitle2 = rowView.findViewById(R.id.percent);

        txtTitle.setText(itemname.get(position));
        // A value of 93.46, for example, shows as "93.46g".
        txtTitle2.setText(Double.toString(grams.get(position))+"g");
        return rowView;
    }
}
