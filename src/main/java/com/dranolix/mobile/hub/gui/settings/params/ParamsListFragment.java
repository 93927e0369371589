/*
 * Settings screen that lists the application parameters in a RecyclerView, with save and reset
 * buttons. onCreateView installs an empty adapter and starts TaskLoadProfile, which loads the
 * current user's profile in the background; its completion then fills the list from ParamService
 * through ParamUtil.getAllParamList and refreshList. Save hands the adapter's edited list to
 * SavingTask, which calls saveParametersChanged off the main thread behind a progress dialog and
 * reports the result. Reset asks for confirmation, reloads the parameters from ParamService and
 * installs a fresh adapter. Both inner tasks are non-static and use the fragment's fields and
 * getActivity.
 */
package com.dranolix.mobile.hub.gui.settings.params;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.MainKeylineHubActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.settings.params.adapter.ParamAdapterRecycler;
import com.dranolix.mobile.hub.params.Param;
import com.dranolix.mobile.hub.params.ParamUtil;
import com.dranolix.mobile.hub.service.MainServices;
import com.dranolix.mobile.hub.service.param.ParamReturnType;
import com.dranolix.mobile.hub.service.param.ParamService;
import com.dranolix.mobile.hub.service.user.UserService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.service.user.profile.UserProfileService;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class ParamsListFragment extends FragmentCommon {

    private Toolbar toolbar;
    private RecyclerView listParamsRecyclerView;
    private ParamAdapterRecycler paramsAdapter;
    /**
     * TaskLoadProfile writes this field from its background thread, resetting it to null at the
     * start of each run and on failure.
     */
    private UserProfileBean userProfileBean = null;
    private TaskLoadProfile taskLoadProfile;
    /**
     * Starts as an empty list and is replaced once the load task completes.
     */
    private List<Param> params;
    private ParamService paramService;
    private Button saveButton;
    private Button resetButton;
    private UserBean user;

    /**
     * Mandatory Empty constructor.
     */
    public ParamsListFragment() {
        super(FragmentAssetEnum.PARAMMENU.getAssetId(),true,true);
    }

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment ParamsListFragment.
     */
    public static ParamsListFragment newInstance() {
        return new ParamsListFragment();
    }

    private void updateHeader() {
        //TODO implement me
    }

    /**
     * After confirmation, discards the user's parameter changes by reloading the stored parameters
     */
    private void resetParametersChanges() {
        // Waits for the confirmation dialog's return value. Only OK reloads, and any other answer
        // keeps the current edits.
        if (CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getActivity(), "", TranslationUtil.getStringByMessageId("setup.factoryDelivery.resetData.question")) == CustomMessageDialogReturn.YES_OR_OK){
            ParamService paramService = MainContext.getInstance().getMainServices().getParamService();
            // loadParameters runs before getParameters, and a new adapter replaces the old one, so
            // the edited items held by the previous adapter are no longer shown. Unlike the
            // initial load, this list is not passed through ParamUtil.getAllParamList.
            paramService.loadParameters();
            List<Param> params = paramService.getParameters();
            paramsAdapter = new ParamAdapterRecycler(params);
            listParamsRecyclerView.setAdapter(paramsAdapter);
        }

    }

    /**
     * Save parameters changes done by user
     */
    private void saveParameters() {
        ParamService paramService = MainContext.getInstance().getMainServices().getParamService();
        // The adapter's list holds the user's edits. The save itself runs in SavingTask on a
        // background thread, and the MainContext activity hosts its progress dialog.
        List<Param> paramsToSave = paramsAdapter.getParameters();
        ParamsListFragment.SavingTask task = new ParamsListFragment.SavingTask(MainContext.getInstance().getMainActivity(), paramsToSave, paramService);
        task.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings_list, container, false);
        ((MainActivity) getActivity()).enableToolbarMenu(true);
        // onPostExecute of this task runs on the main thread, so it cannot run before this method
        // returns and the recycler view and adapter below are assigned.
        taskLoadProfile = new TaskLoadProfile();
        taskLoadProfile.execute();
        toolbar = (Toolbar)getActivity().findViewById(R.id.toolbar);
        saveButton = view.findViewById(R.id.saveButton);
        resetButton = view.findViewById(R.id.resetButton);

        paramService = MainContext.getInstance().getMainServices().getParamService();
        params = new ArrayList<>();
        listParamsRecyclerView = view.findViewById(R.id.paramsList);
        // An empty list gives the RecyclerView an adapter until refreshList installs the loaded
        // one.
        paramsAdapter = new ParamAdapterRecycler(this.params);
        listParamsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listParamsRecyclerView.setAdapter(paramsAdapter);

        DividerItemDecoration divider = new DividerItemDecoration(listParamsRecyclerView.getContext(),DividerItemDecoration.VERTICAL);
            Drawable horizontalDivider = ContextCompat.getDrawable(MainContext.getInstance().getActivity(), R.drawable.horizontal_divider);
        // If the divider drawable is missing, the default divider of DividerItemDecoration is
        // kept.
        if(horizontalDivider!=null) {
            divider.setDrawable(horizontalDivider);
        }
        listParamsRecyclerView.addItemDecoration(divider);

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetParametersChanges();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveParameters();
            }
        });
        updateHeader();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Stores the list but installs a new adapter only when the list is non-empty, so a null or
     * empty list keeps the current rows. The waiting indicator is closed in every case.
     */
    public void refreshList(List<Param> params) {
        this.params = params;
        if (params!=null && params.size()>0) {
            paramsAdapter = new ParamAdapterRecycler(this.params);
            listParamsRecyclerView.setAdapter(paramsAdapter);
            listParamsRecyclerView.setFocusable(true);
            paramsAdapter.notifyDataSetChanged();
        }
         CloseWaitingHelper.closeWaiting();
    }

    @Override
    public void update() {
        updateHeader();
    }

    public class TaskLoadProfile extends AsyncTask<Void, Void, UserProfileBean> {

        @Override
        public UserProfileBean doInBackground(Void... voids) {

            userProfileBean = null;
            MainServices mainServices = MainContext.getInstance().getMainServices();
            mainServices.getProfileToolService();
            UserProfileService userProfileService = mainServices.getUserProfileService();
            UserService userService = mainServices.getUserService();
            try {
                // If getting the user or the profile fails, the result is null. onPostExecute
                // still fills the list, because it does not use the profile.
                UserBean currentUser = userService.getCurrentUser();

                userProfileBean = userProfileService.getUserProfile(currentUser);
            } catch (UserServiceException e) {
                e.printStackTrace();
                userProfileBean = null;
                return null;
            }

            return userProfileBean;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // A NullPointerException here is caught, so a missing main activity does not stop
                // the load from starting.
                MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }

        }

        @Override
        public void onPostExecute(final UserProfileBean userProfile) {
            CloseWaitingHelper.closeWaiting();

            // The loaded profile is not used here. The list comes from ParamService's current
            // parameters, expanded by ParamUtil.getAllParamList.
            params = ParamUtil.getAllParamList(paramService.getParameters());
            refreshList(params);

            taskLoadProfile.cancel(true);

        }
    }

    public class SavingTask extends AsyncTask<Void, Void, Boolean> {

        private ParamService paramService;
        private List<Param> paramsToSave;
        private ProgressDialog progressDialog;
        /**
         * This activity hosts the progress dialog, while the result dialogs use the enclosing
         * fragment's getActivity().
         */
        private MainKeylineHubActivity activity;

        public SavingTask(MainKeylineHubActivity activity, List<Param> params, ParamService paramService) {
            this.activity = activity;
            this.paramsToSave = params;
            this.paramService = paramService;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            Boolean saveok = false;
            // Any ParamReturnType other than SAVE_ERROR counts as success, so doInBackground
            // always returns a non-null Boolean.
            if (paramService.saveParametersChanged(paramsToSave) != ParamReturnType.SAVE_ERROR) {
                saveok = true;
            }
            return saveok;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPostExecute(final Boolean result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Null only arrives from the cancel button set in onPreExecute and shows the generic
            // error. True and false come from doInBackground.
            if (result == null) {
                CustomMessageDialog.showError(getActivity(), "", TranslationUtil.getStringByMessageId("application.app.error.genericError"));
            } else if (result) {
                CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getActivity(), "", TranslationUtil.getStringByMessageId("user_response_ok"));
            } else {
                CustomMessageDialog.showError(getActivity(), "", TranslationUtil.getStringByMessageId("Not Saved"));
            }
        }

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(TranslationUtil.getStringByMessageId("application.app.savingInProgress"));
            progressDialog.setCancelable(false);
            // The cancel button requests cancellation and then calls onPostExecute(null) directly,
            // because AsyncTask calls onCancelled instead of onPostExecute once a task is
            // cancelled. That call is what dismisses the dialog and shows the error.
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    cancel(true);
                    onPostExecute(null);
                }
            });
            progressDialog.show();
        }
    }

}
