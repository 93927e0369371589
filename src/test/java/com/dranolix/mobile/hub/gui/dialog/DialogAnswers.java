/*
 * A test queues one answer per expected dialog with expect, building them with press, ok or
 * tickAndOk. When the app's MainContext enters startLooper, this shadow takes the latest alert
 * dialog and notes its text in messages. It then applies the oldest queued answer and pumps the
 * main looper until the dialog closes or a message throws. adSeen reads and writes HomeFragment's
 * static flag by reflection. All state is static and lives for the whole test process, so each
 * test starts from expect, which clears both answers and messages.
 */
package com.dranolix.mobile.hub.gui.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dranolix.mobile.hub.gui.HomeFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's message dialogs block in MainContext.startLooper, a nested Looper.loop() that a
 * dialog's button ends by posting a message that throws. Robolectric takes such a throw for the
 * death of the main thread, so this shadow runs the nested loop itself, as Android does: the main
 * queue runs until a message throws. Before looping, the person answers the dialog just shown with
 * the next of the answers given to expect(). A dialog closed with no message to end its loop (the
 * advertising one) ends it as well, since otherwise nothing after it would ever run here.
 * The dialog's message (or the texts its own view shows, or its first button's label) is noted.
 * Test classes use it with @Config(shadows = DialogAnswers.class, instrumentedPackages = CONTEXT).
 */
@Implements(className = "com.dranolix.mobile.hub.context.MainContext", isInAndroidSdk = false)
public class DialogAnswers {

    /**
     * Robolectric must instrument this package, which is outside the Android SDK, before this
     * class can shadow MainContext in it.
     */
    public static final String CONTEXT = "com.dranolix.mobile.hub.context";

    /**
     * Answers are added at the tail and taken with poll from the head, so they apply in the order
     * given to expect.
     */
    private static final Deque<Consumer<AlertDialog>> answers = new ArrayDeque<>();
    private static final List<String> messages = new ArrayList<>();

    /** The answers to the next dialogs, in order; forgets earlier answers and messages. */
    @SafeVarargs
    public static void expect(Consumer<AlertDialog>... next) {
        answers.clear();
        messages.clear();
        Collections.addAll(answers, next);
    }

    /** What each dialog answered so far said (see the class comment), in order. */
    public static List<String> messages() {
        // A copy is returned so a list the caller holds does not change as later dialogs are
        // noted.
        return new ArrayList<>(messages);
    }

    public static boolean allAnswered() {
        return answers.isEmpty();
    }

    public static Consumer<AlertDialog> press(int which) {
        // AlertDialog.getButton returns null for a button the dialog lacks, so pressing a missing
        // button throws NullPointerException inside startLooper.
        return d -> d.getButton(which).performClick();
    }

    public static Consumer<AlertDialog> ok() {
        return press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Ticks the dialog's check box, then presses its positive button. */
    public static Consumer<AlertDialog> tickAndOk(int checkBoxId) {
        return d -> {
            ((CheckBox) d.findViewById(checkBoxId)).setChecked(true);
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        };
    }

    /** Sets whether this process has already shown home's advertising (it shows once per process). */
    public static void adSeen(boolean seen) throws ReflectiveOperationException {
        // The field is static, so the instance argument is null.
        adSeenField().set(null, seen);
    }

    /** Whether home has asked for its advertising in this process. */
    public static boolean adSeen() throws ReflectiveOperationException {
        return adSeenField().getBoolean(null);
    }

    private static java.lang.reflect.Field adSeenField() throws ReflectiveOperationException {
        // The field is looked up by name, so renaming advAlreadySeen in HomeFragment breaks both
        // adSeen methods.
        java.lang.reflect.Field f = HomeFragment.class.getDeclaredField("advAlreadySeen");
        f.setAccessible(true);
        return f;
    }

    /** The texts a dialog's own view shows, one after another. */
    private static String texts(View view) {
        // Button labels are left out, and each non-empty text ends with a space; a title "Hello"
        // and a body "World" give "Hello World ", which startLooper trims.
        if (view instanceof TextView && !(view instanceof Button)) {
            CharSequence text = ((TextView) view).getText();
            return text.length() > 0 ? text + " " : "";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof test runs in the loop condition, so a view that is neither text nor a
        // group adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Implementation
    protected void startLooper() {
        // This relies on the dialog that made MainContext call startLooper being the most recent
        // alert dialog shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence message = shadowOf(dialog).getMessage();
        // The text comes from the first of these that is non-empty: the dialog's message, then the
        // texts in its custom view, then its positive button label.
        String text = message != null && message.length() > 0 ? message.toString() : texts(shadowOf(dialog).getView()).trim();
        text = text.isEmpty() ? dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString() : text;
        // The check comes before anything is recorded, so an unexpected dialog fails the test with
        // its own text in the message.
        if (answers.isEmpty()) {
            throw new AssertionError("no answer for the dialog \"" + text + "\"");
        }
        messages.add(text);
        // The answer is applied before looping, because pressing the button is what posts the
        // message that ends this loop.
        answers.poll().accept(dialog);
        try {
            // Each pass runs 50 ms of queued main-thread work and then sleeps 10 ms of real time
            // so background threads can deliver results; the loop ends when the dialog closes or
            // when a message throws.
            while (dialog.isShowing()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
        } catch (RuntimeException e) {
            // the dialog's message: its loop ends here
        } catch (InterruptedException e) {
            // The interrupt flag is restored because catching InterruptedException clears it.
            Thread.currentThread().interrupt();
        }
    }
}
