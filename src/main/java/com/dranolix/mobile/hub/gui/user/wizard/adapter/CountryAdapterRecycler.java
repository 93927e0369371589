/*
 * Spinner adapter over a list of UserState entries. Each row is inflated from the layout id given
 * to the constructor and shows the entry's description in spinnerrowtext, reusing convertView when
 * the spinner supplies one. Both lookup methods map a code to a list position, comparing
 * case-insensitively, and fall back to position 0.
 */
package com.dranolix.mobile.hub.gui.user.wizard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.user.UserState;

import java.util.List;

/**
 * Adapter for Countries spinner
 */
public class CountryAdapterRecycler extends BaseAdapter {
    public List<UserState> locales;
    public Context context;

    /**
     * Row layout for getView; it must contain a TextView with id spinnerrowtext.
     */
    public int lay;

    public CountryAdapterRecycler(Context ctx, int txtViewResourceId, List<UserState> objects) {
        context = ctx;
        lay = txtViewResourceId;
        locales = objects;
    }

    private Context getContext() {
        return this.context;
    }

    @Override
    public int getCount() {
        return locales.size();
    }

    /**
     * Returns the index of the first entry whose code matches ignoring case, e.g. "IT" finds "it".
     * A null or empty code, or no match, returns 0, so "not found" selects the first item.
     */
    public int getIdByCode(String code) {
        if (code != null && !code.isEmpty()) {

            int i = 0;

            for (i = 0; i < locales.size(); i++) {

                if (locales.get(i).getCode().toLowerCase().equals(code.toLowerCase())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Same comparison and fallback to 0 as getIdByCode, also against getCode().
     */
    public int getIdByCountryCode(String code) {
        if (code != null && !code.isEmpty()) {

            int i = 0;

            for (i = 0; i < locales.size(); i++) {

                if (locales.get(i).getCode().toLowerCase().equals(code.toLowerCase())) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public UserState getItem(int position) {
        return locales.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserState l = getItem(position);

        // Inflates only when there is no view to recycle; a recycled row just gets its text
        // replaced.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(lay, parent, false);

        }
        TextView countryText = convertView.findViewById(R.id.spinnerrowtext);
        countryText.setText(l.getDescription());

        return convertView;
    }
}
