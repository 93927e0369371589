/*
 * Collects a company's address and contact data for one step of the user wizard, writes it into
 * the wizard's shared user profile and then moves the pager to the next step. Three input paths
 * feed the same fields: typing in the form, a GPS button that waits for a first fix and
 * reverse-geocodes it, and a search dialog on the city field that queries the localization service
 * by name. Every text change re-runs checkEmptyField to set the confirm button's look. Pressing
 * confirm re-runs the full check through checkValidField before anything is written. State is
 * shared across these paths through fields such as location, countryCode, countryName, cityList
 * and shownCityList, and the background tasks read and replace some of them.
 */
package com.dranolix.mobile.hub.gui.user.wizard.stepfragment;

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
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.MainKeylineHubActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.common.WizardAssetEnum;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.EditTextEmptyChecker;
import com.dranolix.mobile.hub.gui.user.wizard.GuiUserWizard;
import com.dranolix.mobile.hub.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.hub.gui.user.wizard.adapter.CitySearchAdapter;
import com.dranolix.mobile.hub.gui.user.wizard.adapter.CountryAdapterRecycler;
import com.dranolix.mobile.hub.localization.LocalizationBean;
import com.dranolix.mobile.hub.localization.exception.LocalizationException;
import com.dranolix.mobile.hub.user.UserState;
import com.dranolix.mobile.hub.util.PermissionUtil;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A wizard step fragment that listens for its own clicks, text changes, GPS updates and city list
 * clicks, so all of these callbacks run against the fields below.
 */
public class CompanyDataRegistration extends FragmentWizard implements View.OnClickListener, TextWatcher, LocationListener, CitySearchAdapter.ListItemClickListener {

    private GuiUserWizard guiWizard;

    private EditText company;
    private EditText street;
    private TextView city;
    private EditText capZip;
    private EditText telephone;
    private EditText stateProvince;

    private TextView wizardTitle;
    private AppCompatButton confirmButton;
    private AppCompatButton cancelButton;
    private AppCompatButton cancelButtonDialog;

    private UserProfileBean userProfileBean;

    private EditText vat;
    private AppCompatButton gpsButton;
    private EditText findCityText;
    private MainKeylineHubActivity mainActivity;
    private View view;
    private Spinner countrySpinner;
    private CountryAdapterRecycler spinnerCountryAdapter;
    /**
     * Filled when the instance is built, so the spinner and every index lookup share this one
     * list.
     */
    private List<UserState> countryList = getCountryList();
    /**
     * Country description from the spinner or from a GPS result; BackgroundCityTask passes it to
     * the city search to narrow results to that country.
     */
    private String countryName;
    private Dialog dialog;
    /**
     * True only after the user picks a spinner row other than index 0; both checks require it
     * together with a non-null profile state.
     */
    private boolean isStateSelected;
    /**
     * Code written to the profile on confirm; set both by the spinner listener and by the GPS
     * result.
     */
    private String countryCode;
    /**
     * Written by onLocationChanged and polled by BackgroundFristPositionTask; reset to null before
     * each GPS search so an old fix is not reused.
     */
    private Location location = null;
    private TextView errorRegistration;
    private List<LocalizationBean> cityList = new ArrayList<>();
    /**
     * Always points to the list the adapter currently shows (the full results or a filtered copy),
     * so onListItemClick indexes the same list the user sees.
     */
    private List<LocalizationBean> shownCityList = cityList;
    private RecyclerView cityListView;
    private CitySearchAdapter citySearchAdapter;
    /**
     * Debounce handler for the city search; replaced on each non-deleting keystroke after pending
     * callbacks are removed.
     */
    private Handler handler;
    private BackgroundCityTask backgroundCityTask;

    /**
     * Leaves guiWizard unset; onCreateView dereferences guiWizard, so only the three-argument
     * constructor yields a working step.
     */
    public CompanyDataRegistration() {

    }

