/*
 * Collects the installation address, country and EULA consent for the tools being registered,
 * sends the registration, then pages the wizard to the final step. The city is picked in a
 * full-screen search dialog: typing starts a background search after a 300 ms pause, and deleting
 * filters the current results locally. A GPS button waits up to 15 seconds for a fix, then looks
 * up the address for it. The country spinner writes its code straight into every tool of the
 * registration wizard, and checkValidField reads that state back from the first tool. cityList and
 * shownCityList are shared by the dialog, the search task and the item-click handler, and must
 * match the rows the adapter is showing.
 */
package com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.MainKeylineHubActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.eulaprivacy.EulaPrivacyShow;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.myproducts.wizard.GuiToolRegistrationWizard;
import com.dranolix.mobile.hub.gui.myproducts.wizard.ToolRegistrationAssetEnum;
import com.dranolix.mobile.hub.gui.user.wizard.adapter.CitySearchAdapter;
import com.dranolix.mobile.hub.gui.user.wizard.adapter.CountryAdapterRecycler;
import com.dranolix.mobile.hub.localization.LocalizationBean;
import com.dranolix.mobile.hub.localization.exception.LocalizationException;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.tool.wizard.ToolRegistrationWizard;
import com.dranolix.mobile.hub.user.UserState;
import com.dranolix.mobile.hub.util.PermissionUtil;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as its own click listener, its own text watcher for the street and zip fields, its own
 * GPS LocationListener and its own city row listener, so the callbacks below all act on these
 * shared fields.
 */
public class InstallationPlaceRegistration extends FragmentWizard implements View.OnClickListener, TextWatcher, LocationListener, CitySearchAdapter.ListItemClickListener {

    private ToolRegistrationWizard registrationWizard;
    private GuiToolRegistrationWizard guiWizard;
    private CheckBox checkEula;
    private AppCompatButton confirmButton, cancelButton, cancelButtonDialog, gpsButton;
    private EditText installationStreet, installationZip, stateProvince, findCityText;
    private TextView eulaLink, installationCity, wizardTitle, explainError;
    private View view;
    private AlertDialog alertDialog;
    private MainKeylineHubActivity mainActivity;
    private Spinner countrySpinner;
    private BackgroundCityTask backgroundCityTask;
    private CountryAdapterRecycler spinnerCountryAdapter;
    private EndRegistration endFragment;
    private String countryName;
    private String countryCode;
    /**
     * Filled when the object is built; the spinner listener treats position 0 as "no country
     * chosen".
     */
    private List<UserState> countryList = getCountryList();
    private List<LocalizationBean> cityList = new ArrayList<>();
    /**
     * Starts as an alias of cityList and is replaced by a filtered copy when the user deletes
     * text; onListItemClick indexes into it, so it must hold exactly the rows on screen.
     */
    private List<LocalizationBean> shownCityList = cityList;
    private CitySearchAdapter citySearchAdapter;
    private RecyclerView cityListView;
    private Dialog dialog;
    private Location location = null;
    /**
     * Holds the pending delayed search; a new Handler is made for each typed change after the old
     * one's callbacks are cleared.
     */
    private Handler handler;

    /**
     * The fragment framework needs a public no-argument constructor; guiWizard is left unset here.
     */
    public InstallationPlaceRegistration() {
        super();
    }

