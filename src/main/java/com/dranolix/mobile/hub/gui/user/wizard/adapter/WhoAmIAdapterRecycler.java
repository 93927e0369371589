/*
 * Spinner adapter over WhoAmI entries. Each row is inflated from spinner_row and shows the entry's
 * property, translated to the displayed string through TranslationUtil. getIdByCode finds an
 * entry's position by case-insensitive code match.
 */
package com.dranolix.mobile.hub.gui.user.wizard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranolix.mobile.common.connector.kct.user.profile.WhoAmI;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.List;

/**
 * Adapter for whoAmIS
 */
public class WhoAmIAdapterRecycler extends BaseAdapter {
    public List<WhoAmI> whoAmIs;
    public Context context;

    /**
     * Stored from the constructor, but getView inflates spinner_row, not this layout.
     */
    public int lay;

    public WhoAmIAdapterRecycler(Context ctx, int txtViewResourceId, List<WhoAmI> whoAmIS) {
        context = ctx;
        lay = txtViewResourceId;
        this.whoAmIs = whoAmIS;
    }

    private Context getContext() {
        return this.context;
    }

    @Override
    public int getCount() {
        return this.whoAmIs.size();
    }

    /**
     * Returns the first index whose code equals wami ignoring case. A null or empty wami, or no
     * match, gives 0, the first entry.
     */
    public int getIdByCode(String wami) {
        if (wami != null && !wami.isEmpty()) {

            int i = 0;

            for (i = 0; i < this.whoAmIs.size(); i++) {
                if (this.whoAmIs.get(i).getCode().toLowerCase().equals(wami.toLowerCase())) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public WhoAmI getItem(int position) {
        return this.whoAmIs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WhoAmI l = getItem(position);

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.spinner_row, parent, false);
        }
        TextView subtext = convertView.findViewById(R.id.spinnerrowtext);
        // getProperty() is treated as a message id and turned into display text, not shown raw.
        subtext.setText(TranslationUtil.getStringByMessageId(l.getProperty()));

        return convertView;
    }
}
