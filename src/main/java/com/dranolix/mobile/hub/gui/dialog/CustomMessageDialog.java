package com.dranolix.mobile.hub.gui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.text.HtmlCompat;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.DpConverter;
import com.dranolix.mobile.hub.gui.advertising.AdvertisingDialogOnClickListener;
import com.dranolix.mobile.hub.gui.eulaprivacy.EulaPrivacyShow;
import com.dranolix.mobile.hub.gui.support.SendAttachmentEnum;
import com.dranolix.mobile.hub.util.ImageGetter;
import com.dranolix.mobile.hub.util.ImageUtil;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.dranolix.mobile.hub.util.display.DisplayUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The CustomMessageDialog class provides some functions to show different custom message dialogs.
 */
public class CustomMessageDialog
{
    private AlertDialog alertDialog;
    /**
     * Result of the last blocking dialog. Only button listeners write it and nothing resets it. A
     * dialog closed without such a listener therefore returns the value the previous dialog left,
     * which is null before any dialog has set it.
     */
    private CustomMessageDialogReturn ret;
    /**
     * Text result of the edit dialogs, shared the same way as ret. Only showEditPhoneCampDialog
     * clears it before showing.
     */
    private String inputRet;

    /**
     * Created once and never replaced, so ret, inputRet, alertDialog and handler are shared by
     * every dialog this class shows.
     */
    private static CustomMessageDialog customMessageDialog = null;

    /**
     * One handler per instance. Because the class is a singleton, every dialog posts to this same
     * handler, whichever dialog is open.
     */
    private final IncomingHandler handler = new IncomingHandler(Looper.getMainLooper());

