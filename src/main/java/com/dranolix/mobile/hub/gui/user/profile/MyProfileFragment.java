/*
 * Displays a user profile and links out to profile editing, password change, wallet details and
 * logout. onCreateView binds the layout's views plus the edit button on the activity toolbar, and
 * registers this fragment as click listener and text watcher. onViewCreated then starts
 * BackgroundLoadUserProfileTask, which reports back through profileLoaded and walletLoaded.
 * profileLoaded caches the profile in userProfileBean and temp and, while the fragment is
 * attached, updateUserField copies it into the text views, the seven interest chips, the interest
 * list and the country and language labels. Every text change reruns checkEmptyField, and
 * setEditable switches the same views between an editable look that shows save and a read-only
 * look that shows logout.
 */
package com.dranolix.mobile.hub.gui.user.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.dranolix.mobile.common.connector.kct.user.profile.UserInterestsEnum;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.user.profile.adapter.PreferenciesAdapter;
import com.dranolix.mobile.hub.gui.user.wizard.adapter.CountryAdapterRecycler;
import com.dranolix.mobile.hub.language.LanguageBean;
import com.dranolix.mobile.hub.language.LanguageUtil;
import com.dranolix.mobile.hub.user.UserState;
import com.dranolix.mobile.hub.util.ImageGetter;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.List;

/**
 * Acts as its own click listener, as the text watcher for the nine required text fields, and as
 * the callback target of the profile load task.
 */
public class MyProfileFragment extends FragmentCommon implements View.OnClickListener, TextWatcher, LoadUserProfileListener {

    private TextView userName;
    private TextView userSurname;
    private TextView userMobilePhone;
    private TextView userLanguage;
    private TextView userCompany;
    private TextView userCap;
    private TextView userCity;
    private TextView userStreet;
    private TextView userNewsLetter;
    private TextView userCountry;
    private TextView modifyPassword;
    private RecyclerView interestListView;
    private TextView userTelephone;
    private TextView userVat;
    private TextView walletDetails;
    private TextView walletValue;
    private Chip interestKey;
    private Chip transponderKey;
    private Chip electronicKey;
    private Chip mechanicalKey;
    private Chip cloningKey;
    private Chip exposKey;
    private Chip otherKey;

    /**
     * Holds the profile from the last profileLoaded call and stays null until then;
     * updateUserField is only reached once a non-null profile has arrived.
     */
    private UserProfileBean userProfileBean = null;

    private AppCompatButton logout;
    private AppCompatButton save;
    private ImageButton editButton;
    private ConstraintLayout prefEditable;
    private PreferenciesAdapter preferenciesAdapter;

    private boolean isRegistration = false;
    private CountryAdapterRecycler spinnerCountryAdapter;
    private List<UserState> countryList = UserState.getStates();
    private String countryName;
    private String countryCode;

    /**
     * updateUserField indexes this list directly with LanguageUtil.getIdByCode, so the ids that
     * method returns must match positions in this list.
     */
    private List<LanguageBean> languageList = LanguageUtil.getAvailableLanguages();
    private ArrayAdapter<LanguageBean> spinnerLanguageAdapter;

    private TextView userMail;
    private MainContext mainContext;
    /**
     * Points at the same object as userProfileBean after each load; checkEmptyField reads language
     * and state from here rather than from any view.
     */
    private UserProfileBean temp;
    private BackgroundLoadUserProfileTask taskLoadProfile;
    private View view;

    private BackgroundLogoutTask taskLogout;
    private Toolbar toolbar;

    public static MyProfileFragment newInstance() {
        return  new MyProfileFragment();
    }
    public MyProfileFragment() {
        super(FragmentAssetEnum.PROFILE.getAssetId(), true, true);
    }

