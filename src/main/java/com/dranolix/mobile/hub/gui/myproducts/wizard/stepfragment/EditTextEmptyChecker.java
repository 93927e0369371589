/*
 * Reports whether an EditText holds no characters; spaces alone count as text.
 */
package com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment;

import android.widget.EditText;

public final class EditTextEmptyChecker {
    public static boolean isEmpty(EditText field) {
        return field.getText().toString().isEmpty();
    }
}
