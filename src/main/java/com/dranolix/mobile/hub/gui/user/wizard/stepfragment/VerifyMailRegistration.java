/*
 * Shows the e-mail address a confirmation was sent to and waits for the user to confirm it. While
 * the step is resumed, TaskCheckMailValidated polls registrationConfirmed every three seconds on a
 * worker thread. When confirmation arrives it marks the icon and advances the pager. onResume
 * starts a fresh poll, and onPause, onDetach and onDestroy cancel it. Send again stops the poll,
 * resends the confirmation behind a waiting dialog and restarts the poll if the step is still in
 * front. Change address resets the registration wizard and jumps back to the account creation
 * step.
 */
package com.dranolix.mobile.hub.gui.user.wizard.stepfragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.common.WizardAssetEnum;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.user.wizard.GuiUserRegistrationWizard;
import com.dranolix.mobile.hub.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.util.TranslationUtil;

public class VerifyMailRegistration extends FragmentWizard implements View.OnClickListener {
    private View view;
    private TextView mailSendedTo;
    private ImageView mailChecked;
    private TextView mailUser;
    private TextView mailChange;
    private GuiUserRegistrationWizard guiWizard;
    private AppCompatButton sendAgain;
    /**
     * The poll currently running, or null once one of the lifecycle callbacks has cancelled it.
     */
    private TaskCheckMailValidated taskCheckMailValidated;

    public VerifyMailRegistration(){}

    public VerifyMailRegistration(GuiUserRegistrationWizard guiWizard, WizardAssetEnum wizardAssetEnum, OnCancelPressedListener onCancelPressedListener){
        super(wizardAssetEnum,wizardAssetEnum.getAssetId(),false,false, UserRegistrationAssetEnum.VERIFY_MAIL.getTitleProperty(), onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_wizard_verify_mail, container, false);
            sendAgain = view.findViewById(R.id.send_again);
            mailSendedTo = view.findViewById(R.id.mail_sended_to);
            mailChecked = view.findViewById(R.id.mail_checked_img);
            mailUser = view.findViewById(R.id.mail_user);
            mailChange = view.findViewById(R.id.mail_change);
            // The change-address text is an HTML string resource, rendered so its markup shows as
            // styled text.
            mailChange.setText(Html.fromHtml(getResources().getString(R.string.mail_sended_to_change_address), Html.FROM_HTML_MODE_LEGACY));
            mailUser.setText(guiWizard.getUser().getEmail());
            mailChange.setOnClickListener(this);
            sendAgain.setOnClickListener(this);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // cancel(true) interrupts the worker while it sleeps, so the poll loop exits through its
        // InterruptedException branch.
        if(taskCheckMailValidated!=null){
            taskCheckMailValidated.cancel(true);
            taskCheckMailValidated = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(taskCheckMailValidated!=null){
            taskCheckMailValidated.cancel(true);
            taskCheckMailValidated = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(taskCheckMailValidated!=null){
            taskCheckMailValidated.cancel(true);
            taskCheckMailValidated = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any leftover poll is cancelled before a new one starts, so each resume leaves exactly
        // one poll referenced by the field.
        if(taskCheckMailValidated!=null){
            taskCheckMailValidated.cancel(true);
            taskCheckMailValidated = null;
        }

        taskCheckMailValidated = new TaskCheckMailValidated();
        taskCheckMailValidated.execute();
    }

    @Override public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.mail_change:
                // Resets the registration wizard and makes two getPrevious calls before moving the
                // pager. The false argument moves to CREATE_NEW_ACCOUNT without the scrolling
                // animation.
                guiWizard.getRegistrationWizard().reset();
                guiWizard.getPrevious();
                guiWizard.getPrevious();
                guiWizard.getViewPager()
                        .setCurrentItem(UserRegistrationAssetEnum.CREATE_NEW_ACCOUNT.getStep(), false);
                break;
            case R.id.send_again:
                // Polling stops while the resend runs; TaskResendMail starts a new poll when it
                // finishes.
                taskCheckMailValidated.cancel(true);
                new TaskResendMail().execute();
                break;
        }
    }

    public class TaskCheckMailValidated extends AsyncTask<Void, Void, Boolean> {

        public TaskCheckMailValidated() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * The loop has no time limit and ends only when the address is confirmed (returning true)
         * or the thread is interrupted (returning false).
         */
        @Override public Boolean doInBackground(Void... v) {
            // Poll every 3 seconds until the e-mail address is confirmed
            while(!guiWizard.getRegistrationWizard().registrationConfirmed()){
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Only a confirmed result changes the icon and moves to the next step; an interrupted
            // poll leaves the step as it is.
            if(aBoolean){
                mailChecked.setBackgroundResource(R.drawable.ic_enable_red);
                guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
            }
            if(taskCheckMailValidated!=null){
                taskCheckMailValidated.cancel(true);
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if(taskCheckMailValidated!=null){
                taskCheckMailValidated.cancel(true);
            }
        }
    }

    public class TaskResendMail extends AsyncTask<Void, Void, UserResponse> {

        public TaskResendMail() {
        }

        @Override public void onPreExecute() {
            super.onPreExecute();
            MainContext.getInstance()
                    .getMainActivity()
                    .showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        }

        @Override public UserResponse doInBackground(Void... v) {
            // Runs on the worker thread; the response is passed on but not inspected afterwards.
            return guiWizard.getRegistrationWizard().resendConfirmation();
        }

        @Override
        public void onPostExecute(UserResponse userResponse) {
            super.onPostExecute(userResponse);
            // The dialog is closed whatever the response is.
            CloseWaitingHelper.closeWaiting();
            // A fresh task is needed because an AsyncTask instance can run only once. A step no
            // longer in front leaves it to onResume, and one resumed meanwhile drops the poll
            // that onResume started.
            if (isResumed()) {
                taskCheckMailValidated.cancel(true);
                taskCheckMailValidated = new TaskCheckMailValidated();
                taskCheckMailValidated.execute();
            }
        }
    }
}
