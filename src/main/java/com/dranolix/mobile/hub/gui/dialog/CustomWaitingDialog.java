/*
 * Shows one waiting box at a time: a title over an indeterminate spinner beside a message, built
 * in code as an AlertDialog. The public static methods go through a single instance made on first
 * use, whose progressDialog field is shared by show, close, hide and the cancel toggles. Building,
 * closing and hiding are posted to the UI thread of MainContext's activity, so they run after the
 * call returns when it is made from another thread. A listener passed to show is told when the
 * user cancels the box.
 */
package com.dranolix.mobile.hub.gui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranolix.mobile.hub.context.MainContext;

public class CustomWaitingDialog {
    /**
     * The single shared instance, made on first use by getInstance and never replaced.
     */
    private static CustomWaitingDialog waitingDialog;
    /**
     * Holds the newest box, or null when none has been built or after close has run. It is set and
     * cleared on the UI thread.
     */
    private AlertDialog progressDialog;

    private CustomWaitingDialog() {
    }

    public static void close() {
        CustomWaitingDialog waitingDialog = getInstance();
        waitingDialog.closeWaitingBox();
    }

    private void closeWaitingBox() {
        MainContext mainContext = MainContext.getInstance();
        // The dismiss is posted to the activity's UI thread because Android dialogs must be
        // handled there.
        mainContext.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Acts on any existing box, shown or hidden. The reference is then cleared even if
                // dismiss throws, so isShowing reports false afterwards.
                if (progressDialog != null) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog = null;
                }
            }
        });
    }

    /**
     * Turns off the negative button of the current box. When no box exists, it does nothing.
     */
    public static void disableCancel() {
        CustomWaitingDialog waitingDialog = getInstance();
        waitingDialog.setEnableCancel(false);
    }

    public static void enableCancel() {
        CustomWaitingDialog waitingDialog = getInstance();
        waitingDialog.setEnableCancel(true);
    }

    private static CustomWaitingDialog getInstance() {
        if (waitingDialog == null) {
            waitingDialog = new CustomWaitingDialog();
        }
        return waitingDialog;
    }

    public static void hide(boolean hide) {
        CustomWaitingDialog waitingDialog = getInstance();
        waitingDialog.hideWaitingBox(hide);
    }

    /**
     * Reads the field on the caller's thread. Called off the UI thread just after show, it can
     * report false because the posted build may not have run yet.
     */
    public static boolean isShowing() {
        CustomWaitingDialog waitingDialog = getInstance();
        return waitingDialog.isWaitingBoxShowing();
    }

    private boolean isWaitingBoxShowing() {
        if (progressDialog == null) {
            return false;
        } else {
            return isWaitingProgressDialogBoxShowing();
        }
    }

    private boolean isWaitingProgressDialogBoxShowing() {
        if (progressDialog == null) {
            return false;
        } else {
            return progressDialog.isShowing();
        }
    }

    private void setEnableCancel(boolean enable) {
        if (progressDialog != null) {
            // Runs on the caller's thread rather than being posted, and acts only when a box
            // exists.
            progressDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(enable);
        }
    }

    /**
     * Resolves both string resources with the given context before delegating. The close flag is
     * passed on as cancelable, and back press stays able to cancel.
     */
    public static void show(Context context, int resourceTitle, int messageText, boolean close, CustomWaitingDialogListener customWaitingDialogListener) {
        String title = context.getResources().getString(resourceTitle);
        String text = context.getResources().getString(messageText);
        show(context, title, text, close, customWaitingDialogListener, true);
    }

    /**
     * Resolves the message resource and shows it with no title text through the five-argument
     * overload, so back press can cancel the box.
     */
    private static void show(Context context, int messageText, boolean cancelable, CustomWaitingDialogListener listener) {
        String msg = context.getResources().getString(messageText);
        CustomWaitingDialog.show(context, "", msg, cancelable, listener);
    }

    public static void show(Context context, String title, String messageText, boolean cancelable, CustomWaitingDialogListener customWaitingDialogListener) {
        show(context, title, messageText, cancelable, customWaitingDialogListener, true);
    }

    /**
     * hasCancel decides whether back press may dismiss the box, and with it cancelable whether an
     * outside tap may too.
     */
    public static void show(Context context, String title, String messageText, boolean cancelable, CustomWaitingDialogListener customWaitingDialogListener, boolean hasCancel) {
        CustomWaitingDialog waitingDialog = getInstance();
        waitingDialog.showWaitingBox(context, title, messageText, cancelable, customWaitingDialogListener, hasCancel);
    }

    /**
     * Passes hasCancel false, so neither back press nor an outside tap cancels the box, whatever
     * cancelable says. The box is removed by close.
     */
    public static void showProgressDialog(Context context, String title, String messageText, boolean cancelable, CustomWaitingDialogListener customWaitingDialogListener) {
        show(context, title, messageText, cancelable, customWaitingDialogListener, false);
    }

    /**
     * Every call builds a new dialog and overwrites the stored reference, so close and hide only
     * reach the newest box. The listener hears of a cancel.
     */
    private void showWaitingBox(final Context context, final String title, final String message, final boolean cancelable, final CustomWaitingDialogListener customWaitingDialogListener, final boolean hasCancel) {
        MainContext mainContext = MainContext.getInstance();
        mainContext.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The content is a horizontal row with the spinner first and the message text
                // after it; the title is set on the dialog itself.
                LinearLayout hbox = new LinearLayout(context);
                hbox.setOrientation(LinearLayout.HORIZONTAL);
                hbox.setPadding(2, 30, 30, 30);
                hbox.setGravity(Gravity.LEFT);
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp2.gravity = Gravity.CENTER;
                hbox.setLayoutParams(lp2);
                ProgressBar pb = new ProgressBar(context);
                pb.setIndeterminate(true);
                pb.setPadding(0, 0, 30, 0);
                pb.setLayoutParams(lp2);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                TextView txt = new TextView(context);
                txt.setText(message);
                txt.setTextColor(Color.parseColor("#000000"));
                txt.setLayoutParams(lp);
                hbox.addView(pb);
                hbox.addView(txt);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title);
                // With hasCancel false, back press cannot cancel the box. Outside taps are set
                // separately below.
                builder.setCancelable(hasCancel);
                builder.setView(hbox);
                if (customWaitingDialogListener != null) {
                    // Fires when the box is cancelled by back press or an outside tap. A dismiss
                    // through close does not trigger it, because dismiss is not a cancel.
                    builder.setOnCancelListener(dialog -> customWaitingDialogListener.cancel());
                }
                progressDialog = builder.create();
                // Both flags must be true. For example, cancelable true with hasCancel false gives
                // false, so an outside tap does nothing.
                progressDialog.setCanceledOnTouchOutside(cancelable && hasCancel);
                progressDialog.show();
                // Copies the current window attributes and then sets both width and height to wrap
                // content, so the box sizes to its row.
                if (progressDialog.getWindow() != null) {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(progressDialog.getWindow().getAttributes());
                    layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    progressDialog.getWindow().setAttributes(layoutParams);
                }
            }
        });
    }

    /**
     * Public instance method, reached through the singleton by the static hide.
     */
    public void hideWaitingBox(final boolean hide) {
        MainContext mainContext = MainContext.getInstance();
        mainContext.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    // isShowing here is the static method, which reads this same singleton's box.
                    // Only hide true with a showing box hides it. Hide false, or hide true on a
                    // box that is already hidden, calls show.
                    if (hide && isShowing()) {
                        progressDialog.hide();
                    } else {
                        progressDialog.show();
                    }
                }
            }
        });
    }
}
