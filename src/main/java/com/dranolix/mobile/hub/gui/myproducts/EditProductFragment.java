/*
 * Shows an edit screen for the user's current tool group: a form with label, city, street,
 * postcode and country, plus one or two rows of serial numbers with unlink buttons. onCreateView
 * builds the form once and fills it from the service's current profile tool. onViewCreated then
 * starts LoadFeaturesTask, which fetches the tool list on a background thread and fills the header
 * and rows. Save and unlink clicks start SaveFeaturesTask or UnlinkTask, and each task shows the
 * waiting dialog, calls the profile tool service in the background and reports the result in a
 * dialog. The tasks share the fragment's fields, so toolList must be loaded before any unlink task
 * is built.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.features.adapter.FeatureAdapterRecycler;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.user.wizard.adapter.CountryAdapterRecycler;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.user.UserState;
import com.dranolix.mobile.hub.util.ToolUtil;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The TextWatcher and list-item-click callbacks have empty bodies; only onClick reacts to user
 * input.
 */
public class EditProductFragment extends FragmentCommon implements View.OnClickListener, FeatureAdapterRecycler.ListItemClickListener, TextWatcher {
    // Requests
    private ProfileToolService profileToolServices;
    /**
     * Set first from getCurrentProfileTool in onCreateView, then replaced by the first entry of
     * the tool list whenever LoadFeaturesTask or SaveFeaturesTask runs.
     */
    private ToolModelView currentTool;

    // Views
    private ImageView toolImage;
    private TextView toolTitle, title, toolLabel, firstToolTitle, secondToolTitle;
    private Spinner countrySpinner;
    private AppCompatButton saveButton, unlinkFirstButton, unlinkSecondButton;

    // Fields
    private EditText label, city, street, cap;
    /**
     * Spinner positions index directly into this list, both in the adapter and in the selection
     * listener.
     */
    private List<UserState> countryList = UserState.getStates();
    private int imageId;

    /**
     * Both values are written only by the spinner's selection listener; countryCode is what saving
     * stores as each tool's state.
     */
    private String countryName;
    private String countryCode;

    private LoadFeaturesTask loadFeaturesTask;
    private CountryAdapterRecycler spinnerCountryAdapter;
    /**
     * Stays null until LoadFeaturesTask finishes; entries 0 and 1 back the first and second serial
     * rows and unlink buttons.
     */
    private List<ToolModelView> toolList;
    /**
     * Fetched only when the loaded list has more than one entry.
     */
    private ToolModelView associatedTool;

    /**
     * Kept across onCreateView calls so the widgets and their listeners are built only once per
     * fragment instance.
     */
    private View view;

    public EditProductFragment() {
        super(FragmentAssetEnum.PRODUCTS_EDIT.getAssetId(), true, true);
    }

