/*
 * Every holder is an empty FrameLayout. Each bind picks a ParamBaseView subclass by the
 * parameter's type, which inflates its card, and puts the result of build into the frame. Strings
 * go to ParamStringView, booleans to a switch that writes each toggle into its ParamBoolean, and
 * integer, double and any other type show their value as text in a layout of their own.
 */
package com.dranolix.mobile.hub.gui.settings.params.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.settings.params.paramsview.ParamBaseView;
import com.dranolix.mobile.hub.gui.settings.params.paramsview.ParamStringView;
import com.dranolix.mobile.hub.params.Param;
import com.dranolix.mobile.hub.params.ParamBoolean;
import com.dranolix.mobile.hub.params.ParamString;

import java.util.List;

/**
 * Lists the parameters, one card per parameter chosen by its type. Edits are written straight
 * into the Param objects of the list, so getParameters returns them with the user's changes.
 */
public class ParamAdapterRecycler extends RecyclerView.Adapter<ParamAdapterRecycler.ParamViewHolder> {

    /**
     * The caller's list itself, not a copy; if it changes elsewhere, the adapter must be notified
     * for the rows to follow.
     */
    private final List<Param> parameters;

    public ParamAdapterRecycler(List<Param> parameters) {
        this.parameters = parameters;
    }

    public List<Param> getParameters() {
        return parameters;
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list.
        return parameters.size();
    }

    @NonNull
    @Override
    public ParamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One frame kind serves every row; getItemViewType is not overridden, so its default 0
        // applies to every parameter.
        FrameLayout frame = new FrameLayout(parent.getContext());
        // Full width and height by content, so cards of different heights fit.
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ParamViewHolder(frame);
    }

    /**
     * The card is built again on every bind, so no listener of an earlier parameter is left on it.
     */
    @Override
    public void onBindViewHolder(@NonNull ParamViewHolder holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        // Clearing first keeps exactly one card in a reused frame.
        frame.removeAllViews();
        // The view returned by build is the card added to the frame.
        frame.addView(createView(frame, parameters.get(position)).build());
    }

    private ParamBaseView createView(ViewGroup container, Param param) {
        Context context = container.getContext();
        // A STRING parameter must be a ParamString and a BOOLEAN one a ParamBoolean, or the cast
        // throws ClassCastException.
        switch (param.getParamType()) {
            case STRING:
                return new ParamStringView(context, container, (ParamString) param);
            case BOOLEAN:
                return new ParamBooleanView(context, container, (ParamBoolean) param);
            case INTEGER:
                return new ParamValueView(context, container, param, R.layout.cards_params_item_int);
            case DOUBLE:
                return new ParamValueView(context, container, param, R.layout.cards_params_item_double);
            default:
                // Any type not listed above falls back to the null layout, which shows the string
                // value.
                return new ParamValueView(context, container, param, R.layout.cards_params_item_null);
        }
    }

    /**
     * Holds only the frame; its content is rebuilt in onBindViewHolder.
     */
    public static class ParamViewHolder extends RecyclerView.ViewHolder {
        public ParamViewHolder(FrameLayout itemView) {
            super(itemView);
        }
    }

    /**
     * A switch that sets the value as soon as it is toggled.
     */
    private static class ParamBooleanView extends ParamBaseView {
        private final ParamBoolean param;

        ParamBooleanView(Context context, ViewGroup containerView, ParamBoolean param) {
            super(context, containerView);
            this.param = param;
            // Inflated with attachToRoot false, so the card is not yet in the container;
            // onBindViewHolder adds it.
            paramView = LayoutInflater.from(context).inflate(R.layout.cards_params_item_boolean, containerView, false);
        }

        @Override
        public void buildSpecific() {
            CompoundButton value = paramView.findViewById(R.id.paramValue);
            // A null value shows as unchecked, since only Boolean.TRUE counts as checked.
            value.setChecked(Boolean.TRUE.equals(param.getValue()));
            // The listener is set after setChecked, so filling the switch does not write the value
            // back.
            value.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes into the shared parameter object, which getParameters then returns
                    // with the change.
                    param.setValue(isChecked);
                }
            });
        }

        @Override
        public Param getParam() {
            return param;
        }
    }

    /**
     * Shows the value as read-only text. KHubParamKey has no key of these types, so no editor is
     * offered.
     */
    private static class ParamValueView extends ParamBaseView {
        private final Param param;

        ParamValueView(Context context, ViewGroup containerView, Param param, int layout) {
            super(context, containerView);
            this.param = param;
            // The layout id picks the card for each type; every such layout must hold a TextView
            // with the id paramValue.
            paramView = LayoutInflater.from(context).inflate(layout, containerView, false);
        }

        @Override
        public void buildSpecific() {
            TextView value = paramView.findViewById(R.id.paramValue);
            // The text comes from getStringValue, so the parameter decides how its value is
            // formatted.
            value.setText(param.getStringValue());
        }

        @Override
        public Param getParam() {
            return param;
        }
    }
}
