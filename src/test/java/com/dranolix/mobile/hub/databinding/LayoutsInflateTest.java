/*
 * Turns every field of R.layout into a binding class name and calls that class's static inflate
 * with a themed inflater. Each failure is collected, so one broken layout does not hide the
 * others. Layouts with no binding class in this package are skipped, and so are the two that host
 * the navigation fragment. The test fails if any inflate failed or fewer than 108 bindings were
 * inflated.
 */
package com.dranolix.mobile.hub.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.dranolix.mobile.hub.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout inflates through its binding class, so a view a binding needs and a layout lacks fails. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            // Snake case becomes the binding name: "fragment_home" would give
            // com.dranolix.mobile.hub.databinding.FragmentHome, and "Binding" is appended below.
            StringBuilder name = new StringBuilder(getClass().getPackage().getName()).append('.');
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            if (layout.getName().equals("activity_main") || layout.getName().equals("app_bar_main")) {
                continue; // they host the navigation fragment: MainActivity's own test inflates them
            }
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName(name.append("Binding").toString());
            } catch (ClassNotFoundException libraryLayout) {
                continue;
            }
            try {
                Object binding = bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(binding);
                count++;
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflate threw, so the cause is recorded next to the
                // layout name.
                failures.add(layout.getName() + ": " + e.getCause());
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // The lower bound makes a run that skipped nearly everything fail, for example if binding
        // names stopped matching.
        assertTrue(String.valueOf(count), count >= 108);
    }
}