    /**
     * Copies userProfileBean into the bound views, so it needs onCreateView to have run and a
     * non-null profile; profileLoaded calls it only with a non-null profile while the fragment is
     * added.
     */
    private void updateUserField() {

        userName.setText(userProfileBean.getName());
        userSurname.setText(userProfileBean.getSurname());
        userMail.setText(userProfileBean.getUserBean().getEmail());

        userMobilePhone.setText(userProfileBean.getPhoneMobile());

        userCompany.setText(userProfileBean.getCompany());
        userTelephone.setText(userProfileBean.getPhone());

        userVat.setText(userProfileBean.getVat_number());
        userCity.setText(userProfileBean.getCity());
        userStreet.setText(userProfileBean.getAddress());
        userCap.setText(userProfileBean.getZipcode());

        // Turns the newsletter flag into the localized yes or no label.
        userNewsLetter.setText(userProfileBean.isNewsletter() ? getResources().getText(R.string.button_yes) : getResources().getText(R.string.button_no));
        // Without a wallet, the balance keeps its previous text, which walletLoaded may already
        // have set.
        if (userProfileBean.getUserWallet() != null) {
            // The img tag makes HtmlCompat ask ImageGetter for the drawable of ic_key_coin, so a
            // balance of 25 renders as 25 followed by that icon.
            walletValue.setText(HtmlCompat.fromHtml(userProfileBean.getUserWallet().getAccountBalance() + " <img src='ic_key_coin'>", HtmlCompat.FROM_HTML_MODE_LEGACY, new ImageGetter(), null));
        }
        // Each chip mirrors one interest flag and is checked exactly when isInterest returns true
        // for that flag.
        interestKey.setChecked(userProfileBean.isInterest(UserInterestsEnum.Interest_Keys));
        transponderKey.setChecked(userProfileBean.isInterest(UserInterestsEnum.Interest_Transponder));
        electronicKey.setChecked(userProfileBean.isInterest(UserInterestsEnum.Interest_Electronic_key_cutter));
        mechanicalKey.setChecked(userProfileBean.isInterest(UserInterestsEnum.Interest_Mechanical_key_cutter));
        cloningKey.setChecked(userProfileBean.isInterest(UserInterestsEnum.Interest_Cloning_devices));
        exposKey.setChecked(userProfileBean.isInterest(UserInterestsEnum.Interest_Expos_events));
        otherKey.setChecked(userProfileBean.isInterest(UserInterestsEnum.Interest_Other));

        // A fresh adapter is built on every load, so the read-only interest list always reflects
        // the current profile's enum list.
        preferenciesAdapter = new PreferenciesAdapter(userProfileBean.getInterestsEnumList());
        LinearLayoutManager interestLinearLayoutManager = new LinearLayoutManager(getContext());
        interestListView.setLayoutManager(interestLinearLayoutManager);

        interestListView.setAdapter(preferenciesAdapter);
        // The profile stores the country as a code; both the label and countryName receive its
        // description.
        countryName = UserState.getDescriptionByCode(userProfileBean.getState());
        userCountry.setText(countryName);

        // getIdByCode gives a position in languageList; for example, an id of 2 shows the
        // description of the third entry.
        userLanguage.setText(languageList.get(LanguageUtil.getIdByCode(userProfileBean.getLanguage())).getDescription());
    }

