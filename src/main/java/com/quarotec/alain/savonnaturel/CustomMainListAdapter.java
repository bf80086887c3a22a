/*
 * Builds rows that pair a title with an image from two parallel arrays of the same length, using
 * the main_layout row. Every call inflates a new row and leaves the passed-in view unused.
 */
package com.quarotec.alain.savonnaturel;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomMainListAdapter extends ArrayAdapter<String>{

    private final Activity context;
    private final String[] itemname;
    private final Integer[] imgid;


    public CustomMainListAdapter(Activity context, String[] itemname, Integer[] imgid) {
        super(context,R.layout.main_layout , itemname);

        this.context=context;
        this.itemname=itemname;
        this.imgid=imgid;
    }

    @NonNull
    @Override
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        LayoutInflater inflater=context.getLayoutInflater();
        View rowView=inflater.inflate(R.layout.main_layout, null,true);
        TextView txtTitle = rowView.findViewById(R.id.near_image);
        ImageView imageView = rowView.findViewById(R.id.my_image);

        txtTitle.setText(itemname[position]);

        // Each imgid entry is a drawable resource id at the same position as its title.
        imageView.setImageResource(imgid[position]);
        return rowView;
    }
}