    public static EditProductFragment newInstance() {
        return new EditProductFragment();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Copies the stored label, city, address and zipcode into the form; onCreateView calls it
     * after currentTool has been read from the service.
     */
    private void updateFields() {
        label.setText(currentTool.getTool().getLabel());
        city.setText(currentTool.getTool().getCity());
        street.setText(currentTool.getTool().getAddress());
        cap.setText(currentTool.getTool().getZipcode());

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started here rather than in onCreateView because onPostExecute writes into the views
        // found there.
        loadFeaturesTask = new LoadFeaturesTask();
        loadFeaturesTask.execute();
    }

    public class LoadFeaturesTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // Show waiting progress
                MainContext.getInstance().
                        getMainActivity().
                        showWaiting("",
                                TranslationUtil.getStringByMessageId("wait.message"), false,
                                null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Runs on a worker thread and assigns fragment fields that onPostExecute later reads
            // on the UI thread.
            profileToolServices = MainContext.getInstance().getMainServices().getProfileToolService();

            try {
                // the calls below may throw KctException without declaring it
                if (false) {
                    throw (KctException) null;
                }
                currentTool = profileToolServices.getCurrentProfileTool();
                toolList = profileToolServices.getToolModelsView(currentTool);
                // The first model of the list becomes the current tool, so the header label and
                // later saves use it rather than the raw profile tool.
                currentTool = toolList.get(0);
                if (toolList.size() > 1) {
                    associatedTool = profileToolServices.getAssociatedToolModelView(currentTool);
                }
            } catch (KctException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            CloseWaitingHelper.closeWaiting();
            // Header text and image come from the whole list, while the label comes from the
            // single current tool.
            toolTitle.setText(ToolUtil.getDetailName(toolList));
            toolLabel.setText(ToolUtil.getLabelName(currentTool));
            imageId = ToolUtil.getImageToShow(toolList);
            // A zero image id means there is no image to show, so Picasso is called only with a
            // real resource id.
            if (imageId != 0) {
                Picasso.get().load(imageId).into(toolImage);
            }

            firstToolTitle.setText(toolList.get(0).getTool().getSerial());
            // The button text depends on whether the first tool is a console.
            unlinkFirstButton.setText(
                    toolList.get(0).getTool().isConsole() ?
                            getString(R.string.tool_unlink_console) :
                            getString(R.string.tool_unlink_tool));

            // The second row is shown only for two or more entries; otherwise it is hidden and
            // made non-clickable, which UnlinkTask later checks to decide when no tools remain.
            if (toolList.size() > 1) {
                secondToolTitle.setVisibility(View.VISIBLE);
                unlinkSecondButton.setVisibility(View.VISIBLE);
                unlinkSecondButton.setClickable(true);
                secondToolTitle.setText(toolList.get(1).getTool().getSerial());
                unlinkSecondButton.setText(
                        toolList.get(1).getTool().isConsole() ?
                                getString(R.string.tool_unlink_console) :
                                getString(R.string.tool_unlink_tool));
            } else {
                secondToolTitle.setVisibility(View.GONE);
                unlinkSecondButton.setVisibility(View.GONE);
                unlinkSecondButton.setClickable(false);
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a repeat call the cached view is removed from the container and returned unchanged,
        // keeping the typed values and listeners from the first build.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_edit_product, container, false);
            toolImage = view.findViewById(R.id.detail_product_img);
            toolTitle = view.findViewById(R.id.detail_title);
            toolLabel = view.findViewById(R.id.detail_label);
            title = view.findViewById(R.id.title);
            saveButton = view.findViewById(R.id.save);
            firstToolTitle = view.findViewById(R.id.first_tool);
            secondToolTitle = view.findViewById(R.id.second_tool);
            profileToolServices = MainContext.getInstance().getMainServices().getProfileToolService();
            currentTool = profileToolServices.getCurrentProfileTool();

            label = view.findViewById(R.id.label_field);
            city = view.findViewById(R.id.city_field);
            street = view.findViewById(R.id.street_field);
            cap = view.findViewById(R.id.cap_field);
            countrySpinner = view.findViewById(R.id.nation_field);

            unlinkFirstButton = view.findViewById(R.id.unlink);
            unlinkSecondButton = view.findViewById(R.id.unlink_second);

            spinnerCountryAdapter = new CountryAdapterRecycler(MainContext.getInstance().getActivity(), R.layout.spinner_row, countryList);

            countrySpinner.setAdapter(spinnerCountryAdapter);
            countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 yields an empty name but still takes its code from the list; for
                    // example, selecting position 3 takes both the description and the code of
                    // countryList entry 3.
                    countryName = position != 0 ? countryList.get(position).getDescription() : "";
                    countryCode = countryList.get(position).getCode();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Preselects the row whose code matches the tool's stored state, using the adapter's
            // code-to-position lookup.
            countrySpinner.setSelection(spinnerCountryAdapter.getIdByCode(currentTool.getTool().getState()));
            saveButton.setOnClickListener(this);
            unlinkFirstButton.setOnClickListener(this);
            unlinkSecondButton.setOnClickListener(this);

            updateFields();
        }

        return view;
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; the save button and both unlink buttons are registered with this
        // fragment as listener.
        switch (v.getId()) {
            case R.id.save:
                new SaveFeaturesTask().execute();
                break;
            case R.id.unlink:
                // The unlink starts only if the OK/Cancel dialog returns YES_OR_OK; index 0
                // targets the first tool of toolList.
                if (CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getActivity(),
                        "",
                        TranslationUtil.getStringByMessageId("tool_unlink_device_question")) == CustomMessageDialogReturn.YES_OR_OK) {
                    new UnlinkTask(MainContext.getInstance(), 0).execute();
                }
                break;
            case R.id.unlink_second:
                if (CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getActivity(),
                        "",
                        TranslationUtil.getStringByMessageId("tool_unlink_device_question")) == CustomMessageDialogReturn.YES_OR_OK) {
                    // Index 1 targets the second tool, whose button is only visible and clickable
                    // when the list has at least two entries.
                    new UnlinkTask(MainContext.getInstance(), 1).execute();
                }
                break;
        }
    }

    public class SaveFeaturesTask extends AsyncTask<Void, Void, UserResponse> {

