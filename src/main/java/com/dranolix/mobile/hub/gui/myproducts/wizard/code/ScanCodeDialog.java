/*
 * Shows a dialog with a camera code scanner. Each decoded result is handed to a background task
 * that checks the QR text against the tool registration wizard and tries to register it. On
 * success the task moves the wizard pager one step forward and closes the dialog. Otherwise it
 * colours the scan frame, shows a message, and restarts the preview once the message is confirmed.
 * Only one task is kept in a static field, and any earlier task is cancelled when a new decode
 * arrives. doInBackground records the outcome in flags and a return value, and onPostExecute picks
 * the reaction from them.
 */
package com.dranolix.mobile.hub.gui.myproducts.wizard.code;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.myproducts.wizard.GuiToolRegistrationWizard;
import com.dranolix.mobile.hub.log.KLog;
import com.dranolix.mobile.hub.qcode.KlQCodeParserException;
import com.dranolix.mobile.hub.tool.wizard.ToolRegistrationReturn;
import com.dranolix.mobile.hub.util.TranslationUtil;

public class ScanCodeDialog {

    private static final String TAG = "ScanCode";
    /**
     * Shared by every scan dialog. It holds the most recently created task, which may still be
     * running when the next decode comes in.
     */
    private static BackgroundQCodeScanTask task;

    public static BackgroundQCodeScanTask restartScanTask(MainContext mainContext, GuiToolRegistrationWizard guiToolRegistrationWizard,
                                                          CodeScanner mCodeScanner, CodeScannerView scannerView, AlertDialog alertDialog) {

        return getBackgroundQCodeScanTask(mainContext, guiToolRegistrationWizard, mCodeScanner, scannerView, alertDialog);
    }

    private static BackgroundQCodeScanTask getBackgroundQCodeScanTask(MainContext mainContext, GuiToolRegistrationWizard guiToolRegistrationWizard,
                                                                      CodeScanner mCodeScanner, CodeScannerView scannerView, AlertDialog alertDialog) {
        if(task != null){
            // The previous task is asked to cancel before it is replaced, so an older decode does
            // not keep running next to the new one.
            task.cancel(true);
            task = null;
        }

        task = new BackgroundQCodeScanTask(mainContext, guiToolRegistrationWizard, mCodeScanner, scannerView, alertDialog);
        return task;
    }

