/*
 * Feeds a grid one cell per entry of names, with the icon at the same index above each name.
 * getCount follows names only, so icons must be at least as long or getView throws for the extra
 * positions.
 */
package com.eltetor.faceprojection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** One grid cell per app: names[i] under icons[i]. */
public class CustomGridAdapter extends BaseAdapter {
    private final Context mContext;
    private final String[] names;
    private final int[] icons;

    public CustomGridAdapter(Context context, String[] names, int[] icons) {
        this.mContext = context;
        this.names = names;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a click's id and position are the same number.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the grid's recycled cell when given one; otherwise inflates a cell without
        // attaching it, since the grid adds it itself.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.grid_item, parent, false);
        ((ImageView) cell.findViewById(R.id.grid_image)).setImageResource(icons[position]);
        ((TextView) cell.findViewById(R.id.grid_text)).setText(names[position]);
        return cell;
    }
}
