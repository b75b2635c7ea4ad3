/*
 * Feeds a list widget with country codes from a held list, inflating item_country_code for each
 * row and showing the entry's code in its title. getView builds the collapsed view and
 * getDropDownView builds the open list. Both reuse a recycled view when one is given, and only the
 * collapsed view hides the bottom separator.
 */
package calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nfg.fizkult.R;

import app.model.CountryCode;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeAdapter extends BaseAdapter {
    public final Context context;
    public ArrayList<CountryCode> countries;

    public CountryCodeAdapter(Context context, ArrayList<CountryCode> countries) {
        this.context = context;
        this.countries = countries;
    }

    @Override
    public int getCount() {
        return this.countries.size();
    }

    @Override
    public Object getItem(int position) {
        Object item = this.countries.get(position);
        // Throws if the stored entry is null, so callers never receive null from this method.
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        return item;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an entry's id shifts when entries before it are inserted or
        // removed.
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            // Passing parent with attachToRoot false gives the row proper layout params while
            // leaving attachment to the list widget.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_country_code, parent, false);
        }

        Intrinsics.checkNotNull(convertView);
        TextView title = convertView.findViewById(R.id.tvTitle);
        if(title != null) {
            title.setText(this.countries.get(position).getCode());
        }

        View separator = convertView.findViewById(R.id.separatorBottom);
        if(separator != null) {
            // 8 is View.GONE, so the separator takes no space in the collapsed view.
            separator.setVisibility(8);
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_country_code, parent, false);
        }

        Intrinsics.checkNotNull(convertView);
        TextView title = convertView.findViewById(R.id.tvTitle);
        if(title != null) {
            title.setText(this.countries.get(position).getCode());
        }

        return convertView;
    }
}
