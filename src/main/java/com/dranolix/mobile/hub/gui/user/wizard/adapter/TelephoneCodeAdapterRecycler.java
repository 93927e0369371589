/*
 * Spinner adapter over TelephoneNumberCode entries with two row styles. The closed spinner shows
 * only the telephone prefix, in a row inflated from spinner_row. Open dropdown rows are inflated
 * from the layout id given to the constructor and show both the description and the prefix. The
 * two lookup methods turn a code into a list position case-insensitively and fall back to 0.
 */
package com.dranolix.mobile.hub.gui.user.wizard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;

import java.util.List;

/**
 * Adapter for Telephone Code spinner
 */
public class TelephoneCodeAdapterRecycler extends BaseAdapter {
    public List<TelephoneNumberCode> locales;
    public Context context;

    /**
     * Used only by getDropDownView; the closed view always uses spinner_row.
     */
    public int lay;

    public TelephoneCodeAdapterRecycler(Context ctx, int txtViewResourceId, List<TelephoneNumberCode> objects) {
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
     * Matches against getCode(), not the telephone prefix. A null or empty code, or no match,
     * gives 0, the first entry.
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
     * Same body as getIdByCode, so both return the same index for the same input.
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
    public TelephoneNumberCode getItem(int position) {
        return locales.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TelephoneNumberCode l = getItem(position);

        // Inflates spinner_row whatever layout id was passed to the constructor.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.spinner_row, parent, false);

        }
        TextView countryText = convertView.findViewById(R.id.spinnerrowtext);
        countryText.setText(l.getTelephonePrefix());

        return convertView;
    }

    @SuppressLint("ResourceType")
    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        TelephoneNumberCode l = getItem(position);

        // This layout, from the constructor, must contain spinnerTitle and spinnerrCode; a
        // recycled dropdown row only gets new text.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(lay, parent, false);
        }
        TextView spinnerTitle = convertView.findViewById(R.id.spinnerTitle);
        TextView spinnerCode = convertView.findViewById(R.id.spinnerrCode);

        // The dropdown shows the description and the prefix side by side, e.g. a country name next
        // to its dialling prefix.
        spinnerTitle.setText(l.getDescription());
        spinnerCode.setText(l.getTelephonePrefix());
        return convertView;
    }
}
