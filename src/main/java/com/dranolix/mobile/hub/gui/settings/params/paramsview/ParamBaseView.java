/*
 * Builds the row view for one settings parameter. build puts the translated parameter name into
 * the paramName label, then calls buildSpecific so the subclass can fill in the value, and returns
 * the same paramView. A subclass must assign paramView before build is called. The Context is kept
 * for subclasses through getContext.
 */
package com.dranolix.mobile.hub.gui.settings.params.paramsview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.settings.params.ParamView;
import com.dranolix.mobile.hub.params.Param;
import com.dranolix.mobile.hub.util.TranslationUtil;

/**
 * Base of the views of one parameter. A subclass inflates its cards_params_item_* layout into
 * paramView against containerView, without attaching it, and fills the value in buildSpecific.
 * build also puts the translated name in the paramName label.
 */
public abstract class ParamBaseView implements ParamView {
    protected View paramView;
    private final Context context;

    public ParamBaseView(Context context, ViewGroup containerView) {
        this.context = context;
    }

    /**
     * Reads the label text with the parameter's key, looked up through TranslationUtil.
     * buildSpecific runs after the name is set, so it sees a view that already has its label.
     */
    public View build() {
        TextView name = paramView.findViewById(R.id.paramName);
        name.setText(TranslationUtil.getStringByMessageId(getParam().getKey().getKey()));
        buildSpecific();
        return paramView;
    }

    public abstract void buildSpecific();

    public abstract Param getParam();

    public Context getContext() {
        return context;
    }
}
