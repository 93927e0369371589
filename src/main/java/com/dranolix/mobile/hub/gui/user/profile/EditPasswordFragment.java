/*
 * Screen for changing the signed-in user's password. The two fields are checked locally to be
 * filled in and equal, then EditPasswordTask calls changePassword in the background with the
 * stored current password and the new one. On success an info dialog is shown, and if it returns
 * OK, BackgroundLogoutTask signs the user out and opens the login screen. On failure an error
 * dialog shows the translated message for the response type. The TextWatcher callbacks are empty.
 */
package com.dranolix.mobile.hub.gui.user.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.EditTextEmptyChecker;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.util.TranslationUtil;

public class EditPasswordFragment extends FragmentCommon implements View.OnClickListener, TextWatcher {

    private View view;
    private EditText newPassword;
    private EditText confirmPassword;
    private AppCompatButton save;
    private AppCompatButton logout;
    private Toolbar toolbar;


    private UserProfileBean temp;

    private EditPasswordTask taskSaveProfile;

    /**
     * Passes the PROFILE asset id and two true flags to FragmentCommon.
     */
    public EditPasswordFragment() {

        super(FragmentAssetEnum.PROFILE.getAssetId(), true, true);

    }

    // riesce solo se entrambi i campi sono compilati e coincidono
    private boolean checkChangePassword(){
        return !EditTextEmptyChecker.isEmpty(newPassword)
                && !EditTextEmptyChecker.isEmpty(confirmPassword)
                && newPassword.getText().toString().equals(confirmPassword.getText().toString());
    }


    /**
     * Takes no arguments and sets no Bundle; the fragment reads all its state from its views.
     */
    public static EditPasswordFragment newInstance() {
        EditPasswordFragment fragment = new EditPasswordFragment();
        return fragment;
    }

    @Override
    public void update() {
    }

    @Override
    public void afterTextChanged(Editable stextInput) {
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
    }

    /**
     * The cancel_button view, held in the logout field, only triggers back navigation.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                MainContext.getInstance().getMainActivity().onBackPressed();
                break;
            case R.id.save:
                // The task runs only when checkChangePassword returns true; a differing
                // confirmation is refused as a password that is not valid.
                if (checkChangePassword()) {
                    // Each valid tap creates and starts a new task; the field keeps only the most
                    // recent one.
                    taskSaveProfile = new EditPasswordTask(MainContext.getInstance());
                    taskSaveProfile.execute();
                } else {
                    // Empty fields produce the same PASSWORD_NOT_VALID message as a mismatch.
                    CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getActivity(),
                            TranslationUtil.getStringByMessageId(UserResponseType.PASSWORD_NOT_VALID.getTranslationProperty()), "",
                            TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                }

                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar menu is disabled when this view is created.
        MainContext.getInstance().getMainActivity().enableToolbarMenu(false);
        view = inflater.inflate(R.layout.fragment_edit_password_profile, container, false);
        // The toolbar is looked up on the activity because it is not part of this fragment's
        // layout, so getActivity() must be non-null at this point.
        toolbar = getActivity().findViewById(R.id.toolbar);
        newPassword = (EditText) view.findViewById(R.id.new_password);
        confirmPassword = (EditText) view.findViewById(R.id.confirm_password);
        logout = (AppCompatButton) view.findViewById(R.id.cancel_button);
        save = (AppCompatButton) view.findViewById(R.id.save);

        save.setOnClickListener(this);
        logout.setOnClickListener(this);

        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    /**
     * A non-static inner class, so the background call can read newPassword from the enclosing
     * fragment.
     */
    public class EditPasswordTask extends BackgroundAsyncTask<Void, Void, UserResponse> {

        private static final String TAG = "EditPasswordTask";
        private UserResponse response;

        /**
         * Default constructor.
         *
         * @param mainContext the main logic.
         */
        public EditPasswordTask(MainContext mainContext) {
            super(mainContext);

        }

        @Override
        public UserResponse doInBackground(Void... input) {
            try {
                // The current password comes from the stored current user instead of from a field
                // on this screen, and the new password is taken from the EditText text at the
                // moment the task runs.
                response = getMainServices().getUserService().changePassword(getMainServices().getUserService().getCurrentUser().getPassword(), newPassword.getText().toString());
            } catch (KctException e) {
                e.printStackTrace();
                return new UserResponse(e.getKctResponse());
            } catch (UserServiceException e1) {
                e1.printStackTrace();
                return e1.getUserResponse();
            }
            return response;
        }

        @Override
        public String getTAG() {
            return TAG;
        }

        @Override
        public void onPostExecute(UserResponse response) {
            closeWaiting();

            final UserResponse userResponse = response;
            // Only OK counts as success; every other type, including failures mapped from
            // exceptions, takes the error branch.
            if (userResponse.getResponseType() == UserResponseType.OK) {
                String title = "";
                String text = TranslationUtil.getStringByMessageId("profile_edit_success");
                String okButton = TranslationUtil.getStringByMessageId("dialog_option_ok");

                // Logout starts only when the dialog returns YES_OR_OK, and the logout task ends
                // on the login screen.
                if (CustomMessageDialog.showDialog(CustomMessageDialogType.INFO,
                        MainContext.getInstance().getActivity(), title, text, okButton,
                        0) == CustomMessageDialogReturn.YES_OR_OK) {
                 new BackgroundLogoutTask(getMainContext()).execute();
                }
            } else {
                String title = "";
                // The message key comes from the response type. For example, a
                // UserServiceException's response shows the text for that exception's type.
                String text = TranslationUtil.getStringByMessageId(userResponse.getResponseType().getTranslationProperty());
                String okButton = TranslationUtil.getStringByMessageId("dialog_option_ok");
                CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getActivity(), text,
                        title, okButton, 0);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // If showing the wait dialog throws a NullPointerException, the password change still
            // runs without the dialog.
            try {
                String title = "";
                String message = TranslationUtil.getStringByMessageId("wait.message");
                showWaiting(title, message, false, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
                //nothing to do
            }
        }
    }
}
