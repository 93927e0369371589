/*
 * Shows one string parameter as a read-only label and, on tap, lets the user edit it in a dialog.
 * The constructor inflates the row layout and keeps the parameter; buildSpecific then fills the
 * label from the parameter and wires the tap handler, so it relies on paramView being set by the
 * constructor. Pressing OK writes the typed text into the parameter first and then into the label;
 * Cancel only closes the dialog.
 */
package com.dranolix.mobile.hub.gui.settings.params.paramsview;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.params.KHubParamKey;
import com.dranolix.mobile.hub.params.Param;
import com.dranolix.mobile.hub.params.ParamString;
import com.dranolix.mobile.hub.util.TranslationUtil;

public class ParamStringView extends ParamBaseView {
    public ParamString param;

    public ParamStringView(Context context, ViewGroup containerView, ParamString param) {
        super(context, containerView);
        this.param = param;
        // Inflated with attachToRoot false, so the row is not yet added to containerView here.
        paramView = LayoutInflater.from(getContext()).inflate(R.layout.cards_params_item_string, containerView, false);
    }

    @Override
    public void buildSpecific() {
        TextView textView = paramView.findViewById(R.id.paramValue);
        textView.setText(param.getStringValue());
        // No input type and no focus keep the label from taking keyboard input, so a tap reaches
        // the click listener instead.
        textView.setInputType(InputType.TYPE_NULL);
        textView.setFocusable(false);

        // The application language parameter gets no listener, so its row stays display-only.
        if (!param.getKey().equals(KHubParamKey.applicationUserLanguage)) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    final EditText text = new EditText(getContext());
                    text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    builder.setTitle(TranslationUtil.getStringByMessageId(param.getKey().getKey()));
                    builder.setView(text);
                    builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // Prefills the dialog with the current value, so pressing OK without edits
                    // writes the same string back.
                    text.setText(param.getStringValue());
                    builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                String value = text.getText().toString();
                                // If setValue throws NumberFormatException, the label update below
                                // is skipped and the label keeps its old value.
                                param.setValue(value);
                                textView.setText(value);
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                    builder.show();
                }
            });
        }
    }

    @Override
    public Param getParam() {
        return param;
    }
}