    /**
     * Ties this step to the PLACE_REGISTRATION asset, passing that asset's id and title property
     * to the base wizard fragment.
     */
    public InstallationPlaceRegistration(GuiToolRegistrationWizard guiWizard, OnCancelPressedListener onCancelPressedListener) {
        super(ToolRegistrationAssetEnum.PLACE_REGISTRATION, ToolRegistrationAssetEnum.PLACE_REGISTRATION.getAssetId(),
                false, false, ToolRegistrationAssetEnum.PLACE_REGISTRATION.getTitleProperty(), onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    /**
     * Sets only the button's activated look: it is on when the EULA is checked, street, zip and
     * city are filled, and the spinner's item id is at least 1, which excludes the first row.
     */
    private void checkEmptyField() {

        if (checkEula.isChecked() && !(EditTextEmptyChecker.isEmpty(installationStreet))
                && !(EditTextEmptyChecker.isEmpty(installationZip)) && !installationCity.getText().toString().isEmpty()
                && (countrySpinner.getSelectedItemId() >= 1))
            confirmButton.setActivated(true);
        else
            confirmButton.setActivated(false);

    }

    /**
     * Runs every check without stopping early, so all empty fields get the error background at
     * once. explainError keeps the message of the last failing check; for example, an empty street
     * plus an unchecked EULA shows the EULA message. Returns false if any check fails.
     */
    private boolean checkValidField() {
        boolean result=true;
        explainError.setVisibility(View.GONE);
        if (EditTextEmptyChecker.isEmpty(installationStreet)) {
            installationStreet.setBackgroundResource(R.drawable.editbox_error);
            explainError.setVisibility(View.VISIBLE);
            explainError.setText(R.string.error_complete_all_field);
            result = false;
        } else
            installationStreet.setBackgroundResource(R.drawable.text_field_simple);

        if (EditTextEmptyChecker.isEmpty(installationZip)) {
            installationZip.setBackgroundResource(R.drawable.editbox_error);
            explainError.setVisibility(View.VISIBLE);
            explainError.setText(R.string.error_complete_all_field);
            result = false;
        } else
            installationZip.setBackgroundResource(R.drawable.text_field_simple);

        if (installationCity.getText().toString().isEmpty()) {
            installationCity.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.editbox_error, null));
            explainError.setVisibility(View.VISIBLE);
            explainError.setText(R.string.error_complete_all_field);
            result = false;
        } else
            installationCity.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.text_field_simple, null));

        // The country is checked through the first tool's state, which the spinner listener sets
        // to null for position 0, rather than through the spinner itself; this needs at least one
        // tool.
        if (guiWizard.getRegistrationWizard().getTools().get(0).getState() == null) {
            countrySpinner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.editbox_error, null));
            explainError.setVisibility(View.VISIBLE);
            explainError.setText(TranslationUtil.getStringByMessageId("error_complete_all_field"));
            result = false;
        } else
            countrySpinner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.spinner_background, null));

        // An unchecked EULA tints the checkbox with the brand colour to draw attention to it.
        if (!checkEula.isChecked()) {
            CompoundButtonCompat.setButtonTintList(checkEula, ContextCompat.getColorStateList(
                    MainContext.getInstance().getContext(), R.color.brand_primary));
            explainError.setVisibility(View.VISIBLE);
            explainError.setText(TranslationUtil.getStringByMessageId("error_eula_not_checked"));
            result = false;
        }

        return result;
    }

    /**
     * Fires for the street and zip fields; it refreshes button and error state on each edit.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        checkEmptyField();
        checkValidField();
        // Runs after checkValidField so the focused field shows the editing background instead of
        // the plain or error one just set.
        if (mainActivity.getCurrentFocus() != null)
            mainActivity.getCurrentFocus().setBackgroundResource(R.drawable.editable_text_input);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Opens the city search dialog, which fills the screen over a transparent background, and
     * binds a fresh adapter to an emptied cityList. Results arrive later through
     * BackgroundCityTask and setCitySearch.
     */
    public void createBox() {

        dialog = new Dialog(MainContext.getInstance().getMainActivity());

        dialog.setContentView(R.layout.dialog_searchable_spinner);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        findCityText = dialog.findViewById(R.id.edit_text);
        cityListView = dialog.findViewById(R.id.list_view);
        cancelButtonDialog = dialog.findViewById(R.id.cancel_button_dialog);
        // Clears results left over from an earlier search before the new adapter is bound to the
        // list.
        cityList.clear();
        citySearchAdapter = new CitySearchAdapter(cityList, this);
        shownCityList = cityList;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainContext.getInstance().getContext());
        cityListView.setLayoutManager(linearLayoutManager);
        cityListView.setAdapter(citySearchAdapter);
        cancelButtonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss button keeps whatever was typed as the city, so a city missing from
                // the search results can still be entered.
                installationCity.setText(findCityText.getText().toString());
                dialog.dismiss();
            }
        });
        findCityText.addTextChangedListener(new TextWatcher() {

            // Set in beforeTextChanged and read in afterTextChanged to tell typing apart from
            // deleting.
            public boolean isDeleting = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // True when more characters are removed than inserted; a backspace gives count 1
                // and after 0, so it counts as deleting.
                isDeleting = count > after;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Case-insensitive substring match over the last search results, with no network call.
            // For example, "mil" keeps "Milano". shownCityList is pointed at the same filtered
            // rows the adapter receives.
            private void filter(String text) {
                ArrayList<LocalizationBean> filteredList = new ArrayList<>();

                for (LocalizationBean item : cityList) {

                    if (item.getCityRegistration().toLowerCase().contains(text.toLowerCase())) {

                        filteredList.add(item);
                    }
                }
                citySearchAdapter.filterList(filteredList);
                shownCityList = filteredList;
            }

            // checkEmptyField runs before the city text is mirrored below, so it sees the previous
            // city value.
            @Override
            public void afterTextChanged(Editable editable) {

                checkEmptyField();

                // Clearing all pending posts means that, during a burst of typing, only the last
                // keystroke leads to a search.
                if (handler != null)
                    handler.removeCallbacksAndMessages(null);

                // Typing starts a server search 300 ms later, while deleting only narrows the
                // results already loaded.
                if (!isDeleting) {

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            backgroundCityTask = new BackgroundCityTask(editable.toString());
                            backgroundCityTask.execute();
                        }
                    }, 300);

                } else {

                    filter(editable.toString());
                }
                // Copies each edit into the form's city field, so closing the dialog at any time
                // leaves the typed text there.
                installationCity.setText(editable.toString());
            }

        });
    }

    /**
     * Read once, when the field initializer builds countryList.
     */
    public List<UserState> getCountryList() {
        return UserState.getStates();
    }

    /**
     * Dispatches on view id; every widget registered in onCreateView routes here.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.cancel_button:
                this.getOnCancelPressedListener().onCancelListener();
                break;
            case R.id.check_eula:
                checkEmptyField();
                checkValidField();
                break;
            case R.id.confirm_button:
                // Confirm is gated by checkValidField, not by the button's activated look, so a
                // press on an inactive-looking button still shows the field errors.
                if (checkValidField()) {
                    // Every tool gets the same address. countryCode comes from the spinner
                    // listener or the GPS lookup, and the mobile number comes from the user
                    // profile.
                    for (Tool tool : guiWizard.getRegistrationWizard().getTools()) {
                        tool.setAddress(installationStreet.getText().toString());
                        tool.setZipcode(installationZip.getText().toString());
                        tool.setState(countryCode);
                        tool.setCity(installationCity.getText().toString());
                        tool.setEula(checkEula.isChecked());
                        tool.setLink_mobile_number(guiWizard.getUserProfile().getPhoneMobile());
                        tool.setProvince(stateProvince.getText().toString());
                    }
                    // Registration runs off the UI thread; the wizard moves on only in the task's
                    // onPostExecute.
                    TaskRegistrationTool taskRegistrationTool = new TaskRegistrationTool();
                    taskRegistrationTool.execute();


                }
                break;

            case R.id.eula_link: {
                EulaPrivacyShow.LoadFromHtmlEula(MainContext.getInstance());
            }
            break;
            // The city field is a TextView; tapping it opens the search dialog instead of a
            // keyboard.
            case R.id.installation_city_registration_layout:
                createBox();
                break;
            // Starts the permission, provider and location-fix sequence in searchPosition.
            case R.id.gps_position: {
                searchPosition();
            }
            break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * The view is inflated and wired only once and then cached, which keeps typed values and
     * listeners. Later calls remove the cached view from the given container and return it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_wizard_installation_place, container, false);
            registrationWizard = guiWizard.getRegistrationWizard();
            wizardTitle = view.findViewById(R.id.title_message);
            confirmButton = view.findViewById(R.id.confirm_button);
            cancelButton = view.findViewById(R.id.cancel_button);
            installationStreet = view.findViewById(R.id.installation_street);
            installationZip = view.findViewById(R.id.installation_zip);
            stateProvince = view.findViewById(R.id.installation_state_province);
            installationCity = view.findViewById(R.id.installation_city_registration_layout);
            countrySpinner = view.findViewById(R.id.installation_state);
            checkEula = view.findViewById(R.id.check_eula);
            gpsButton = view.findViewById(R.id.gps_position);
            eulaLink = view.findViewById(R.id.eula_link);
            explainError = view.findViewById(R.id.explain_error);
            mainActivity = MainContext.getInstance().getMainActivity();

            eulaLink.setText(Html.fromHtml(getResources().getString(R.string.app_registration_check_eula), 0));

            confirmButton.setText(R.string.wizard_confirm);
            cancelButton.setText(R.string.wizard_cancel);
            // Each field is prefilled from the user profile, and a null value becomes an empty
            // string.
            installationStreet.setText((guiWizard.getUserProfile().getAddress() == null)
                    ? ""
                    : guiWizard.getUserProfile().getAddress());
            installationCity.setText((guiWizard.getUserProfile().getCity() == null)
                    ? ""
                    : guiWizard.getUserProfile().getCity());
            installationZip.setText((guiWizard.getUserProfile().getZipcode() == null)
                    ? ""
                    : guiWizard.getUserProfile().getZipcode());
            stateProvince.setText((guiWizard.getUserProfile().getProvince() != null)
                    ? guiWizard.getUserProfile().getProvince()
                    : "");

            spinnerCountryAdapter = new CountryAdapterRecycler(MainContext.getInstance().getActivity(), R.layout.spinner_row, countryList);
            countrySpinner.setAdapter(spinnerCountryAdapter);
            // Position 0 clears the state on every tool and blanks countryName. Any other position
            // writes that country's code to every tool. countryName is later passed as a filter to
            // the city search.
            countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    Iterator<Tool> i = guiWizard.getRegistrationWizard().getTools().iterator();
                    if (position != 0) {
                        while (i.hasNext()) {
                            i.next().setState(countryList.get(position).getCode());
                        }
                        countryName = countryList.get(position).getDescription();
                        countrySpinner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.spinner_background, null));
                    } else {
                        while (i.hasNext()) {
                            i.next().setState(null);
                        }
                        countryName = "";
                    }
                    // countryCode is taken even for position 0, so it always matches the current
                    // spinner row.
                    countryCode = countryList.get(position).getCode();
                    checkEmptyField();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }

            });
            // Preselects the row whose code matches the profile's state.
            countrySpinner.setSelection(spinnerCountryAdapter.getIdByCode(guiWizard.getUserProfile().getState()));

            checkEula.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            installationCity.setOnClickListener(this);
            gpsButton.setOnClickListener(this);
            eulaLink.setOnClickListener(this);
            installationZip.addTextChangedListener(this);
            installationStreet.addTextChangedListener(this);
            String city = guiWizard.getUserProfile().getCity();

        }


        return view;
    }

    /**
     * Row 0 is the entry that setCitySearch inserts with the raw typed text, so it fills only the
     * city. Other rows also fill zip and country from the lookup result.
     */
    @Override
    public void onListItemClick(int clickedItemIndex) {

        dialog.dismiss();

        installationCity.setText(shownCityList.get(clickedItemIndex).getCityRegistration());
        if (clickedItemIndex != 0) {

            installationZip.setText(shownCityList.get(clickedItemIndex).getPostcode());
            countrySpinner.setSelection(spinnerCountryAdapter.getIdByCountryCode(shownCityList.get(clickedItemIndex).getCountry_code()));

        }

    }

    /**
     * Only stores the latest fix; BackgroundFristPositionTask polls this field to know when a
     * position has arrived.
     */
    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Refreshes the button look on return, for example after coming back from the EULA page or the
     * location settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkEmptyField();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Has three outcomes. Without permission, it offers to request it. With GPS off, it offers to
     * open the location settings. Otherwise it requests GPS updates with zero time and distance
     * limits and starts the wait task.
     */
    public void searchPosition() {
        LocationManager manager = (LocationManager) MainContext.getInstance().getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!PermissionUtil.checkGpsPermission(MainContext.getInstance())) {

            if (CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getActivity(), "", getResources().getString(R.string.enable_permission_gps))
                    == CustomMessageDialogReturn.YES_OR_OK)
                PermissionUtil.requestGpsForSpecificPermission(MainContext.getInstance());

        } else {
            if (null != manager && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                if (CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getActivity(), "", getResources().getString(R.string.enable_gps))
                        == CustomMessageDialogReturn.YES_OR_OK) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    MainContext.getInstance().getActivity().startActivity(intent);
                }

            } else {
                // Reset so a fix from an earlier search is not taken as the new position.
                location = null;
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                BackgroundFristPositionTask fristPositionTask = new BackgroundFristPositionTask();
                fristPositionTask.execute();
            }

        }
    }

    /**
     * Runs on the UI thread after each city search. A new adapter is built because
     * BackgroundCityTask replaces the cityList object rather than filling the old one, and
     * shownCityList is reset so row clicks index the full list. The placeholder uses the text in
     * the box at this moment, not the text that was searched.
     */
    public void setCitySearch() {
        /*
         *   Aggiungo un elemento fittizio alla lista contenente la stringa con il testo immesso nella searchbox
         *   Necessario per dare la possibilità di aggiungere comunque alla zona di installzione un valore anche se
         *   il servizio di ricerca della città non restituisce nessun valore
         */
        LocalizationBean city = new LocalizationBean();
        city.setCity(findCityText.getText().toString());
        city.setCountry("");
        cityList.add(0, city);
        citySearchAdapter = new CitySearchAdapter(cityList, this);
        shownCityList = cityList;
        cityListView.setAdapter(citySearchAdapter);
        cityListView.setFocusable(true);
        citySearchAdapter.notifyDataSetChanged();
    }

    /**
     * Waits on the UI-supplied fix and then reverse-looks up the address; the waiting dialog shown
     * in onPreExecute is closed in onPostExecute.
     */
    public class BackgroundFristPositionTask extends AsyncTask<Void, Void, Boolean> {

        private List<LocalizationBean> localizationBeans;

        @Override
        public Boolean doInBackground(final Void... voids) {

            int wait = 0;

            // Polls once a second for up to 15 iterations. For a fix arriving after 3.2 s, the
            // loop exits after the fourth sleep with wait at 4000.
            while (wait < 15000 && (null == location)) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                wait += 1000;
            }
            // Latitude and longitude are passed to the service as decimal strings.
            if (null != location) {
                try {
                    localizationBeans = MainContext.getInstance().getMainServices().getLocalizationService().search(location.getLatitude() + "",
                            location.getLongitude() + "");
                } catch (LocalizationException e) {
                    e.printStackTrace();
                }
            }

            // Reports only whether a fix arrived; localizationBeans can still be null or empty if
            // the lookup failed, and onPostExecute checks both.
            return (null != location) ? true : false;
        }

        @Override
        public void onPostExecute(final Boolean result) {
            MainContext.getInstance().getMainActivity().closeWaiting();
            LocationManager manager = (LocationManager) MainContext.getInstance().getActivity().getSystemService(Context.LOCATION_SERVICE);
            // Stops GPS updates whatever the result, since this object is the registered listener.
            if (null != manager)
                manager.removeUpdates(InstallationPlaceRegistration.this);
            // Only the first lookup result is used, and it overwrites street, zip, city and
            // country.
            if (result && localizationBeans != null && !localizationBeans.isEmpty()) {

                installationZip.setText(localizationBeans.get(0).getPostcode());
                installationStreet.setText(localizationBeans.get(0).getRoad());
                installationCity.setText(localizationBeans.get(0).getCityRegistration());
                // countryCode is set directly as well as through the spinner, so the saved code
                // matches the lookup even before the spinner listener runs.
                countryCode = localizationBeans.get(0).getCountry_code();
                countrySpinner.setSelection(spinnerCountryAdapter.getIdByCountryCode(countryCode));
                countryName = localizationBeans.get(0).getCountry();

            } else {
                Toast.makeText(MainContext.getInstance().getMainActivity().getApplicationContext(),
                        TranslationUtil.getStringByMessageId("position_not_found"), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Runs on the UI thread after {@link #publishProgress} is invoked.
         * The specified values are the values passed to {@link #publishProgress}.
         *
         * @param values The values indicating progress.
         * @see #publishProgress
         * @see #doInBackground
         */
        @Override
        public void onProgressUpdate(final Void... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Runs on the UI thread before {@link #doInBackground}.
         *
         * @see #onPostExecute
         * @see #doInBackground
         */
        @Override
        public void onPreExecute() {
            MainContext.getInstance().getMainActivity().getSupportFragmentManager().getFragments();
            try {
                // Shows a non-cancelable waiting message for the up-to-15-second wait; a
                // NullPointerException here is only logged.
                MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Searches cities by name within the current countryName and swaps cityList for the result.
     */
    public class BackgroundCityTask extends AsyncTask<Void, Void, Boolean> {

        private String toSearch;

        public BackgroundCityTask(String s) {
            toSearch = s;
        }

        @Override
        public Boolean doInBackground(final Void... voids) {
            try {
                // The first two empty arguments sit in the lat/long positions of the other search
                // overload; on an exception, cityList keeps its previous contents.
                cityList = MainContext.getInstance().getMainServices().getLocalizationService().search("", "", toSearch, countryName, "", "");
            } catch (LocalizationException e) {

                e.printStackTrace();
            }

            // Always true, so setCitySearch rebuilds the list even after a failed search.
            return true;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            setCitySearch();
        }

        @Override
        public void onPreExecute() {
            MainContext.getInstance().getMainActivity().getSupportFragmentManager().getFragments();
        }

        @Override
        public void onProgressUpdate(final Void... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Sends the registration and, when it succeeds, gets the activation code for the tools. It
     * then sets up the EndRegistration step with success or error details and pages to it.
     */
    public class TaskRegistrationTool extends AsyncTask<Void, Void, UserResponse> {

        /**
         * Set if any tool view's tool is a console; it chooses the success image in the end step.
         */
        private Boolean haveConsole = false;
        private String activationToolCode = "";
        private ToolModelView actualTool;

        @Override
        public UserResponse doInBackground(Void... params) {

            UserResponse userreg = null;
            try {
                userreg = registrationWizard.sendRegistration(guiWizard.getUserProfile());

                if (userreg.getResponseType() == UserResponseType.OK) {

                    activationToolCode = MainContext.getInstance().getMainServices().getProfileToolService().getActivationPin(registrationWizard.getTools());
                    for (ToolModelView tool : registrationWizard.getToolViews()) {
                        // Ends as the last tool view in the list, which is handed to the end step.
                        actualTool = tool;
                        if (tool.getTool().isConsole())
                            haveConsole = true;
                    }
                }


            } catch (KctException e) {
                e.printStackTrace();
            }

            return userreg;
        }

        @Override
        public void onPostExecute(UserResponse userRegistrationResult) {
            super.onPostExecute(userRegistrationResult);
            CloseWaitingHelper.closeWaiting();
            // The page after this step is expected to be EndRegistration.
            endFragment = (EndRegistration) guiWizard.getNext();

            if (userRegistrationResult.getResponseType() == UserResponseType.OK) {
                endFragment.setFinishImage(true, haveConsole);
                endFragment.setBoxCode(activationToolCode);
                endFragment.setActualToolModelView(actualTool);
            } else {
                // The error text is the translated response type followed by the serials listed in
                // the response.
                String errorMessage = TranslationUtil.getStringByMessageId(userRegistrationResult.getResponseType().getTranslationProperty());
                errorMessage = errorMessage + " " + userRegistrationResult.getKctResponse().getSerials().toString();
                endFragment.setFinishImage(false, false);
                endFragment.setFinishMessage(TranslationUtil.getStringByMessageId("error_registration"));
                endFragment.setErrorMessage(errorMessage);
            }
            try {
                // Hides the keyboard before paging; any failure here is only logged so the page
                // change still happens.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //Log caricamento utenze
            try {
                // Reports the registration result and tools to the log service whether it
                // succeeded or not.
                MainContext.getInstance().getMainServices().getLogReportService().finishToolsRegistration(userRegistrationResult, registrationWizard.getToolViews());
            } catch (KctException e) {
                e.printStackTrace();
            }


            // Pages to the end step by its step index, after all end-step data has been set above.
            guiWizard.getViewPager().setCurrentItem(endFragment.getWizardAssetEnum().getStep());

        }

        /**
         * Shows the waiting message that CloseWaitingHelper.closeWaiting removes in onPostExecute.
         */
        @Override

        public void onPreExecute() {
            super.onPreExecute();
            MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        }
    }

}