    /**
     * Each edit to a watched field rechecks whether save may be enabled.
     */
    public void afterTextChanged(Editable editable) {
        checkEmptyField();
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Opens an edit dialog prefilled with the current mobile number and acts on the text it
     * returns.
     */
    public void changeNumberPhoneDialog() {
        String camp = CustomMessageDialog.showDialog(CustomMessageDialogType.EDIT_CAMP, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId("modify_telephone_number"), TranslationUtil.getStringByMessageId("modify_telephone_number_instruction"), userProfileBean.getPhoneMobile());
        // Blank or whitespace-only input keeps the old number; any other input is stored untrimmed
        // in the bean only, and userMobilePhone is not refreshed.
        if (!camp.trim().isEmpty()) {
            userProfileBean.setPhoneMobile(camp);
        }
    }

    /**
     * Save requires non-empty name, surname, mobile, company, VAT, city, telephone, street and
     * userCap text, plus a language and state in temp. For example, clearing only the city
     * disables save.
     */
    public void checkEmptyField() {

        if (!userName.getText().toString().isEmpty() &&
                !userSurname.getText().toString().isEmpty() &&
                !userMobilePhone.getText().toString().isEmpty() &&
                temp.getLanguage() != null &&
                !userCompany.getText().toString().isEmpty() &&
                !userVat.getText().toString().isEmpty() &&
                !userCity.getText().toString().isEmpty() &&
                !userTelephone.getText().toString().isEmpty() &&
                !userStreet.getText().toString().isEmpty() &&
                !userCap.getText().toString().isEmpty() &&
                temp.getState() != null) {
            save.setEnabled(true);
        } else {
            save.setEnabled(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // Routes by view id: the toolbar edit button, the password link and the wallet link
        // navigate through the main activity, and logout starts a background task.
        switch (v.getId()) {
            case R.id.toolbarButton3:
                MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_edit_user);
                break;
            case R.id.user_modify_password:
                MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_profile_to_nav_edit_password);
                break;
            case R.id.user_wallet_details:
                MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_profile_to_nav_wallet_details);
                break;

            case R.id.logout:
                // Creates a new task for each tap, built on the shared MainContext rather than on
                // this fragment.
                taskLogout = new BackgroundLogoutTask(MainContext.getInstance());
                taskLogout.execute();
                break;
            default:
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the activity's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainContext = MainContext.getInstance();
        // Turns off the activity's toolbar menu for this screen.
        mainContext.getMainActivity().enableToolbarMenu(false);

        view = inflater.inflate(R.layout.fragment_my_profile, container, false);

        // The edit button belongs to the host activity's toolbar, not to this layout, so the
        // activity must provide R.id.toolbar containing toolbarButton3.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        editButton = (ImageButton) toolbar.findViewById(R.id.toolbarButton3);

        userName = (TextView) view.findViewById(R.id.user_name);
        userSurname = (TextView) view.findViewById(R.id.user_surname);
        userMobilePhone = (TextView) view.findViewById(R.id.user_mobile_phone);
        userLanguage = (TextView) view.findViewById(R.id.user_language);
        userCompany = (TextView) view.findViewById(R.id.user_company);
        userTelephone = (TextView) view.findViewById(R.id.user_telephone);
        userCity = (TextView) view.findViewById(R.id.user_city);
        userStreet = (TextView) view.findViewById(R.id.user_street);
        userCap = (TextView) view.findViewById(R.id.user_cap);
        userCountry = (TextView) view.findViewById(R.id.user_nation);
        interestListView = (RecyclerView) view.findViewById(R.id.user_interest);
        userNewsLetter = (TextView) view.findViewById(R.id.user_newsletter);
        userVat = (TextView) view.findViewById(R.id.user_vat);
        prefEditable = (ConstraintLayout) view.findViewById(R.id.layout_preferences);
        walletValue = (TextView) view.findViewById(R.id.user_wallet_value);

        interestKey = (Chip) view.findViewById(R.id.Interest_Keys);
        transponderKey = (Chip) view.findViewById(R.id.Interest_Transponder);
        electronicKey = (Chip) view.findViewById(R.id.Interest_Electronic_key_cutter);
        mechanicalKey = (Chip) view.findViewById(R.id.Interest_Mechanical_key_cutter);
        cloningKey = (Chip) view.findViewById(R.id.Interest_Cloning_devices);
        exposKey = (Chip) view.findViewById(R.id.Interest_Expos_events);
        otherKey = (Chip) view.findViewById(R.id.Interest_Other);

        modifyPassword = (TextView) view.findViewById(R.id.user_modify_password);
        userMail = (TextView) view.findViewById(R.id.user_mail);

        logout = (AppCompatButton) view.findViewById(R.id.logout);
        save = (AppCompatButton) view.findViewById(R.id.save);

        walletDetails = view.findViewById(R.id.user_wallet_details);
        walletDetails.setOnClickListener(this);

        modifyPassword.setOnClickListener(this);

        // Each onCreateView reassigns the shared toolbar button's listener so that it points at
        // this fragment.
        editButton.setOnClickListener(this);
        editButton.setContentDescription(getResources().getString(R.string.detail_edit));
        save.setOnClickListener(this);
        logout.setOnClickListener(this);

        // Only these nine fields are watched; the language, country and newsletter labels fall
        // outside the text checks in checkEmptyField.
        userName.addTextChangedListener(this);
        userSurname.addTextChangedListener(this);

        userMobilePhone.addTextChangedListener(this);
        userCompany.addTextChangedListener(this);
        userTelephone.addTextChangedListener(this);
        userCity.addTextChangedListener(this);
        userStreet.addTextChangedListener(this);
        userCap.addTextChangedListener(this);

        userVat.addTextChangedListener(this);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts only after the views exist, so profileLoaded and walletLoaded can write
        // into them; each newly created view starts its own task.
        taskLoadProfile = new BackgroundLoadUserProfileTask(mainContext, this);
        taskLoadProfile.execute();

    }

    @Override
    public void profileLoaded(UserProfileBean user) {

        // A null profile is stored as null and leaves the fields showing what they had, and so
        // does a screen already left.
        userProfileBean = user;
        // temp is set before updateUserField runs, because each setText there fires
        // afterTextChanged, and checkEmptyField may then read temp.
        temp = user;

        // isAdded also guards the getResources and getContext calls inside updateUserField, which
        // need an attached fragment.
        if (user != null && isAdded()) {
            updateUserField();
        }
    }

    /**
     * true gives the nine text fields the simple field background and enables them, shows save and
     * the preference chips, and hides logout and the read-only interest list; false restores
     * bottom-line borders, disables those fields and reverses the visibility.
     */
    public void setEditable(boolean flag) {
        if (flag) {
            userName.setBackgroundResource(R.drawable.text_field_simple);
            userName.setEnabled(true);
            userSurname.setBackgroundResource(R.drawable.text_field_simple);
            userSurname.setEnabled(true);
            userMobilePhone.setBackgroundResource(R.drawable.text_field_simple);
            userMobilePhone.setEnabled(true);
            // userLanguage and userCountry only change background here; they are never enabled or
            // disabled.
            userLanguage.setBackgroundResource(R.drawable.text_field_simple);
            userCompany.setBackgroundResource(R.drawable.text_field_simple);
            userCompany.setEnabled(true);
            userTelephone.setBackgroundResource(R.drawable.text_field_simple);
            userTelephone.setEnabled(true);
            userCity.setBackgroundResource(R.drawable.text_field_simple);
            userCity.setEnabled(true);
            userStreet.setBackgroundResource(R.drawable.text_field_simple);
            userStreet.setEnabled(true);
            userCap.setBackgroundResource(R.drawable.text_field_simple);
            userCap.setEnabled(true);
            userCountry.setBackgroundResource(R.drawable.text_field_simple);

            interestListView.setBackgroundResource(R.drawable.text_field_simple);
            userVat.setBackgroundResource(R.drawable.text_field_simple);
            userVat.setEnabled(true);

            logout.setVisibility(View.GONE);
            save.setVisibility(View.VISIBLE);
            prefEditable.setVisibility(View.VISIBLE);
            interestListView.setVisibility(View.GONE);
        } else {
            userName.setBackgroundResource(R.drawable.bottom_line_border);
            userName.setEnabled(false);
            userSurname.setBackgroundResource(R.drawable.bottom_line_border);
            userSurname.setEnabled(false);
            userMobilePhone.setBackgroundResource(R.drawable.bottom_line_border);
            userMobilePhone.setEnabled(false);
            userLanguage.setBackgroundResource(R.drawable.bottom_line_border);
            userCompany.setBackgroundResource(R.drawable.bottom_line_border);
            userCompany.setEnabled(false);
            userTelephone.setBackgroundResource(R.drawable.bottom_line_border);
            userTelephone.setEnabled(false);
            userCity.setBackgroundResource(R.drawable.bottom_line_border);
            userCity.setEnabled(false);
            userStreet.setBackgroundResource(R.drawable.bottom_line_border);
            userStreet.setEnabled(false);
            userCap.setBackgroundResource(R.drawable.bottom_line_border);
            userCap.setEnabled(false);
            userCountry.setBackgroundResource(R.drawable.bottom_line_border);

            interestListView.setBackgroundResource(R.drawable.bottom_line_border);
            userVat.setBackgroundResource(R.drawable.bottom_line_border);
            userVat.setEnabled(false);

            logout.setVisibility(View.VISIBLE);
            save.setVisibility(View.GONE);
            prefEditable.setVisibility(View.GONE);
            interestListView.setVisibility(View.VISIBLE);
        }

        // The newsletter label stays clickable in both modes.
        userNewsLetter.setClickable(true);

    }

    @Override
    public void update() {

    }

    /**
     * Refreshes only the balance, in the same coin-icon format as updateUserField; a null wallet
     * leaves the balance as it was.
     */
    @Override
    public void walletLoaded(UserWallet wallet) {

        if (wallet != null) {

            walletValue.setText(HtmlCompat.fromHtml(wallet.getAccountBalance() + " <img src='ic_key_coin'>", HtmlCompat.FROM_HTML_MODE_LEGACY, new ImageGetter(), null));
        }
    }

}