    public CompanyDataRegistration(GuiUserWizard guiWizard, WizardAssetEnum wizardAssetEnum, OnCancelPressedListener onCancelPressedListener) {
        // Passes the asset's id and the COMPANY_DATA title property to the wizard base, together
        // with the cancel listener used by the cancel button.
        super(wizardAssetEnum, wizardAssetEnum.getAssetId(), false, false, UserRegistrationAssetEnum.COMPANY_DATA.getTitleProperty(), onCancelPressedListener);
        this.guiWizard = guiWizard;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so views and listeners are bound only once; on a later call
        // the cached view is detached from container before it is returned, because a view that
        // still has a parent cannot be attached again.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_wizard_company_data, container, false);
            company = view.findViewById(R.id.company_registration);
            stateProvince = view.findViewById(R.id.installation_state_province);
            telephone = view.findViewById(R.id.telephone_registration);
            street = view.findViewById(R.id.street_registration);
            capZip = view.findViewById(R.id.cap_zip_registration);
            countrySpinner = view.findViewById(R.id.userCountry_registration);
            wizardTitle = view.findViewById(R.id.title_message);
            confirmButton = view.findViewById(R.id.confirm_button);
            cancelButton = view.findViewById(R.id.cancel_button);
            city = view.findViewById(R.id.installation_city_registration_layout);
            vat = view.findViewById(R.id.company_iva);
            gpsButton = view.findViewById(R.id.gps_position);
            errorRegistration = view.findViewById(R.id.error_first_registration);
            confirmButton.setText(R.string.wizard_confirm);
            userProfileBean = guiWizard.getUserProfile();
            mainActivity = MainContext.getInstance().getMainActivity();
            // In a new registration the profile's state is cleared, so the user must choose a
            // country before the form can be confirmed.
            if (!guiWizard.getUserWizard().isEditWizard()) {
                guiWizard.getUserProfile().setState(null);
                isStateSelected = false;
            }
            spinnerCountryAdapter = new CountryAdapterRecycler(MainContext.getInstance().getActivity(), R.layout.spinner_row, countryList);
            countrySpinner.setAdapter(spinnerCountryAdapter);


            countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Index 0 is treated as "no country": it clears the profile state and
                    // countryName, and the checks then reject the form.
                    if (i != 0) {
                        countrySpinner.setBackgroundResource(R.drawable.spinner_background);
                        guiWizard.getUserProfile().setState(countryList.get(i).getCode());
                        countryName = countryList.get(i).getDescription();
                        isStateSelected = true;
                    } else {
                        guiWizard.getUserProfile().setState(null);
                        countryName = "";
                        isStateSelected = false;
                    }
                    // Reset on every selection so the error drawable set by checkValidField goes
                    // away once the user touches the spinner.
                    countrySpinner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.spinner_background, null));
                    // Taken even for index 0; the checks block confirm in that case, so a
                    // placeholder code is never written through confirm.
                    countryCode = countryList.get(i).getCode();
                    checkEmptyField();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            // Selects the row matching the profile's stored state code; the listener above then
            // updates countryCode, countryName and isStateSelected from that row.
            countrySpinner.setSelection(spinnerCountryAdapter.getIdByCode(userProfileBean.getState()));

            // All fields share this fragment as watcher, so any edit, including programmatic
            // setText on city, re-runs checkEmptyField through afterTextChanged.
            vat.addTextChangedListener(this);
            company.addTextChangedListener(this);
            telephone.addTextChangedListener(this);
            city.addTextChangedListener(this);
            capZip.addTextChangedListener(this);
            street.addTextChangedListener(this);
            stateProvince.addTextChangedListener(this);
            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            city.setOnClickListener(this);
            gpsButton.setOnClickListener(this);
            // Only in edit mode are the fields prefilled from the existing profile.
            if (guiWizard.getUserWizard().isEditWizard())
                refreshField();

            // Sets the initial button look from the fields as they stand, prefilled or empty.
            checkEmptyField();
        }
        return view;
    }

    /**
     * Called during field initialisation, before the constructor body runs.
     */
    public List<UserState> getCountryList() {
        return UserState.getStates();
    }

    public void refreshField() {
        if (userProfileBean != null) {
            // A stored company equal, ignoring case, to "initial_registration" is shown as an
            // empty field, the same as null; the other fields map null to empty text.
            company.setText(userProfileBean.getCompany() != null && !userProfileBean.getCompany().equalsIgnoreCase("initial_registration") ? userProfileBean.getCompany() : "");
            telephone.setText(userProfileBean.getPhone() == null ? "" : userProfileBean.getPhone());
            street.setText(userProfileBean.getAddress() == null ? "" : userProfileBean.getAddress());
            capZip.setText(userProfileBean.getZipcode() == null ? "" : userProfileBean.getZipcode());
            city.setText(userProfileBean.getCity() == null ? "" : userProfileBean.getCity());
            vat.setText(userProfileBean.getVat_number() != null ? userProfileBean.getVat_number() : "");

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                getOnCancelPressedListener().onCancelListener();
                break;
            case R.id.confirm_button:
                // The button is only styled by checkEmptyField, so clicks always arrive here and
                // checkValidField is the real gate; on success every field, including the optional
                // VAT and province, is copied into the profile before the pager moves on.
                if (checkValidField()) {
                    guiWizard.getUserWizard().getUserProfile().setVat_number(vat.getText().toString());
                    guiWizard.getUserWizard().getUserProfile().setAddress(street.getText().toString());
                    guiWizard.getUserWizard().getUserProfile().setCity(city.getText().toString());
                    guiWizard.getUserWizard().getUserProfile().setCompany(company.getText().toString());
                    guiWizard.getUserWizard().getUserProfile().setZipcode(capZip.getText().toString());
                    guiWizard.getUserWizard().getUserProfile().setPhone(telephone.getText().toString());
                    // The state comes from countryCode, which may have been set by the GPS result
                    // rather than the spinner.
                    guiWizard.getUserWizard().getUserProfile().setState(countryCode);
                    guiWizard.getUserWizard().getUserProfile().setProvince(stateProvince.getText().toString());
                    // getContext returns null once the fragment is detached; the catch keeps a
                    // failed keyboard hide from blocking the page change below.
                    try {
                        InputMethodManager imm1 = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The target page is the step number of the wizard's next asset, so the order
                    // of steps is defined by guiWizard.
                    guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
                }
                break;
            case R.id.gps_position:
                LocationManager locationManager = (LocationManager) MainContext.getInstance().getActivity().getSystemService(Context.LOCATION_SERVICE);
                // Without location permission the user is asked, and the permission request is
                // sent only if they press OK; the method returns either way, so the GPS button
                // must be pressed again after granting.
                if (!PermissionUtil.checkGpsPermission(MainContext.getInstance())) {
                    if (CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, MainContext.getInstance().getActivity(), "", getResources().getString(R.string.enable_permission_gps)) == CustomMessageDialogReturn.YES_OR_OK) {
                        PermissionUtil.requestGpsForSpecificPermission(MainContext.getInstance());
                    }
                    return;
                }

                // With the GPS provider off, OK opens the system location settings; again nothing
                // is searched in this click.
                if (locationManager != null && !(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
                    if (CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL,
                            MainContext.getInstance().getActivity(),
                            "", getResources().getString(R.string.enable_gps)) == CustomMessageDialogReturn.YES_OR_OK) {
                        Intent enableGpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        MainContext.getInstance().getActivity().startActivity(enableGpsIntent);
                    }
                    return;
                }
                // minTime 0 and minDistance 0 deliver every fix to onLocationChanged, which stores
                // it for the polling task. An earlier fix is cleared, as updates stop after each
                // search.
                location = null;
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                // The task waits for onLocationChanged to fill location, then stops the updates in
                // onPostExecute.
                BackgroundFristPositionTask backgroundTask = new BackgroundFristPositionTask();
                backgroundTask.execute();
                break;
            case R.id.installation_city_registration_layout:
                // The city field is a TextView that opens the search dialog instead of taking
                // typing.
                createBox();
                city.setBackgroundResource(R.drawable.editable_text_input);
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The focused field loses any error drawable as soon as the user edits it.
        if (mainActivity.getCurrentFocus() != null) {
            (mainActivity.getCurrentFocus()).setBackgroundResource(R.drawable.editable_text_input);
        }
        checkEmptyField();
    }

    /**
     * Required fields are company, city, zip, phone, street and a chosen country; VAT and province
     * are optional. For example, with every required field filled but the spinner on index 0,
     * isStateSelected is false and the button stays inactive.
     */
    public void checkEmptyField() {
        if (
                !EditTextEmptyChecker.isEmpty(company) &&
                        !(city.getText().toString().isEmpty()) &&
                        !EditTextEmptyChecker.isEmpty(capZip) &&
                        !EditTextEmptyChecker.isEmpty(telephone) &&
                        !EditTextEmptyChecker.isEmpty(street) &&
                        ((guiWizard.getUserWizard().getUserProfile().getState() != null) && isStateSelected)
        ) {
            confirmButton.setActivated(true);
        } else {
            confirmButton.setActivated(false);
        }
    }

    /**
     * Every field is checked without stopping at the first failure, so all empty ones are marked
     * red in one pass, under a single shared error message.
     */
    private boolean checkValidField() {

        // Hidden first, so a run with no failures leaves the error line hidden.
        errorRegistration.setVisibility(View.GONE);

        boolean isValid = true;
        if (EditTextEmptyChecker.isEmpty(company)) {
            company.setBackgroundResource(R.drawable.editbox_error);
            errorRegistration.setVisibility(View.VISIBLE);
            errorRegistration.setText(R.string.error_complete_all_field);
            isValid = false;

        } else {
            company.setBackgroundResource(R.drawable.text_field_simple);

        }

        if (city.getText().toString().isEmpty()) {
            city.setBackgroundResource(R.drawable.editbox_error);
            errorRegistration.setVisibility(View.VISIBLE);
            errorRegistration.setText(R.string.error_complete_all_field);
            isValid = false;

        } else {
            city.setBackgroundResource(R.drawable.text_field_simple);

        }

        if (EditTextEmptyChecker.isEmpty(capZip)) {
            capZip.setBackgroundResource(R.drawable.editbox_error);
            errorRegistration.setVisibility(View.VISIBLE);
            errorRegistration.setText(R.string.error_complete_all_field);
            isValid = false;

        } else {
            capZip.setBackgroundResource(R.drawable.text_field_simple);

        }
        if (EditTextEmptyChecker.isEmpty(telephone)) {
            telephone.setBackgroundResource(R.drawable.editbox_error);
            errorRegistration.setVisibility(View.VISIBLE);
            errorRegistration.setText(R.string.error_complete_all_field);
            isValid = false;

        } else {
            telephone.setBackgroundResource(R.drawable.text_field_simple);

        }
        if (EditTextEmptyChecker.isEmpty(street)) {
            street.setBackgroundResource(R.drawable.editbox_error);
            errorRegistration.setVisibility(View.VISIBLE);
            errorRegistration.setText(R.string.error_complete_all_field);
            isValid = false;

        } else {
            street.setBackgroundResource(R.drawable.text_field_simple);

        }

        // Both conditions are needed: the profile may hold a state while the spinner sits on index
        // 0, or the reverse.
        if ((guiWizard.getUserWizard().getUserProfile().getState() == null || !isStateSelected)) {
            countrySpinner.setBackgroundResource(R.drawable.editbox_error);
            errorRegistration.setVisibility(View.VISIBLE);

            errorRegistration.setText(R.string.error_complete_all_field);
            isValid = false;
        } else {
            countrySpinner.setBackgroundResource(R.drawable.spinner_background);

        }


        return isValid;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Runs on each fix while updates are active; the latest fix overwrites the earlier one.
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
     * Polls for a GPS fix off the main thread, reverse-geocodes it, and fills the address fields
     * on the main thread.
     */
    public class BackgroundFristPositionTask extends AsyncTask<Void, Void, Boolean> {

        private List<LocalizationBean> localizationBeans;

        @Override
        public Boolean doInBackground(Void... voids) {

            // The result is true whenever a fix was found, even if the search failed;
            // onPostExecute also checks localizationBeans before using it.
            boolean isSearching = false;
            // wait up to 15 seconds for a first GPS fix
            int msRemaining = 15000;
            // At most 15 one-second sleeps; for example a fix that arrives at 3.4 s ends the loop
            // after the fourth sleep, when msRemaining is 11000. An interrupted sleep still counts
            // as a full second.
            while (msRemaining > 0 && location == null) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                msRemaining -= 1000;
            }
            if (location != null) {
                try {
                    // Latitude and longitude are passed as decimal strings; a
                    // LocalizationException leaves localizationBeans null, which onPostExecute
                    // treats as no position.
                    localizationBeans = MainContext.getInstance().getMainServices().getLocalizationService().search(location.getLatitude() + "", location.getLongitude() + "");
                } catch (LocalizationException e) {
                    e.printStackTrace();
                }
            }
            if (location != null) {
                isSearching = true;
                return isSearching;
            } else {
                return isSearching;
            }

        }

        @Override
        public void onProgressUpdate(Void... values) {

            super.onProgressUpdate(values);
        }

        @Override
        public void onPreExecute() {
            List<Fragment> currentFragment = MainContext.getInstance().getMainActivity().getSupportFragmentManager().getFragments();
            try {

                // The wait message stays up until onPostExecute closes it; the catch keeps a null
                // main activity from aborting the task.
                MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException exc) {
                exc.printStackTrace();
            }
        }

        @Override
        public void onPostExecute(final Boolean success) {
            // Updates are removed here after each search, which is why onClick clears location and
            // requests updates again on the next press.
            MainContext.getInstance().getMainActivity().closeWaiting();
            LocationManager locationManager = (LocationManager) MainContext.getInstance().getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                locationManager.removeUpdates(CompanyDataRegistration.this);
            }
            // Only the first search result is used. It fills zip, street and city, and through
            // setSelection it drives the spinner listener, which marks the country as selected.
            if (success && localizationBeans != null && !localizationBeans.isEmpty()) {
                capZip.setText(localizationBeans.get(0).getPostcode());
                street.setText(localizationBeans.get(0).getRoad());
                city.setText(localizationBeans.get(0).getCityRegistration());
                countryCode = localizationBeans.get(0).getCountry_code();
                countrySpinner.setSelection(spinnerCountryAdapter.getIdByCountryCode(countryCode));
                countryName = localizationBeans.get(0).getCountry();
            } else {
                // Shown when no fix came within the wait, when the search failed, or when it
                // returned no results.
                Toast toast = Toast.makeText(MainContext.getInstance().getMainActivity().getApplicationContext(), view.getResources().getString(R.string.position_not_found), Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    /**
     * Opens a full-screen dialog with a transparent background holding a search box and a result
     * list; the results from any earlier opening are cleared so the list starts empty each time.
     */
    public void createBox() {
        dialog = new Dialog(MainContext.getInstance().getMainActivity());
        dialog.setContentView(R.layout.dialog_searchable_spinner);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        findCityText = dialog.findViewById(R.id.edit_text);
        cityListView = dialog.findViewById(R.id.list_view);
        cancelButtonDialog = dialog.findViewById(R.id.cancel_button_dialog);
        cityList.clear();
        shownCityList = cityList;
        citySearchAdapter = new CitySearchAdapter(cityList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MainContext.getInstance().getContext());
        cityListView.setLayoutManager(layoutManager);
        cityListView.setAdapter(citySearchAdapter);

        // This button keeps whatever was typed as the city, so a name not found by the search can
        // still be entered.
        cancelButtonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                city.setText(findCityText.getText().toString());
                dialog.dismiss();
            }
        });
        findCityText.addTextChangedListener(new TextWatcher() {
            // Set in beforeTextChanged and read in afterTextChanged of the same edit.
            boolean deleting = false;

            @Override
            public void afterTextChanged(Editable s) {
                checkEmptyField();
                // Removes any search still waiting, so only the last keystroke within 300 ms
                // starts a request.
                if (handler != null)
                    handler.removeCallbacksAndMessages(null);
                // while typing, search 300 ms after the last change; while deleting, filter the current results
                if (!deleting) {
                    // A new main-thread handler per keystroke; BackgroundCityTask is started from
                    // it, so the task starts on the main thread.
                    handler = new Handler();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // s is read when the runnable fires, so the search uses the text as it
                            // stands after the pause.
                            backgroundCityTask = new BackgroundCityTask(s.toString());
                            backgroundCityTask.execute();
                        }
                    }, 300);
                } else
                    filter(s.toString());

                // Mirrors every keystroke into the city field, which also triggers this fragment's
                // own watcher and checkEmptyField.
                city.setText(s.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // A shrinking edit counts as deleting; for example one backspace has count 1 and
                // after 0, so the next afterTextChanged filters the current results instead of
                // searching.
                deleting = count > after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Case-insensitive substring match over the last search's results; "rom" keeps a city
            // named "Rome". shownCityList is updated so clicks resolve against the filtered list.
            private void filter(String text) {
                ArrayList<LocalizationBean> filteredList = new ArrayList<>();
                for (LocalizationBean localizationBean : cityList) {
                    if (localizationBean.getCityRegistration().toLowerCase().contains(text.toLowerCase())) {
                        filteredList.add(localizationBean);
                    }
                }

                shownCityList = filteredList;
                citySearchAdapter.filterList(filteredList);
            }

        });
    }

    /**
     * Position 0 only copies the city name; any other position also copies its zip and selects its
     * country in the spinner.
     */
    @Override
    public void onListItemClick(int position) {
        dialog.dismiss();
        city.setText(shownCityList.get(position).getCityRegistration());
        if (position != 0) {
            capZip.setText(shownCityList.get(position).getPostcode());
            countrySpinner.setSelection(spinnerCountryAdapter.getIdByCountryCode(shownCityList.get(position).getCountry_code()));
        }
    }

    /**
     * Searches the localization service by the typed name and the current countryName, then
     * rebuilds the dialog list on the main thread.
     */
    public class BackgroundCityTask extends AsyncTask<Void, Void, Boolean> {

        private String toSearch;

        public BackgroundCityTask(String toSearch) {
            this.toSearch = toSearch;
        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                // Replaces cityList with the new results; on a LocalizationException the previous
                // list stays and is shown again.
                cityList = MainContext.getInstance().getMainServices().getLocalizationService().search("", "", toSearch, countryName, "", "");
            } catch (LocalizationException e) {
                e.printStackTrace();
            }
            // Always reports success, so onPostExecute rebuilds the list even after a failed
            // search.
            return Boolean.TRUE;
        }

        @Override
        public void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();

        }

        @Override
        public void onPreExecute() {
            List<Fragment> currentFragment = MainContext.getInstance().getMainActivity().getSupportFragmentManager().getFragments();
        }

        @Override
        public void onPostExecute(final Boolean success) {
            setCitySearch();
        }
    }

    /**
     * Puts an entry holding the typed text at index 0, so the user can always pick exactly what
     * they typed, then rebuilds the adapter over the new cityList and resets shownCityList to it.
     */
    public void setCitySearch() {
        LocalizationBean localizationBean = new LocalizationBean();
        // Reads the search box now, which can differ from the text the search used if typing went
        // on while it ran.
        localizationBean.setCity(findCityText.getText().toString());
        localizationBean.setCountry("");
        cityList.add(0, localizationBean);
        shownCityList = cityList;
        citySearchAdapter = new CitySearchAdapter(cityList, this);
        cityListView.setAdapter(citySearchAdapter);
        cityListView.setFocusable(true);
        citySearchAdapter.notifyDataSetChanged();
        // Clears any error drawable on the fields a result can fill.
        capZip.setBackgroundResource(R.drawable.editable_text_input);
        city.setBackgroundResource(R.drawable.editable_text_input);
        street.setBackgroundResource(R.drawable.editable_text_input);
    }
}