    public static AlertDialog showScanQCodeDialog(Context context, MainContext mainContext, GuiToolRegistrationWizard guiToolRegistrationWizard) {

        Activity activity = mainContext.getActivity();
        // The activity's content view is passed only as the layout parent for inflation. With
        // attachToRoot false, the view is shown only through setView.
        ViewGroup layefragment_scan_qcode = mainContext.getActivity().findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(mainContext.getContext()).inflate(R.layout.fragment_scan_qcode, layefragment_scan_qcode, false);

        AlertDialog.Builder constructor = new AlertDialog.Builder(context);
        constructor.setView(dialogView);

        final AlertDialog dialog = constructor.create();

        CodeScannerView scannerView = dialogView.findViewById(R.id.scanner_view);

        final CodeScanner mCodeScanner = new CodeScanner(activity, scannerView);

        // Each decode switches to the UI thread, where a fresh task is created, replacing any
        // earlier one, and run with the decoded result.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BackgroundQCodeScanTask backgroundQCodeScanTask = restartScanTask(mainContext, guiToolRegistrationWizard, mCodeScanner, scannerView, dialog);
                        backgroundQCodeScanTask.execute(result);
                    }
                });
            }
        });
        // Tapping the scanner view starts the preview again, for example after a decode has
        // stopped it.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCodeScanner.startPreview();
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                scannerView.requestFocus();
                mCodeScanner.startPreview();
            }
        });
        // Any dismissal releases the camera, whether it comes from the success path, from
        // cancelling, or from any other cause.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mCodeScanner.releaseResources();
            }
        });

        mCodeScanner.startPreview();
        dialog.show();
        return dialog;
    }

    public static class BackgroundQCodeScanTask extends BackgroundAsyncTask<Result, Void, ToolRegistrationReturn> {


        private GuiToolRegistrationWizard guiToolRegistrationWizard;
        /**
         * Outcome flags start false for each new task. doInBackground sets them and onPostExecute
         * reads them.
         */
        private boolean isNotValidQrCode = false;
        private CodeScanner mCodeScanner;
        private CodeScannerView scannerView;
        private AlertDialog alertDialog;
        private boolean isGenericQrCode = false;
        private KlQCodeParserException exception = null;

        public BackgroundQCodeScanTask(MainContext mainContext, GuiToolRegistrationWizard guiToolRegistrationWizard,
                                       CodeScanner mCodeScanner, CodeScannerView scannerView, AlertDialog alertDialog) {
            super(mainContext);
            this.guiToolRegistrationWizard = guiToolRegistrationWizard;
            this.mCodeScanner = mCodeScanner;
            this.scannerView = scannerView;
            this.alertDialog = alertDialog;
        }
        @Override
        public ToolRegistrationReturn doInBackground(Result... results) {

            ToolRegistrationReturn trr = null;

            // When results is null or empty, trr stays null and no flag is set. onPostExecute then
            // finds none of the known outcomes and shows the generic error message.
            if(results != null && results.length != 0){
                Result result = results[0];
                BarcodeFormat barcodeFormat = result.getBarcodeFormat();

                KLog.d(TAG, "barcode format: " + barcodeFormat.toString());
                if (barcodeFormat == BarcodeFormat.QR_CODE) {

                    // The text is trimmed before the validity check and before registration.
                    String qrCode = result.getText().trim();
                    KLog.d(TAG, qrCode);

                     if(this.guiToolRegistrationWizard.getRegistrationWizard().isQCodeValid(qrCode)) {

                        try {
                            trr = guiToolRegistrationWizard.getRegistrationWizard().setQCode(qrCode);
                            if (trr == ToolRegistrationReturn.CONSOLE_TOOL_ADDED
                                    || trr == ToolRegistrationReturn.DEVICE_TOOL_ADDED
                                    || trr == ToolRegistrationReturn.GENERIC_TOOL_ADDED) {
                                // After a successful addition the pager moves on the UI thread.
                                // getNext also advances the wizard's current asset. Example: on
                                // ADD_NEW_TOOL (step 0), getNext returns MULTI_TOOL_REGISTRATION,
                                // and the pager shows item 1.
                                if (this.guiToolRegistrationWizard.getViewPager() != null) {
                                    MainContext.getInstance().getMainActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            guiToolRegistrationWizard.getViewPager().setCurrentItem(guiToolRegistrationWizard.getNext().getWizardAssetEnum().getStep());
                                        }
                                    });
                                }
                            } else {
                                // Any other registration outcome, for example ALREADY_ADDED,
                                // colours the frame, and onPostExecute then shows the matching
                                // message.
                                setErrorFrameColor();
                            }
                        } catch (KlQCodeParserException e) {
                            // Stored so that onPostExecute only restarts the preview. No message
                            // is shown and the frame colour is left unchanged.
                            exception = e;
                            e.printStackTrace();
                        }

                    } else {
                        setErrorFrameColor();
                         // An invalid but generic code returns null early. isNotValidQrCode stays
                         // false, so onPostExecute takes the generic-code branch.
                         if (guiToolRegistrationWizard.getRegistrationWizard().isQCodeGeneric(qrCode)) {
                             isGenericQrCode = true;

                             return null;
                         }
                        this.isNotValidQrCode = true;
                    }
                } else {
                     // A barcode in any format other than QR counts as not valid.
                     setErrorFrameColor();
                     this.isNotValidQrCode = true;
                 }
            }
            return trr;
        }

        private void setErrorFrameColor() {
            final CodeScannerView view = this.scannerView;
            // The frame colour is changed through the main activity's UI thread, because this
            // method is called from doInBackground.
            MainContext.getInstance().getMainActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.setFrameColor(MainContext.getInstance().getMainActivity().getColor(R.color.semantic_light_two));
                }
            });
        }

        @Override
        public void onPostExecute(ToolRegistrationReturn toolRegistrationReturn) {

            CustomMessageDialogReturn customMessageDialogReturn = null;
            // The reaction is chosen in this order: generic code, then not valid, then parse
            // exception, then the registration outcome.
            if(isGenericQrCode){
                customMessageDialogReturn = CustomMessageDialog.showDialog(CustomMessageDialogType.OK,
                        MainContext.getInstance().getMainActivity(),
                        "",
                        TranslationUtil.getStringByMessageId("app_registration_error_qrcodeNotValid"),
                        R.drawable.qr_code_correct);
            } else  if(isNotValidQrCode) {

                customMessageDialogReturn = CustomMessageDialog.showError(MainContext.getInstance().getMainActivity(), "", TranslationUtil.getStringByMessageId("app_registration_error_qrcodeNotValid"));



            } else if(exception != null){

                // After a parse failure, scanning simply resumes without any message.
                mCodeScanner.startPreview();

            } else {

                // The three ADDED outcomes show no message, so customMessageDialogReturn stays
                // null for them.
                if(  toolRegistrationReturn == ToolRegistrationReturn.CONSOLE_TOOL_ADDED
                        || toolRegistrationReturn == ToolRegistrationReturn.DEVICE_TOOL_ADDED
                        || toolRegistrationReturn == ToolRegistrationReturn.GENERIC_TOOL_ADDED){

                } else {
                    String message;
                    // ALREADY_ADDED and QRCODE_NOT_VALID share the same message.
                    // TOOL_NOT_COMPATIBLE has its own. Every other value, including null, gets the
                    // generic error.
                    if(toolRegistrationReturn == ToolRegistrationReturn.ALREADY_ADDED
                            || toolRegistrationReturn == ToolRegistrationReturn.QRCODE_NOT_VALID){
                        message = TranslationUtil.getStringByMessageId("code_already_added");

                    } else if(toolRegistrationReturn == ToolRegistrationReturn.TOOL_NOT_COMPATIBLE){
                        message = TranslationUtil.getStringByMessageId("app_registration_error_toolNotCompatible");

                    } else {
                        message = TranslationUtil.getStringByMessageId("app_registration_error_genericError");
                    }
                    customMessageDialogReturn = CustomMessageDialog.showError(
                            MainContext.getInstance().getMainActivity(),
                            "",
                            message);
                }
                // A null dialog result, as after one of the ADDED outcomes, releases the camera
                // and closes the scanner dialog. By then the pager has already been told to move
                // forward.
                if(customMessageDialogReturn == null) {

                    mCodeScanner.releaseResources();
                    alertDialog.dismiss();
                }
            }
            // When the user confirms a message with OK, the frame goes back to white and scanning
            // restarts for another attempt.
            if(customMessageDialogReturn == CustomMessageDialogReturn.YES_OR_OK){

                this.scannerView.setFrameColor(MainContext.getInstance().getMainActivity().getColor(R.color.white));
                mCodeScanner.startPreview();
            }
        }

        @Override
        public String getTAG() {
            // Used as this task's log tag, separate from the dialog's own tag.
            return "QRCodeScan Task";
        }
    }
}