    /**
     * For the cancelable blocking dialogs: back or an outside touch stores CANCEL and posts the
     * message that ends startLooper.
     */
    private final DialogInterface.OnCancelListener cancelStoresCancel = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            ret = CustomMessageDialogReturn.CANCEL;
            final Message msg = Message.obtain();
            getHandler().sendMessage(msg);
        }
    };

    /**
     * Private constructor of the CustomMessageDialog class.
     */
    private CustomMessageDialog(){

    }

    private void prepareLooper()
    {
        // Methods reached through show() call this before building their dialog.
        MainContext.getInstance().prepareLooper();
    }

    private void startLooper()
    {
        // Every blocking method calls this after its dialog is shown and reads its result only
        // once it returns. The countdown, advertising, attachment, comparative, notice and EULA
        // dialogs call it without a prior prepareLooper.
        MainContext.getInstance().startLooper();
    }

    /**
     * Always bound to the main looper, whatever thread creates it, so posted messages are always
     * handled on the main thread.
     */
    public static class IncomingHandler extends Handler
    {
        public IncomingHandler(Looper mainLooper)
        {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg)
        {
            // Every message that reaches this handler throws a RuntimeException on the main
            // thread, and nothing else happens here. The blocking dialogs post an empty message
            // from their button listeners for this effect. Giving handleMessage a normal body
            // changes how every blocking dialog ends.
            throw new RuntimeException();
        }
    }

    /**
     * Method returns the instance of this CustomMessageDialog-class.
     * @return instance of this CustomMessageDialog-class.
     */
    public static CustomMessageDialog getInstance()
    {
        // Lazy creation without locking. A single instance is guaranteed only while all calls come
        // from one thread.
        if(customMessageDialog == null)
        {
            customMessageDialog = new CustomMessageDialog();
        }

        return customMessageDialog;
    }

    /**
     * Method to close the currently opened alertDialog, if any.
     */
    public void close()
    {
        // Only dialogs stored in alertDialog can be closed here. The error, info, countdown,
        // advertising, attachment, comparative, notice and EULA dialogs are kept in locals and are
        // not reached. The field is never cleared, so it may still point at a dialog that has
        // already closed.
        if(alertDialog != null)
        {
            alertDialog.dismiss();
        }
    }

    /**
     * Method to show a specific customDialog.
     * @param type type of the custom alert which should be showed.
     * @param activity current activity.
     * @param title text for the title of the custom alert.
     * @param msg text for the message of the custom alert.
     * @return a generic return value for user interaction with the displayed custom alert.
     */
    private CustomMessageDialogReturn show(CustomMessageDialogType type, Activity activity, String title, String msg)
    {
        // The listener overload skips this call because it never waits. Every overload that
        // returns a user choice prepares the looper first.
        prepareLooper();
        // WARNING and ERROR show the same plain OK dialog as OK. Types without a branch here show
        // nothing and return null.
        if(type == CustomMessageDialogType.YES_NO) {
            return showYesNoDialog(activity, title, msg);
        }else if(type == CustomMessageDialogType.YES_NO_CANCEL){
            return showYesNoCancelDialog(activity, title, msg);
        }else if(type == CustomMessageDialogType.OK_CANCEL){
            // The empty text makes showOkCancelDialog fall back to the default OK label key.
            return showOkCancelDialog(activity, title, msg, "");
        }else if(type == CustomMessageDialogType.CANCEL){
            return showCancelDialog(activity, title, msg);
        }else if(type == CustomMessageDialogType.OK){
            return showOkDialog(activity, title, msg);
        }else if(type == CustomMessageDialogType.WARNING){
            return showOkDialog(activity, title, msg);
        }else if(type == CustomMessageDialogType.ERROR){
            return showOkDialog(activity, title, msg);
        }else if(type == CustomMessageDialogType.INFO){
            return showInfoDialog(activity, title, msg, TranslationUtil.getStringByMessageId("dialog_option_ok"));
        }else{
            return null;
        }

    }

    /**
     * Method to show a specific customDialog.
     * @param type type of the custom alert which should be showed.
     * @param activity current activity.
     * @param title text for the title of the custom alert.
     * @param msg text for the message of the custom alert.
     * @param redId reference to an image resource, or null.
     * @return a generic return value for user interaction with the displayed custom alert.
     */
    private CustomMessageDialogReturn show(CustomMessageDialogType type, Activity activity, String title, String msg, Integer redId)
    {
        prepareLooper();
        if(type == CustomMessageDialogType.OK_CANCEL) {
            return showOkCancelDialog(activity, title, msg, redId);
        }else if(type == CustomMessageDialogType.OK){
            return showOkDialog(activity, title, msg, redId);
        }

        return null;
    }

    /**
     * Method to show a specific customDialog.
     * @param type type of the custom alert which should be showed.
     * @param activity current activity.
     * @param title text for the title of the custom alert.
     * @param msg text for the message of the custom alert.
     * @param text text for the ok button of the custom alert.
     * @return a generic return value for user interaction with the displayed custom alert.
     */
    private CustomMessageDialogReturn show(CustomMessageDialogType type, Activity activity, String title, String msg, String text, int timerDismiss)
    {
        // showBuyDialog and the text variant of showOkCancelDialog call prepareLooper again, so
        // BUY and OK_CANCEL through this overload call it twice.
        prepareLooper();
        if(type == CustomMessageDialogType.ERROR){
            // ERROR and INFO use text as the button label exactly as given. BUY and OK_CANCEL
            // treat a non-empty text as a translation id and an empty one as the default OK key.
            return showErrorDialog(activity, title, msg, text);
        }else if(type == CustomMessageDialogType.INFO){
            return showInfoDialog(activity, title, msg, text);
        }else if(type == CustomMessageDialogType.OK_CANCEL) {
            return showOkCancelDialog(activity, title, msg, text);
        }else if(type == CustomMessageDialogType.BUY){
            return showBuyDialog(activity, title, msg, text);
        }else if(type == CustomMessageDialogType.OK){
            return showOkDialog(activity, title, msg);
        }else{
            return null;
        }
    }

    /**
     * Method to show a specific customDialog.
     * @param type type of the custom alert which should be showed.
     * @param activity current activity.
     * @param title text for the title of the custom alert.
     * @param msg text for the message of the custom alert.
     * @param text initial text of the input field.
     * @return the text entered by the user, or null.
     */
    private String show(CustomMessageDialogType type, Activity activity, String title, String msg, String text)
    {
        prepareLooper();
        // Returns the entered text. It returns null on cancel, for a phone number that is not
        // accepted, and for any other type.
        if(type == CustomMessageDialogType.EDIT_CAMP){
            return showEditCampDialog(activity, title, msg, text);
        }else if(type == CustomMessageDialogType.EDIT_PHONE_CAMP){
            return showEditPhoneCampDialog(activity, title, msg, text);
        }else{
            return null;
        }

    }

    /**
     * Method to show a specific customDialog.
     * @param type type of the custom alert which should be showed.
     * @param activity current activity.
     * @param title text for the title of the custom alert.
     * @param msg text for the message of the custom alert.
     * @param customMessageDialogListener listener notified about the pressed button.
     */
    private void show(CustomMessageDialogType type, Activity activity, String title, String msg, CustomMessageDialogListener customMessageDialogListener)
    {
        // Separate ifs, but the types are distinct, so at most one dialog opens, and types without
        // a branch open none. None of these wait: the call returns at once and the choice arrives
        // through the listener.
        if(type == CustomMessageDialogType.YES_NO) {
            showYesNoDialog(activity, title, msg, customMessageDialogListener);
        }

        if(type == CustomMessageDialogType.YES_NO_CANCEL)
        {
            showYesNoCancelDialog(activity, title, msg, customMessageDialogListener);
        }

        if(type == CustomMessageDialogType.OK_CANCEL) {
            showOkCancelDialog(activity, title, msg, customMessageDialogListener);
        }

        if(type == CustomMessageDialogType.CANCEL)
        {
            showCancelDialog(activity, title, msg, customMessageDialogListener);
        }

        if(type == CustomMessageDialogType.OK)
        {
            showOkDialog(activity, title, msg, customMessageDialogListener);
        }
    }

    /**
     * Show countdown.
     *
     * @param activity  the activity.
     * @param title     the title.
     * @param message   the message.
     * @param timeLimit the time limit.
     * @return the custom message dialog return.
     */
    public static CustomMessageDialogReturn showCountdown(Activity activity,final String title, final String message, final int timeLimit)
    {
        // Goes straight to showCountdownDialog, not through show, so prepareLooper is not called
        // for the countdown.
        return getInstance().showCountdownDialog(activity,title,message, timeLimit);
    }

    /**
     * Show countdown dialog.
     *
     * @param activity  the activity.
     * @param title     the title.
     * @param message   the message.
     * @param timeLimit the time limit.
     * @return the custom message dialog return.
     */
    private CustomMessageDialogReturn showCountdownDialog(Activity activity, final String title, final String message, final int timeLimit) {
        // The cancel button has no listener of its own; every dismissal posts the message through
        // the dismiss listener. Nothing in this dialog
        // writes ret; the value returned is the one an earlier dialog left. The message set on the
        // builder makes the message view part of the layout, and onTick replaces its text later.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(android.R.string.cancel, null)
                .create();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(final DialogInterface dialogInterface) {
                // The timer starts when the dialog becomes visible and ticks every 100 ms.
                // Cancelling the dialog does not stop it, hence the isShowing check in onFinish.
                new CountDownTimer(timeLimit, 100) {
                    @Override
                    public void onFinish() {
                        if (((AlertDialog) dialogInterface).isShowing()) {
                            dialogInterface.dismiss();
                        }
                    }

                    // toSeconds truncates. With 5000 ms the first tick, a few milliseconds in,
                    // shows 4, and anything under 1000 ms shows 0. Each tick rebuilds the text
                    // from the original message, so numbers do not pile up.
                    @Override
                    public void onTick(long millisUntilFinished) {
                        ((AlertDialog) dialogInterface).setMessage(
                                String.format(Locale.getDefault(),
                                "%s",
                                message + " " + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))

                        );
                    }
                }.start();
            }
        });
        dialog.show();
        startLooper();
        return ret;
    }


    /**
     * Show dialog.
     *
     * @param type     the type of the alert.
     * @param activity the activity.
     * @param title    the title.
     * @param msg      the message.
     * @return the custom message dialog return.
     */
    public static CustomMessageDialogReturn showDialog(CustomMessageDialogType type, Activity activity, String title, String msg)
    {
        return getInstance().show(type, activity, title, msg);
    }

    /**
     * Show dialog.
     *
     * @param type           the type of the alert.
     * @param activity       the activity.
     * @param title          the title.
     * @param msg            the message.
     * @param redIdMessageId the red id.
     * @return the custom message dialog return.
     */
    public static CustomMessageDialogReturn showDialog(CustomMessageDialogType type, Activity activity, String title, String msg, Integer redIdMessageId)
    {
        // A literal null as the fifth argument does not compile, because it matches the Integer,
        // String and listener overloads alike; cast it to pick one. A null Integer through this
        // overload shows only the title, with no image and no message.
        return getInstance().show(type, activity, title, msg, redIdMessageId);
    }

    /**
     * Show dialog.
     *
     * @param type           the type.
     * @param activity       the activity.
     * @param title          the title.
     * @param msg            the message.
     * @param buttonText     the button text.
     * @param timerDismiss   the timer dismiss.
     * @return the custom message dialog return.
     */
    public static CustomMessageDialogReturn showDialog(CustomMessageDialogType type, Activity activity, String title, String msg, String buttonText, int timerDismiss)
    {
        // buttonText is a translation id for BUY and OK_CANCEL and a literal label for ERROR and
        // INFO. A null buttonText throws on isEmpty for BUY and OK_CANCEL.
        return getInstance().show(type, activity, title, msg, buttonText, timerDismiss);
    }

    /**
     * Show dialog.
     *
     * @param type           the type.
     * @param activity       the activity.
     * @param title          the title.
     * @param msg            the message.
     * @param buttonText     the button text.
     * @return the message.
     */
    public static String showDialog(CustomMessageDialogType type, Activity activity, String title, String msg, String buttonText)
    {
        return getInstance().show(type, activity, title, msg, buttonText);
    }

    /**
     * Show dialog.
     *
     * @param type                      the type.
     * @param activity                  the activity.
     * @param title                     the title.
     * @param msg                       the message.
     * @param customMessageDialogListener the dialog listener.
     */
    public static void showDialog(CustomMessageDialogType type, Activity activity, String title, String msg, CustomMessageDialogListener customMessageDialogListener)
    {
        // Non-blocking: returns before the user answers.
        getInstance().show(type, activity, title, msg, customMessageDialogListener);
    }

    /**
     * Show advertising dialog.
     *
     * @param activity           the activity.
     * @param dialogListener     the dialog listener.
     * @param advertisementTitle the advertisement title.
     * @param advertisementImage the advertisement image.
     * @param gravity            the gravity.
     * @return the boolean.
     */
    public static boolean showImageAdvertisingDialog(Activity activity, AdvertisingDialogOnClickListener dialogListener, String advertisementTitle, String advertisementImage, int gravity)
    {
        // Always true once shown; it does not report the pressed button.
        return getInstance().showAdvertisingDialog(activity, dialogListener, advertisementTitle, advertisementImage, gravity);
    }

    /**
     * Method to show a new information alertDialog on current ui.
     * @param activity current activity
     * @param title information title
     * @param msg information message
     * @return YES_OR_OK if ok button is pressed
     */
    public static CustomMessageDialogReturn showInfo(Activity activity, String title, String msg){
        return getInstance().show(CustomMessageDialogType.INFO, activity, title, msg);
    }

    /**
     * Method to show a new warning alertDialog on current ui.
     * @param activity current activity
     * @param title warning title
     * @param msg warning message
     * @return YES_OR_OK if ok button is pressed
     */
    public static CustomMessageDialogReturn showWarning(Activity activity, String title, String msg){
        // A null message counts as acknowledged without showing anything; an empty message still
        // opens the dialog.
        if(msg == null){
            return CustomMessageDialogReturn.YES_OR_OK;
        }
        return getInstance().show(CustomMessageDialogType.WARNING, activity, title, msg);
    }

    /**
     * Method to show a new error alertDialog on current ui.
     * @param activity current activity
     * @param title error title
     * @param msg error message
     * @return YES_OR_OK if ok button is pressed
     */
    public static CustomMessageDialogReturn showError(Activity activity, String title, String msg){
        // A null message counts as acknowledged without showing anything; an empty message still
        // opens the dialog.
        if(msg == null){
            return CustomMessageDialogReturn.YES_OR_OK;
        }
        return getInstance().show(CustomMessageDialogType.ERROR, activity, title, msg);
    }

    /**
     * Show user remember notice dialog.
     *
     * @param activity   the activity.
     * @param title      the title.
     * @param msg        the message.
     * @param startPoint the start point.
     * @return the boolean.
     */
    public static boolean showUserRememberNoticeDialog(Activity activity, String title, String msg, int startPoint)
    {
        // Returns true only when OK is pressed with the don't-show-again box checked.
        return getInstance().showRememberNoticeDialog(activity, title, msg, startPoint);
    }

    /**
     * Show select attachment dialog.
     *
     * @param activity   the activity.
     * @param title      the title.
     * @param msg        the message.
     * @param startPoint the start point.
     * @return the send attachment enum.
     */
    public static SendAttachmentEnum showSelectAttachmentDialog(Activity activity, String title, String msg, int startPoint)
    {
        // Returns the attachment kind picked, or null if none was recorded.
        return getInstance().showAttachmentDialog(activity, title, msg, startPoint);
    }

    /**
     * Show select comparative dialog.
     *
     * @param activity           the activity.
     * @param keylineCode        the keyline code.
     * @param manufacturerName   the manufacturer name.
     * @param articleCode        the article code.
     * @param bookmarked         the bookmarked.
     * @param frontImagePath     the front image path.
     * @param side1Or2ImagePaths the side 1 or 2 image paths.
     * @return the boolean.
     */
    public static boolean showSelectComparativeDialog(Activity activity, String keylineCode, String manufacturerName, String articleCode, boolean bookmarked, String frontImagePath, String side1Or2ImagePaths)
    {
        // Always true; the user's action is not reported.
        return getInstance().showComparativeDialog(activity, keylineCode, manufacturerName, articleCode, bookmarked, frontImagePath, side1Or2ImagePaths);
    }

    /**
     * Method to show the YES_NO dialog with given title and message.
     * @param activity current activity.
     * @param title dialog title.
     * @param msg dialog message.
     * @return the custom message dialog return.
     */
    private CustomMessageDialogReturn showYesNoDialog(Activity activity, String title, String msg) {
        // "No" sits on the neutral button here but on the negative button in the yes/no/cancel
        // variant, so its place in the button bar differs between the two.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.select_dialog );

        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog_option_yes"), new DialogInterface.OnClickListener()
        {
            /**
             * Event on push 'yes'.
             * @param dialog the dialog.
             * @param which on positive.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                // ret is stored before the message is posted because the caller reads ret after
                // startLooper returns. The empty message itself carries no data.
                ret = CustomMessageDialogReturn.YES_OR_OK;
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        builder.setNeutralButton(TranslationUtil.getStringByMessageId("dialog_option_no"), new DialogInterface.OnClickListener()
        {
            /**
             * On click.
             * @param dialog the dialog.
             * @param which on negative.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                ret = CustomMessageDialogReturn.NO;
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        // Not cancelable, so only a button can close it. A back press would close it without
        // setting ret or posting a message.
        builder.setCancelable(false);

        // Kept in alertDialog so close() can dismiss it.
        alertDialog = builder.show();
        startLooper();

        return ret;
    }

    /**
     * Show yes no cancel dialog.
     *
     * @param activity the activity.
     * @param title    the title.
     * @param msg      the message.
     * @return the custom message dialog return.
     */
    private CustomMessageDialogReturn showYesNoCancelDialog(Activity activity, String title, String msg)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.select_dialog );

        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog_option_yes"), new DialogInterface.OnClickListener()
        {
            /**
             * Event on push 'yes'.
             * @param dialog the dialog.
             * @param which on positive.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                ret = CustomMessageDialogReturn.YES_OR_OK;
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog_option_no"), new DialogInterface.OnClickListener()
        {
            /**
             * Event on push 'no'.
             * @param dialog the dialog.
             * @param which on negative.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                ret = CustomMessageDialogReturn.NO;
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        builder.setNeutralButton(TranslationUtil.getStringByMessageId("dialog_option_cancel"), new DialogInterface.OnClickListener()
        {
            /**
             * Cancel the dialog.
             * @param dialog the dialog.
             * @param which on neutral.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                ret = CustomMessageDialogReturn.CANCEL;
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        builder.setCancelable(false);

        alertDialog = builder.show();
        startLooper();

        return ret;
    }

    /**
     * Show yes no dialog.
     *
     * @param activity                  the activity.
     * @param title                     the title.
     * @param msg                       the message.
     * @param customMessageDialogListener the dialog listener.
     */
    private void showYesNoDialog(Activity activity, String title, String msg, CustomMessageDialogListener customMessageDialogListener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.select_dialog );

        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog_option_yes"), new DialogInterface.OnClickListener()
        {
            /**
             * Ok/yes pressed.
             * @param dialog the dialog.
             * @param which on positive.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                // Called on the main thread from the click, so the listener must not be null.
                customMessageDialogListener.onClickYesOk();
            }
        });

        builder.setNeutralButton(TranslationUtil.getStringByMessageId("dialog_option_no"), new DialogInterface.OnClickListener()
        {
            /**
             * No button.
             * @param dialog the dialog.
             * @param which on neutral.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                customMessageDialogListener.onClickNo();
            }
        });

        // Not cancelable, so the user can close it only through a button and the listener always
        // hears the choice. close() dismisses it without calling the listener.
        builder.setCancelable(false);

        alertDialog = builder.show();
    }

    /**
     * Show yes no cancel dialog.
     *
     * @param activity                  the activity.
     * @param title                     the title.
     * @param msg                       the message.
     * @param customMessageDialogListener the dialog listener.
     */
    private void showYesNoCancelDialog(Activity activity, String title, String msg, CustomMessageDialogListener customMessageDialogListener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.select_dialog );

        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog_option_yes"), new DialogInterface.OnClickListener()
        {
            /**
             * Ok pressed.
             * @param dialog the dialog.
             * @param which on positive.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                customMessageDialogListener.onClickYesOk();
            }
        });

        builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog_option_no"), new DialogInterface.OnClickListener()
        {
            /**
             * No pressed.
             * @param dialog the dialog.
             * @param which on negative.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                customMessageDialogListener.onClickNo();
            }
        });

        builder.setNeutralButton(TranslationUtil.getStringByMessageId("dialog_option_cancel"), new DialogInterface.OnClickListener()
        {
            /**
             * Cancel pressed.
             * @param dialog the dialog.
             * @param which on neutral.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                customMessageDialogListener.onClickCancel();
            }
        });

        builder.setCancelable(false);

        alertDialog = builder.show();
    }

    /**
     * Show ok cancel dialog.
     *
     * @param activity the activity.
     * @param title    the title.
     * @param msg      the message.
     * @param redId    the red id.
     * @return the custom message dialogreturn.
     */
    private CustomMessageDialogReturn showOkCancelDialog(Activity activity, String title, String msg, Integer redId)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.select_dialog );

        builder.setTitle(title);
        // With a null redId neither the image nor the message is set, so msg is ignored. With an
        // image, msg is looked up as a translation id rather than shown as it is.
        if(redId != null) {
            ImageView imageView = new ImageView(activity.getApplicationContext());
            imageView.setImageResource(redId);
            builder.setView(imageView);

            String localized_text = TranslationUtil.getStringByMessageId(msg);
            builder.setMessage(localized_text);
        }

        String localized_ok = TranslationUtil.getStringByMessageId("dialog.option.ok");

        builder.setPositiveButton(localized_ok, new DialogInterface.OnClickListener()
        {
            /**
             * Ok pressed.
             * @param dialog the dialog.
             * @param which on positive.
             */
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                ret = CustomMessageDialogReturn.YES_OR_OK;
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        String localized_cancel = TranslationUtil.getStringByMessageId("dialog.option.cancel");

        builder.setNeutralButton(localized_cancel, new DialogInterface.OnClickListener()
        {
            /**
             * Cancel pressed.
             * @param dialog the dialog.
             * @param which on neutral.
             */
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                ret = CustomMessageDialogReturn.CANCEL;
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        builder.setCancelable(false);

        alertDialog = builder.show();
        startLooper();

        return ret;
    }

    private IncomingHandler getHandler(){
        return handler;
    }

    /**
     * Show custom message dialog return.
     *
     * @param activity   the activity.
     * @param title      the title.
     * @param message    the message.
     * @param buttonText the button text.
     * @return the custom message dialog return.
     */
    private CustomMessageDialogReturn showBuyDialog(Activity activity, String title, String message, String buttonText) {
        prepareLooper();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.select_dialog_buy );

        //Customize the title of the dialog
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        // Padding is in raw pixels, while setTextSize takes scaled pixels.
        titleView.setPadding(10,10,10,10); // set padding for title

        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(activity.getResources().getColor(R.color.neutral_dark_middle, null));
        titleView.setTextSize(20);

        builder.setCustomTitle(titleView);



        //Customize the message of the dialog
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView.setTextSize(16);

        builder.setView(messageView);

        // A non-empty buttonText is looked up as a translation id and an empty one selects the
        // default OK key. A null value throws here.
        String localized_ok_button = TranslationUtil.getStringByMessageId(buttonText.isEmpty() ? "dialog_option_ok" : buttonText);

        builder.setPositiveButton(localized_ok_button, new DialogInterface.OnClickListener()
        {
            /**
             * Ok pressed.
             * @param dialog the dialog.
             * @param which on positive.
             */
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                ret = CustomMessageDialogReturn.YES_OR_OK;
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        String localized_cancel = TranslationUtil.getStringByMessageId("dialog_option_cancel");

        builder.setNeutralButton(localized_cancel, new DialogInterface.OnClickListener()
        {
            /**
             * Cancel pressed.
             * @param dialog the dialog.
             * @param which on neutral.
             */
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                ret = CustomMessageDialogReturn.CANCEL;
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        // Cancelable: back or an outside touch closes it without a button. CANCEL is stored and
        // the message is posted then.
        builder.setCancelable(true);
        builder.setOnCancelListener(cancelStoresCancel);

        alertDialog = builder.show();
        startLooper();

        return ret;
    }

    /**
     * Show error dialog.
     *
     * @param activity   the activity.
     * @param title      the title.
     * @param message    the message.
     * @param buttonText the button text.
     * @return the custom message dialog return.
     */
    private CustomMessageDialogReturn showErrorDialog(Activity activity, String title, String message, String buttonText){

        // With a null activity no dialog opens and the previous ret is returned unchanged.
        if (activity != null)
        {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.error_dialog);

            // Overridden by setCancelable(false) further down; the later call wins.
            builder.setCancelable(true);

            //Linear Layout to place all elements like icon, title, description
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));


            //Layout params for icon element
            FrameLayout.LayoutParams descriptionParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            int marginPadding = ImageUtil.dpToPixel(20,MainContext.getInstance().getActivity());
            descriptionParams.setMargins(marginPadding,45,marginPadding,0);

            ImageView iconImage = new ImageView(activity);
            iconImage.setImageResource(android.R.drawable.ic_dialog_alert);
            iconImage.setColorFilter(Color.parseColor("#E41D1B"));
            layout.addView(iconImage);

            //Layout params for the title of the dialog
            FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // 20 dp margin on the left, top and right, none below.
            marginPadding = ImageUtil.dpToPixel(20,MainContext.getInstance().getActivity());
            titleParams.setMargins(marginPadding,marginPadding,marginPadding,0);

            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextAppearance(R.style.heading_2_txt);
            titleView.setLayoutParams(titleParams);
            titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            titleView.setTextColor(activity.getResources().getColor(R.color.textBlack, null));
            layout.addView(titleView);

            //Layout params for the description text
            FrameLayout.LayoutParams descParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            int hideMargin = DpConverter.dpToPixels(20); // in pixels
            marginPadding = ImageUtil.dpToPixel(15,MainContext.getInstance().getActivity());
            descParams.setMargins(hideMargin,marginPadding,hideMargin,0);

            TextView messageView = new TextView(activity);
            messageView.setText(message);
            messageView.setTextAppearance(R.style.body_1_txt);
            messageView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            messageView.setTextColor(MainContext.getInstance().getMainActivity().getColor(R.color.neutral_dark_middle));
            messageView.setLayoutParams(descParams);
            layout.addView(messageView);


            // The title bar is left empty; the visible title is the TextView inside the layout.
            builder.setTitle("");

            // 40 dp of top padding and 2 px at the sides.
            layout.setPadding(2, ImageUtil.dpToPixel(40,MainContext.getInstance().getActivity()),2,0);
            builder.setView(layout);

            builder.setCancelable(false);
            // buttonText is used verbatim, not translated. With a null or empty label there is no
            // visible button, and the dialog is not cancelable.
            builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    ret = CustomMessageDialogReturn.YES_OR_OK;
                    final Message msg = Message.obtain();
                    getHandler().sendMessage(msg);
                }
            });

            // Created rather than shown so the button can be styled after show. It stays local, so
            // close() cannot dismiss it.
            AlertDialog dialog = builder.create();

            title.equals("");

            // getButton returns null before show, so the button changes below must stay after this
            // call.
            dialog.show();

            //Customize the button properties
            Button positiveButton =  dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // The cast relies on the positive button's parent being a LinearLayout; any other
            // parent throws ClassCastException.
            LinearLayout.LayoutParams lpBtn = (LinearLayout.LayoutParams)positiveButton.getLayoutParams();
            // The button gets 30 dp below, 32 dp above and the full width.
            lpBtn.bottomMargin = DpConverter.dpToPixels(30);
            lpBtn.topMargin = DpConverter.dpToPixels(32);
            lpBtn.gravity = Gravity.CENTER;
            lpBtn.width = ViewGroup.LayoutParams.MATCH_PARENT;
            positiveButton.setLayoutParams(lpBtn);


            startLooper();
        }

        return ret;
    }

    /**
     * Show info dialog.
     *
     * @param activity    the activity.
     * @param title      the title.
     * @param message   the message.
     * @param buttonText the button text.
     * @return the custom message dialog return.
     */
    private CustomMessageDialogReturn showInfoDialog(Activity activity, String title, String message, String buttonText){

        // With a null activity no dialog opens and the previous ret is returned unchanged.
        if (activity != null)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                    R.style.info_dialog);

            builder.setCancelable(true);

            // Views built on the application context do not pick up the activity theme, so text
            // appearance and colors are set explicitly below.
            LinearLayout layout = new LinearLayout(activity.getApplicationContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));


            //Layout params for the description text
            FrameLayout.LayoutParams descParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            int hideMargin = DpConverter.dpToPixels(20); // in pixels
            int marginPadding = ImageUtil.dpToPixel(16, MainContext.getInstance().getActivity());
            // 20 dp on the sides and bottom, 16 dp on top.
            descParams.setMargins(hideMargin,marginPadding,hideMargin, hideMargin);


            TextView messageView = new TextView(activity.getApplicationContext());
            messageView.setText(message);
            messageView.setTextAppearance(R.style.body_1_txt);
            messageView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            messageView.setTextColor(MainContext.getInstance().getMainActivity().getColor(R.color.neutral_light_light));
            messageView.setLayoutParams(descParams);

            layout.addView(messageView);


            builder.setTitle(title);
            layout.setPadding(2, ImageUtil.dpToPixel(40,MainContext.getInstance().getActivity()),2,0);
            builder.setView(layout);
            builder.setCancelable(false);
            builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    ret = CustomMessageDialogReturn.YES_OR_OK;
                    final Message msg = Message.obtain();
                    getHandler().sendMessage(msg);
                }
            });

            AlertDialog dialog = builder.create();

            // Only an empty title removes the title area; a null title leaves it in place.
            // requestWindowFeature must come before show, which installs the content.
            if (title != null && title.equals(""))
            {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //to remove the title
            }

            dialog.show();

            Window window = dialog.getWindow();
            // Anchors the window at the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);

            //Customize the button properties
            Button positiveButton =  dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            LinearLayout.LayoutParams lpBtn = (LinearLayout.LayoutParams)positiveButton.getLayoutParams();
            lpBtn.bottomMargin = DpConverter.dpToPixels(30);
            lpBtn.topMargin = DpConverter.dpToPixels(32);
            lpBtn.gravity = Gravity.CENTER;
            lpBtn.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Appearance first, then color: setTextAppearance can set the text color from the
            // style and would override an earlier setTextColor.
            positiveButton.setTextAppearance(R.style.button_1_txt);
            positiveButton.setTextColor(MainContext.getInstance().getMainActivity().getColor(R.color.neutral_light_light));
            positiveButton.setLayoutParams(lpBtn);


            startLooper();
        }

        return ret;
    }

    /**
     * <h1>View Functions</h1>
     */

    /**
     * Show ok cancel dialog.
     *
     * @param activity the activity.
     * @param title    the title.
     * @param msg      the message.
     * @param text     the text.
     * @return the custom message dialog return.
     */
    private CustomMessageDialogReturn showOkCancelDialog(Activity activity, String title, String msg, String text) {
        prepareLooper();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.select_dialog_ok_cancel );
        Log.d("aggiungi", "showOkCancelDialog: ");
        builder.setTitle(title);
        builder.setMessage(msg);

        // Same rule as the buy dialog: empty text selects "dialog_option_ok", anything else is a
        // translation id, and null throws.
        String localized_ok = TranslationUtil.getStringByMessageId(text.isEmpty() ? "dialog_option_ok" : text);

        builder.setPositiveButton(localized_ok, new DialogInterface.OnClickListener()
        {
            /**
             * Ok pressed.
             * @param dialog the dialog.
             * @param which on positive.
             */
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                ret = CustomMessageDialogReturn.YES_OR_OK;
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        String localized_cancel = TranslationUtil.getStringByMessageId("dialog_option_cancel");

        builder.setNeutralButton(localized_cancel, new DialogInterface.OnClickListener()
        {
            /**
             * Cancel pressed.
             * @param dialog the dialog.
             * @param which on neutral.
             */
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                ret = CustomMessageDialogReturn.CANCEL;
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        // Cancelable; a back press stores CANCEL and posts the message.
        builder.setCancelable(true);
        builder.setOnCancelListener(cancelStoresCancel);

        alertDialog = builder.show();
        startLooper();

        return ret;
    }

    /**
     * Show ok cancel dialog.
     *
     * @param activity   the activity.
     * @param title      the title.
     * @param msg        the message.
     * @param customDLmo the CustomDialogListener.
     */
    private void showOkCancelDialog(Activity activity, String title, String msg, CustomMessageDialogListener customDLmo)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.select_dialog_ok_cancel );

        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog_option_ok"), new DialogInterface.OnClickListener()
        {
            /**
             * Ok pressed.
             * @param dialog the dialog.
             * @param which on positive.
             */
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                customDLmo.onClickYesOk();
            }
        });

        builder.setNeutralButton(TranslationUtil.getStringByMessageId("dialog_option_cancel"), new DialogInterface.OnClickListener()
        {
            /**
             * Cancel pressed.
             * @param dialog the dialog.
             * @param which on neutral.
             */
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                customDLmo.onClickCancel();
            }
        });

        // Cancelable: a back press closes it without calling either listener method.
        builder.setCancelable(true);

        alertDialog = builder.show();
    }

    /**
     * Show ok dialog.
     * @param activity current activity.
     * @param title dialog title.
     * @param msg dialog message.
     * @return the custom dialog return.
     */
    private CustomMessageDialogReturn showOkDialog(Activity activity, String title, String msg) {
        // With a null activity no dialog opens and the previous ret is returned.
        if (activity != null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.select_dialog);

            builder.setTitle(title);
            builder.setMessage(msg);

            builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog_option_ok"), new DialogInterface.OnClickListener() {
                /**
                 * Ok pressed.
                 * @param dialog the dialog.
                 * @param which on positive.
                 */
                public void onClick(DialogInterface dialog, int which) {
                    // It records YES_OR_OK, dismisses whatever alertDialog holds at click time and
                    // posts the message.
                    ret = CustomMessageDialogReturn.YES_OR_OK;

                    alertDialog.dismiss();
                    final Message msg = Message.obtain();
                    getHandler().sendMessage(msg);
                }
            });

            builder.setCancelable(false);

            // Assigned before the button is styled, since getButton works only after show.
            alertDialog = builder.show();

            //Customize the button properties
            Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            LinearLayout.LayoutParams lpBtn = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            lpBtn.bottomMargin = DpConverter.dpToPixels(30);
            lpBtn.topMargin = DpConverter.dpToPixels(32);
            lpBtn.gravity = Gravity.CENTER;
            lpBtn.width = ViewGroup.LayoutParams.MATCH_PARENT;
            positiveButton.setTextAppearance(R.style.button_1_txt);
            positiveButton.setTextColor(MainContext.getInstance().getMainActivity().getColor(R.color.neutral_light_light));
            positiveButton.setLayoutParams(lpBtn);

            startLooper();
        }
        return ret;
    }

    /**
     * Show ok dialog.
     * @param activity current activity.
     * @param title dialog title.
     * @param msg dialog message.
     * @param redId reference to an image resource, or null.
     * @return the custom dialog return.
     */
    private CustomMessageDialogReturn showOkDialog(Activity activity, String title, String msg, Integer redId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.select_dialog);

        builder.setTitle(title);

        // With a null redId only the title is shown. With an image, msg is a translation id, not
        // display text.
        if(redId != null) {
            ImageView imageView = new ImageView(activity.getApplicationContext());
            imageView.setImageResource(redId);
            builder.setView(imageView);

            String localized_text = TranslationUtil.getStringByMessageId(msg);
            builder.setMessage(localized_text);
        }

        String localized_ok = TranslationUtil.getStringByMessageId("dialog.option.ok");

        builder.setPositiveButton(localized_ok, new DialogInterface.OnClickListener() {
            /**
             * Ok pressed.
             * @param dialog the dialog.
             * @param which on positive.
             */
            public void onClick(DialogInterface dialog, int which) {
                ret = CustomMessageDialogReturn.YES_OR_OK;
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });


        // Cancelable; a back press stores CANCEL and posts the message.
        builder.setCancelable(true);
        builder.setOnCancelListener(cancelStoresCancel);

        alertDialog = builder.show();
        startLooper();

        return ret;
    }

    /**
     * Show ok dialog.
     *
     * @param activity    the activity.
     * @param title       the title.
     * @param msg         the message.
     * @param customDLmo  the CustomDialogListener.
     */
    private void showOkDialog(Activity activity, String title, String msg, CustomMessageDialogListener customDLmo)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.select_dialog );

        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog_option_ok"), new DialogInterface.OnClickListener()
        {
            /**
             * Ok pressed.
             * @param dialog the dialog.
             * @param which on positive.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                customDLmo.onClickYesOk();
            }
        });


        // Not cancelable, so only the OK button, or close(), ends it. Only the button notifies the
        // listener.
        builder.setCancelable(false);

        alertDialog = builder.show();
    }

    /**
     * Show cancel dialog.
     *
     * @param activity the activity.
     * @param title    the title.
     * @param msg      the message.
     * @return the custom message dialog return.
     */
    private CustomMessageDialogReturn showCancelDialog(Activity activity, String title, String msg)
    {
        // Only a cancel button, so CANCEL is the only value this dialog can store.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.select_dialog);

        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog_option_cancel"), new DialogInterface.OnClickListener()
        {
            /**
             * Cancel pressed.
             * @param dialog the dialog.
             * @param which on negative.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                ret = CustomMessageDialogReturn.CANCEL;
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        // Not cancelable, so the cancel button is the only way the user can close it.
        builder.setCancelable(false);

        alertDialog = builder.show();
        startLooper();

        return ret;
    }

    /**
     * Show cancel dialog.
     *
     * @param activity  the activity.
     * @param title     the title.
     * @param msg       the message.
     * @param customDLmo the CustomDialogListener.
     */
    private void showCancelDialog(Activity activity, String title, String msg, CustomMessageDialogListener customDLmo)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.select_dialog);

        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog_option_cancel"), new DialogInterface.OnClickListener()
        {
            /**
             * Cancel pressed.
             * @param dialog the dialog.
             * @param which on negative.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                customDLmo.onClickCancel();
            }
        });

        // Not cancelable, so only the cancel button, or close(), ends it. Only the button reaches
        // onClickCancel.
        builder.setCancelable(false);

        alertDialog = builder.show();
    }

    /**
     * <h1>Advertising</h1>
     */

    /**
     * Show advertising dialog.
     *
     * @param activity           the activity.
     * @param dialogListener     the dialog listener.
     * @param advertisementTitle the advertisement title.
     * @param advertisementImage the advertisement image.
     * @param gravity            the gravity.
     * @return the boolean.
     */
    private boolean showAdvertisingDialog(Activity activity, AdvertisingDialogOnClickListener dialogListener, String advertisementTitle, String advertisementImage, int gravity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.advertising_dialog);

        // MainContext's context supplies the display size; the views are built on the application
        // context.
        Context context = MainContext.getInstance().getContext();
        MainContext.getInstance().getMainActivity();

        // A one-element array so the timer and the click listener, both anonymous classes, can
        // share and change the flag. It stays false until a tick sees 0 seconds left.
        final boolean[] canSkip = {false};

        View v = View.inflate(activity.getApplicationContext(), R.layout.advertising_dialog, null);

        LinearLayout layout = new LinearLayout(activity.getApplicationContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int displayWidth = DisplayUtil.getDisplayWidth(context);
        int displayHeight = DisplayUtil.getDisplayHeight(context);
        // The layout is sized to the full display as DisplayUtil reports it.
        layout.setLayoutParams(new LinearLayout.LayoutParams(displayWidth,displayHeight));

        ImageView imageView = (ImageView) v.findViewById(R.id.advertising_img);

        TextView skipAd = v.findViewById(R.id.skip_ad);

        // NO_CACHE skips the memory cache lookup, so the image is loaded again each time. Resize
        // with centerInside fits it within the display while keeping its aspect ratio.
        Picasso.get()
                .load(advertisementImage)
                .resize(displayWidth,displayHeight)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .centerInside()
                .into(imageView);

        layout.addView(v);

        builder.setTitle(advertisementTitle);
        builder.setView(layout);
        builder.setCancelable(false);

        String ok = activity.getResources().getString(R.string.button_ok);

        // An image path containing "_request" switches the button label to request_info. A null
        // path throws here.
        if(advertisementImage.contains("_request")) {
            // we need to check wether the image is from a normal ad or from a request
            ok= activity.getResources().getString(R.string.request_info);;
        }

        // The caller's listener handles the positive button; the dismiss listener posts the message.
        builder.setPositiveButton(ok, dialogListener);

        // create the dialog
        AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
                // the ad can be skipped after 4 seconds
                new CountDownTimer(4000, 1000) {
                    // May run twice, from the tick above and when the timer ends. It only sets the
                    // label and a listener, so repeating it changes nothing. It does not set
                    // canSkip: the close label works as soon as this runs, while a tap on the ad
                    // needs the unlocking tick.
                    @Override
                    public void onFinish() {
                        skipAd.setText(TranslationUtil.getStringByMessageId("close_ad") + " X");
                        skipAd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogInterface.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A tick with less than 1000 ms left truncates to 0 seconds, for example
                        // 999 ms. That tick unlocks skipping and runs onFinish early instead of
                        // showing 0.
                        if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) > 0) {
                        skipAd.setText(String.format(Locale.getDefault(), "%s",TranslationUtil.getStringByMessageId("skip_ad") + " " + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
                        } else {
                            canSkip[0] = true;
                            onFinish();

                        }
                    }
                }.start();
            }
        });

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the ad closes it only after the countdown has unlocked skipping.
                if(canSkip[0]) dialog.dismiss();
            }
        });

        // Every way out (the close label, the ad, the button) posts the message once.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        // A null title throws here. An empty one removes the title bar, which must happen before
        // show.
        if (advertisementTitle.equals(""))
        {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //to remove the title
        }

        dialog.show();

        //Customize the button properties
        Button positiveButton =  dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams lpBtn = (LinearLayout.LayoutParams)positiveButton.getLayoutParams();
        lpBtn.gravity = Gravity.CENTER;
        lpBtn.width = ViewGroup.LayoutParams.MATCH_PARENT;
        positiveButton.setLayoutParams(lpBtn);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        // This is an AND, not an OR. It keeps FLAG_DIM_BEHIND only if it was already set and
        // clears every other bit in lp.flags; it never adds dimming.
        lp.flags &= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);

        startLooper();

        // Always true; which button was used is not reported.
        return true;
    }

    /**
     * Show attachment dialog.
     *
     * @param activity   the activity.
     * @param title      the title.
     * @param msg        the message.
     * @param startPoint start point.
     * @return the send attachment enum.
     */
    private SendAttachmentEnum showAttachmentDialog(Activity activity, String title, String msg, int startPoint){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.info_select_dialog);

        builder.setCancelable(true);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                CustomMessageDialogSender.sendMessage(CustomMessageDialog.this, getHandler());
            }
        });

        // Holds the choice made in the button listeners; it stays null until one of them runs.
        final SendAttachmentEnum[] sendAttachmentEnum = new SendAttachmentEnum[1];

        View v = View.inflate(activity, R.layout.attachment_dialog_layout, null);

        FrameLayout.LayoutParams layoutParamsP1 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int marginPadding = ImageUtil.dpToPixel(20,MainContext.getInstance().getActivity());
        layoutParamsP1.setMargins(marginPadding,marginPadding,marginPadding,marginPadding);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        final Button videoBtn = (Button) v.findViewById(R.id.videocamera_button);
        final Button cameraBtn = (Button) v.findViewById(R.id.camera_button);
        final Button fileBtn = (Button) v.findViewById(R.id.file_button);
        final Button galleryBtn = (Button) v.findViewById(R.id.gallery_button);

        videoBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendAttachmentEnum[0] = SendAttachmentEnum.VIDEO_ATTACH;
                // The choice is recorded before the sender is called with this instance and the
                // shared handler.
                CustomMessageDialogSender.sendMessage(CustomMessageDialog.this, getHandler());
            }
        });


        cameraBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendAttachmentEnum[0] = SendAttachmentEnum.PHOTO_ATTACH;
                CustomMessageDialogSender.sendMessage(CustomMessageDialog.this, getHandler());
            }
        });

        fileBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendAttachmentEnum[0] = SendAttachmentEnum.FILE_ATTACH;
                CustomMessageDialogSender.sendMessage(CustomMessageDialog.this, getHandler());
            }
        });

        galleryBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendAttachmentEnum[0] = SendAttachmentEnum.GALLERY_ATTACH;
                CustomMessageDialogSender.sendMessage(CustomMessageDialog.this, getHandler());
            }
        });

        layout.addView(v);

        builder.setView(layout);

        AlertDialog dialog = builder.create();

        // A null title throws here. An empty one removes the title bar before show.
        if (title.equals(""))
        {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //to remove the title
        }

        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // startPoint becomes the window gravity, so it takes Gravity constants.
        lp.gravity = startPoint;
        lp.flags &= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);

        startLooper();
        // The buttons do not close the dialog themselves; it is dismissed here once startLooper
        // returns.
        dialog.dismiss();

        // Null if no button stored a choice.
        return sendAttachmentEnum[0];
    }

    /**
     * Show comparative dialog.
     *
     * @param activity         the activity.
     * @param keylineCode      the keyline code.
     * @param manufacturerName the manufacturer image.
     * @param articleCode      the article code.
     * @param bookmarked       the bookmark state.
     * @param frontImagePath   the front image.
     * @param sideImagePath    the side image.
     * @return the boolean.
     */
    private boolean showComparativeDialog(Activity activity, String keylineCode, String manufacturerName, String articleCode, boolean bookmarked, String frontImagePath, String sideImagePath) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.comparative_dialog);

        builder.setCancelable(true);

        Context context = MainContext.getInstance().getContext();

        View v = View.inflate(activity, R.layout.comparative_dialog_layout, null);

        LinearLayout layout = new LinearLayout(activity.getApplicationContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int displayWidth = DisplayUtil.getDisplayWidth(context);
        // The display size is passed through dpToPixel, so the value from DisplayUtil is treated
        // as dp here.
        displayWidth = ImageUtil.dpToPixel(displayWidth, MainContext.getInstance().getMainActivity());
        int displayHeight = DisplayUtil.getDisplayHeight(context);
        displayHeight = ImageUtil.dpToPixel(displayHeight, MainContext.getInstance().getMainActivity());
        layout.setLayoutParams(new LinearLayout.LayoutParams(displayWidth,displayHeight));

        ImageView imageViewFront = (ImageView) v.findViewById(R.id.profile_image);
        ImageView imageViewSide = (ImageView) v.findViewById(R.id.cut_profile_image);

        Button customButton = (AppCompatButton) v.findViewById(R.id.ok_button);

        TextView titleTextView = v.findViewById(R.id.comparative_title);
        titleTextView.setText(keylineCode);

        ImageView bookmarkView = v.findViewById(R.id.bookmarksStar);

        View keylineLayout = v.findViewById(R.id.keyline_code_layout);
        TextView keylineCodeTextView = keylineLayout.findViewById(R.id.value_item);
        TextView keylineCodeTitleTextView = keylineLayout.findViewById(R.id.title_item);
        keylineCodeTitleTextView.setText(context.getResources().getText(R.string.comparative_keyline_code));

        View manufactureNameLayout = v.findViewById(R.id.manufacturer_name_layout);
        TextView manufactureNameTextView = manufactureNameLayout.findViewById(R.id.value_item);
        TextView manufactureNameTitleTextView = manufactureNameLayout.findViewById(R.id.title_item);
        manufactureNameTitleTextView.setText(context.getResources().getText(R.string.comparative_manufacturer_name));

        View articleCodeLayout = v.findViewById(R.id.article_code_layout);
        TextView articleCodeTextView = articleCodeLayout.findViewById(R.id.value_item);
        TextView articleCodeTextViewTitle = articleCodeLayout.findViewById(R.id.title_item);
        articleCodeTextViewTitle.setText(context.getResources().getText(R.string.comparative_article_code));

        if (bookmarked){
            bookmarkView.setVisibility(View.VISIBLE);
        }else{
            bookmarkView.setVisibility(View.GONE);
        }
        keylineCodeTextView.setText(keylineCode);
        manufactureNameTextView.setText(manufacturerName);
        articleCodeTextView.setText(articleCode);

        // The front image is bounded by the width and 200 px, the side image by the width and 500
        // px and rotated 90 degrees. Only the side image skips the memory cache.
        Picasso.get()
                .load(frontImagePath)
                .resize(displayWidth, 200)
                .centerInside()
                .into(imageViewFront);

        Picasso.get()
                .load(sideImagePath)
                .resize(displayWidth, 500)
                .rotate(90)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .centerInside()
                .into(imageViewSide);

        layout.addView(v);

        builder.setView(layout);

        AlertDialog dialog = builder.create();

        // Always title-less; this must come before show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //to remove the title

        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.flags &= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);

        customButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // The OK button is the only in-dialog way to close it besides back, since the
                // dialog stays cancelable.
                dialog.dismiss();
            }

        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface)
            {
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        startLooper();

        // Always true; the user's action is not reported.
        return true;
    }

    /**
     * Show user remember notice dialog.
     *
     * @param activity   the activity.
     * @param title      the title.
     * @param message    the message.
     * @param startPoint startpoint.
     * @return the boolean.
     */
    private boolean showRememberNoticeDialog(Activity activity, String title, String message, int startPoint) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.info_dialog);

        // Stays false unless OK is pressed with the box checked.
        final boolean[] checkboxAccepted = {false};

        builder.setCancelable(true);

        // Inflated with the application context, so the activity theme does not apply; the colors
        // are set below.
        View v = View.inflate(activity.getApplicationContext(), R.layout.remember_notice_dialog, null);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int marginPadding = ImageUtil.dpToPixel(20,MainContext.getInstance().getActivity());
        layoutParams.setMargins(marginPadding,marginPadding,marginPadding,marginPadding);

        LinearLayout layout = new LinearLayout(activity.getApplicationContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        TextView messageTxtView = new TextView(activity.getApplicationContext());
        CheckBox notice = (CheckBox) v.findViewById(R.id.rememberNotice);

        // ImageGetter resolves img tags in the message. With a null tag handler, unsupported tags
        // are dropped.
        messageTxtView.setText(
                HtmlCompat.fromHtml(
                        message,
                        HtmlCompat.FROM_HTML_MODE_LEGACY,
                        new ImageGetter(),
                        null
                )
        );

        messageTxtView.setTextSize(18);
        messageTxtView.setLayoutParams(layoutParams);

        messageTxtView.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.neutral_light_hard, null));
        layout.addView(messageTxtView);

        layout.addView(v);


        notice.setText(R.string.application_app_dialog_dontShowAgain);
        notice.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.neutral_light_hard, null));


        builder.setTitle(title);
        builder.setView(layout);
        // Overrides setCancelable(true) above. Only OK can close it, and OK always posts the
        // message.
        builder.setCancelable(false);

        String ok = TranslationUtil.getStringByMessageId("dialog_option_ok");
        builder.setPositiveButton(ok, new DialogInterface.OnClickListener()
        {
            /**
             * Ok pressed.
             * @param dialog the dialog.
             * @param which on positive.
             */
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The checkbox is read at click time, before the message is posted.
                checkboxAccepted[0] = notice.isChecked();
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });
        // create the dialog
        AlertDialog dialog = builder.create();

        // A null title throws here. An empty one removes the title bar before show.
        if (title.equals(""))
        {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //to remove the title
        }

        dialog.show();

        // The icon is tinted by multiplying with the color. A null drawable skips the tint but is
        // still passed to setIcon.
        Drawable customIcon = activity.getApplicationContext().getDrawable(R.drawable.ic_notice_info);
        if(customIcon != null) {
            customIcon.setColorFilter(new PorterDuffColorFilter(activity.getApplicationContext().getColor(R.color.neutral_light_middle), PorterDuff.Mode.MULTIPLY));
        }
           dialog.setIcon(customIcon);

        //Customize the button properties
        Button positiveButton =  dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The cast relies on the button's parent being a LinearLayout.
        LinearLayout.LayoutParams lpBtn = (LinearLayout.LayoutParams)positiveButton.getLayoutParams();
        lpBtn.gravity = Gravity.CENTER;
        lpBtn.width = ViewGroup.LayoutParams.MATCH_PARENT;
        positiveButton.setLayoutParams(lpBtn);


        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // startPoint becomes the window gravity, so it takes Gravity constants.
        lp.gravity = startPoint;
        lp.flags &= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);

        startLooper();

        return checkboxAccepted[0];
    }

    /**
     * Show edit camp dialog.
     *
     * @param activity            the activity.
     * @param title               the title.
     * @param message             the message.
     * @param customBuildingValue the custom building value.
     * @return the input string.
     */
    private String showEditCampDialog(Activity activity, String title, String message, String customBuildingValue) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.info_select_dialog);

        builder.setTitle(title);
        builder.setMessage(message);

        View v = View.inflate(activity.getApplicationContext(), R.layout.edit_text_camp_layout, null);

        final EditText editText = (EditText) v.findViewById(R.id.edit_text_field);

        v.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // Pre-fills the field. OK may return empty text but never null; Cancel returns null.
        editText.setText(customBuildingValue);

        builder.setView(v);

        builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog_option_ok"), new DialogInterface.OnClickListener()
        {
            /**
             * Ok pressed.
             * @param dialog the dialog.
             * @param which on positive.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                // Empty input yields "", not null.
                inputRet = editText.getText().toString();

                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog_option_cancel"), new DialogInterface.OnClickListener()
        {
            /**
             * Cancel pressed.
             * @param dialog the dialog.
             * @param which on negative.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                inputRet = null;

                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        // Not cancelable, so one of the two buttons always sets inputRet before the message is
        // posted.
        builder.setCancelable(false);

        alertDialog = builder.show();
        startLooper();

        // These button changes run only after startLooper returns.
        Button positiveButton =  alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams lpBtn = (LinearLayout.LayoutParams)positiveButton.getLayoutParams();

        lpBtn.gravity = Gravity.CENTER;
        lpBtn.width = ViewGroup.LayoutParams.MATCH_PARENT;
        positiveButton.setLayoutParams(lpBtn);

        return inputRet;
    }

    /**
     * Show edit phone camp dialog.
     *
     * @param activity            the activity.
     * @param title               the title.
     * @param message             the message.
     * @param customBuildingValue the custom building value.
     * @return the input string.
     */
    private String showEditPhoneCampDialog(Activity activity, String title, String message, String customBuildingValue) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.info_select_dialog);

        // an invalid number must not return the value of a previous dialog
        inputRet = null;

        builder.setTitle(title);
        builder.setMessage(message);

        View v = View.inflate(activity, R.layout.edit_text_phone_camp_layout, null);

        final EditText editText = (EditText) v.findViewById(R.id.edit_text_field);

        v.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        editText.setText(customBuildingValue);

        builder.setView(v);

        builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog_option_ok"), new DialogInterface.OnClickListener()
        {
            /**
             * Ok pressed.
             * @param dialog the dialog.
             * @param which on positive.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                // Accepted only with a "+" anywhere or a leading "00". "+12 345" and "0012 345"
                // pass, and "12+3" also passes because contains checks the whole text. "12 345"
                // leaves inputRet null.
                if(editText.getText().toString().contains("+") || editText.getText().toString().startsWith("00")){
                    inputRet = editText.getText().toString();
                }


                Log.d("testsms", "onClick in custom: "+getInputRet());
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog_option_cancel"), new DialogInterface.OnClickListener()
        {
            /**
             * Cancel pressed.
             * @param dialog the dialog.
             * @param which on negative.
             */
            public void onClick(DialogInterface dialog, int which)
            {
                // Cancel always returns null, even if a number was typed.
                inputRet = null;

                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        builder.setCancelable(false);

        alertDialog = builder.show();
        startLooper();

        // These button changes run only after startLooper returns.
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams lpBtn = (LinearLayout.LayoutParams)positiveButton.getLayoutParams();

        lpBtn.gravity = Gravity.CENTER;
        lpBtn.width = ViewGroup.LayoutParams.MATCH_PARENT;
        positiveButton.setLayoutParams(lpBtn);

        return inputRet;
    }

    /**
     * Reads the singleton's field, which is the same value the edit dialog returns.
     */
    private static String getInputRet() {
        return getInstance().inputRet;
    }

    /**
     * <h1>Utilities</h1>
     */

    /**
     * Show eula check dialog.
     *
     * @param activity       the activity.
     * @param checkPrivacyEula the check privacy eula.
     * @return the boolean.
     */
    public static boolean showEulaCheckDialog(Activity activity, boolean checkPrivacyEula){
        return getInstance().showEulaCheck(activity, checkPrivacyEula);
    }

    /**
     * Shows the EULA/privacy acceptance dialog and waits until the user presses a button.
     * @param activity       current activity
     * @param checkPrivacyEula check privacy and eula.
     * @return true if the checkbox was checked when the user clicked on 'ok'
     */
    private boolean showEulaCheck(Activity activity, boolean checkPrivacyEula){
        View infoLayout;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.info_dialog);
        // Cancel posts the message without touching this, so only OK with the box checked returns
        // true.
        final boolean[] isRemoveChecked = {false};
        builder.setCancelable(true);

        // Reuses the remember-notice layout for its checkbox.
        infoLayout = View.inflate(activity.getApplicationContext(), R.layout.remember_notice_dialog, null);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        FrameLayout.LayoutParams anotherLineParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        int marginPadding = ImageUtil.dpToPixel(20,MainContext.getInstance().getActivity());
        layoutParams.setMargins(marginPadding,marginPadding,marginPadding,marginPadding);


        LinearLayout layout = new LinearLayout(activity.getApplicationContext());

        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        LinearLayout linkLayout = new LinearLayout(activity.getApplicationContext());
        linkLayout.setOrientation(LinearLayout.HORIZONTAL);
        linkLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        TextView acceptTxtView = new TextView(activity.getApplicationContext());
        // checkPrivacyEula selects the text keys and whether the privacy link appears.
        String accept_message = TranslationUtil.getStringByMessageId(checkPrivacyEula ? "dialog_accept_eula" : "dialog_accept_eula_tool");
        acceptTxtView.setText(accept_message);

        TextView privacyTxtView = new TextView(activity.getApplicationContext());
        String str = TranslationUtil.getStringByMessageId("dialog_privacy");
        // Html.fromHtml with a flags argument requires API level 24.
        Spanned messageSpan = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        privacyTxtView.setText(messageSpan);

        TextView eulaTxtView = new TextView(activity.getApplicationContext());
        str = TranslationUtil.getStringByMessageId(checkPrivacyEula ? "dialog_eula" : "app_registration_check_eula");
        messageSpan = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        eulaTxtView.setText(messageSpan);

        // Enable links
        privacyTxtView.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod makes links in the spanned text tappable. The click listeners below
        // also open the full EULA or privacy view.
        eulaTxtView.setMovementMethod(LinkMovementMethod.getInstance());

        acceptTxtView.setLayoutParams(layoutParams);
        acceptTxtView.setTextSize(18);
        privacyTxtView.setTextSize(18);
        // The privacy and EULA views share this params object, so changing it changes both.
        anotherLineParams.setMargins(marginPadding,0,0,0);
        privacyTxtView.setLayoutParams(anotherLineParams);

        eulaTxtView.setLayoutParams(anotherLineParams);
        eulaTxtView.setTextSize(18);

        privacyTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EulaPrivacyShow.LoadFromHtmlPrivacy(MainContext.getInstance());
            }
        });
        eulaTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EulaPrivacyShow.LoadFromHtmlEula(MainContext.getInstance());
            }
        });

        acceptTxtView.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.neutral_light_hard, null));
        privacyTxtView.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.neutral_light_hard, null));
        eulaTxtView.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.neutral_light_hard, null));

        layout.addView(acceptTxtView);

        // Linear Layout for Eula and Privacy

        if (checkPrivacyEula)
        {
            // The privacy link is added only when checkPrivacyEula is set; the EULA link is always
            // added.
            linkLayout.addView(privacyTxtView);
        }
        linkLayout.addView(eulaTxtView);
        layout.addView(linkLayout);

        //add remember notice
        CheckBox eulaCB = (CheckBox) infoLayout.findViewById(R.id.rememberNotice);

        layout.addView(infoLayout);

        String rememberString = "";
        // Remember notice
        if (checkPrivacyEula) {
            rememberString = TranslationUtil.getStringByMessageId("dialog_accept_eula_privacy");
        } else {
            rememberString = TranslationUtil.getStringByMessageId("dialog_accept_eula_tool_only");
        }
        eulaCB.setText(rememberString);
        eulaCB.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.neutral_light_hard, null));
        eulaCB.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#E41D1B")));


        // Title
        builder.setTitle("");
        builder.setView(layout);
        // Overrides setCancelable(true) above. Only OK or Cancel can close it, and both post the
        // message.
        builder.setCancelable(false);

        String ok = TranslationUtil.getStringByMessageId("dialog_option_ok");
        builder.setPositiveButton(ok, new DialogInterface.OnClickListener()
        {
            /**
             * Ok pressed.
             * @param dialog the dialog.
             * @param which on positive.
             */
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The checkbox is read at click time, before the message is posted.
                isRemoveChecked[0] = eulaCB.isChecked();
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        String cancel = TranslationUtil.getStringByMessageId("dialog_option_cancel");
        builder.setNeutralButton(cancel, new DialogInterface.OnClickListener()
        {
            /**
             * Cancel pressed.
             * @param dialog the dialog.
             * @param which on neutral.
             */
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Leaves isRemoveChecked false, so Cancel always returns false.
                final Message msg = Message.obtain();
                getHandler().sendMessage(msg);
            }
        });

        // create the dialog
        AlertDialog dialog = builder.create();

        // Always title-less; this must come before show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //to remove the title

        dialog.show();

        Button cancelButton =  dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        Button okButton =  dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        // Set equal weights for the buttons
        LinearLayout.LayoutParams lpBtn = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                2f
        );
        // Both buttons share one params object with width 0 and weight 2, so they split the row
        // equally; the weights matter only relative to each other.
        cancelButton.setLayoutParams(lpBtn);
        okButton.setLayoutParams(lpBtn);

        cancelButton.invalidate();
        okButton.invalidate();

        startLooper();

        return isRemoveChecked[0];
    }

}
