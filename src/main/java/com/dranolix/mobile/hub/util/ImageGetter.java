package com.dranolix.mobile.hub.util;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.dranolix.mobile.hub.context.MainContext;

/*This class allows loading local image inside a string html container*/
public class ImageGetter implements Html.ImageGetter {

    @Override
    public Drawable getDrawable(String source) {
        // Looks in the app's own drawables first, then in the framework "android" package.
        int id = MainContext.getInstance().getMainActivity().getResources().getIdentifier(source,
                "drawable", MainContext.getInstance().getMainActivity().getPackageName());
        if (id == 0) {
            // the drawable resource wasn't found in our package, maybe it is a stock android drawable?
            id = MainContext.getInstance().getMainActivity().getResources().getIdentifier(source,
                    "drawable", "android");
        }
        if (id == 0) {
            // prevent a crash if the resource still can't be found
            return null;
        } else {
            Drawable d = MainContext.getInstance().getMainActivity().getResources().getDrawable(id, null);
            // Without bounds a Drawable has zero size and draws nothing inside the text.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }
    }
}