        @Override
        public UserResponse doInBackground(Void... voids) {
            profileToolServices = MainContext.getInstance().getMainServices().getProfileToolService();
            UserResponse userResponse = null;

            try {
                // Reloads the tool list instead of using the one from LoadFeaturesTask, so the
                // save is applied to whatever the service currently returns.
                currentTool = profileToolServices.getCurrentProfileTool();
                List<ToolModelView> toolModelsView = profileToolServices.getToolModelsView(currentTool);
                currentTool = toolModelsView.get(0);

                // Every tool in the group gets the same form values, so two linked tools always
                // end up sharing one label and address.
                for (int i = 0; i < toolModelsView.size(); i++) {
                    toolModelsView.get(i).getTool().setLabel(label.getText().toString());
                    toolModelsView.get(i).getTool().setCity(city.getText().toString());
                    toolModelsView.get(i).getTool().setAddress(street.getText().toString());
                    toolModelsView.get(i).getTool().setZipcode(cap.getText().toString());
                    toolModelsView.get(i).getTool().setState(countryCode);
                    userResponse = MainContext.getInstance().getMainServices().getProfileToolService().updateTool(toolModelsView.get(i));
                    // Stop the loop inmediatly if the response of one tool fails
                    if (userResponse.getResponseType() != UserResponseType.OK) {
                        break;
                    }
                }
            } catch (KctException e) {
                e.printStackTrace();
            }
            // Returns the response of the last update attempted, or null if no update was made,
            // for example because the list was empty or an exception was caught first.
            return userResponse;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // Show waiting progress
                MainContext.getInstance().
                        getMainActivity().
                        showWaiting("",
                                TranslationUtil.getStringByMessageId("wait.message"), false,
                                null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPostExecute(UserResponse userResponse) {
            CloseWaitingHelper.closeWaiting();
            // There are three outcomes: OK marks tool data as changed and leaves the screen once
            // the dialog is confirmed, a non-OK response shows its translated error, and null
            // shows nothing beyond closing the waiting dialog.
            if (userResponse != null && userResponse.getResponseType() == UserResponseType.OK) {
                // Flags the shared context so other screens know the tool data has changed.
                MainContext.getInstance().setToolsDataChanged(true);
                // Everything OK
                CustomMessageDialogReturn confirmDialog = CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getActivity(),
                        "",
                        TranslationUtil.getStringByMessageId(TranslationUtil.getStringByMessageId("edit_success")), TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                if (confirmDialog == CustomMessageDialogReturn.YES_OR_OK) {
                    // Acts like the system back action to leave the edit screen.
                    MainContext.getInstance().getMainActivity().onBackPressed();
                }
            } else if (userResponse != null) {
                // It can not be change the profile data so it can not be continue
                CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, getActivity(),
                        "",
                        TranslationUtil.getStringByMessageId(userResponse.getResponseType().getTranslationProperty()), TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
            }
        }
    }

    /**
     * Unlinks one tool of the group, chosen by its index in toolList, and hides that tool's row on
     * success.
     */
    public class UnlinkTask extends BackgroundAsyncTask<Void, Void, UserResponse> {

        private static final String TAG = "UnlinkTask";
        private Tool toolToUnlink = null;
        private int index;

        public UnlinkTask(MainContext mainContext, int index) {
            super(mainContext);
            // Reads toolList on the UI thread when the task is built, so LoadFeaturesTask must
            // already have finished and the index must be inside the list.
            this.toolToUnlink = toolList.get(index).getTool();
            this.index = index;
        }

        @Override
        public String getTAG() {
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                getMainContext().getMainActivity().showWaiting("",
                        TranslationUtil.getStringByMessageId("wait.message"), false,
                        null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public UserResponse doInBackground(Void... voids) {
            profileToolServices = getMainServices().getProfileToolService();

            UserResponse userResponse = null;
            try {
                // A caught KctException leaves userResponse null, which onPostExecute treats as a
                // silent failure.
                userResponse = getMainServices().getProfileToolService().unlinkTool(this.toolToUnlink);
            } catch (KctException e) {
                e.printStackTrace();
            }

            // The notification refresh runs whether or not the unlink succeeded, and any failure
            // here is only printed, so it never changes the returned response.
            try {
                // Refresh notifications and restart the background notification service
                getMainServices().getNotificationService().checkNotification();
                getMainContext().getMainActivity().restartBackgroundNotificationService();
            } catch (Exception ee) {
                ee.printStackTrace();
            }

            return userResponse;
        }

        @Override
        public void onPostExecute(UserResponse userResponse) {
            getMainContext().getMainActivity().closeWaiting();
            // A null response closes the waiting dialog and shows nothing else.
            if (userResponse == null) {
                return;
            }
            if (userResponse.getResponseType() == UserResponseType.OK) {
                MainContext.getInstance().setToolsDataChanged(true);
                // Everything OK
                if (index == 0) {
                    firstToolTitle.setVisibility(View.GONE);
                    unlinkFirstButton.setVisibility(View.GONE);
                    unlinkFirstButton.setClickable(false);
                } else {
                    secondToolTitle.setVisibility(View.GONE);
                    unlinkSecondButton.setVisibility(View.GONE);
                    unlinkSecondButton.setClickable(false);
                }
                CustomMessageDialogReturn confirmDialog = CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getActivity(),
                        "",
                        TranslationUtil.getStringByMessageId(TranslationUtil.getStringByMessageId("tool_removed")), TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                if (confirmDialog == CustomMessageDialogReturn.YES_OR_OK) {
                    // Goes home only when both buttons are non-clickable; for example, with a
                    // single tool the second button was disabled at load, so unlinking the first
                    // tool leads home, while with two tools the first unlink stays on this screen.
                    if (!unlinkFirstButton.isClickable() && !unlinkSecondButton.isClickable()) {
                        getMainContext().getMainActivity().goToFragment(R.id.nav_home);
                    }
                }
            } else {
                CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, getActivity(),
                        "",
                        TranslationUtil.getStringByMessageId(userResponse.getResponseType().getTranslationProperty()), TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
            }
        }
    }

    /**
     * Has an empty body; the screen refreshes only through its own tasks.
     */
    @Override
    public void update() {
    }

    @Override
    public void onListItemClick(int listItemIndex, String context, Feature model) {
    }

}
