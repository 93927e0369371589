/*
 * Hosts the user registration wizard in a ViewPager2 that cannot be swiped, with six step
 * indicators and a back button. onCreateView builds everything once. It creates the wizard model
 * and its GUI wrapper, fills the pager with the wizard's fragments, and wires a page callback that
 * lights indicators and sets back-button visibility per page. The back button, the hardware back
 * key and the activity back listener all lead to goBack. goBack either asks to quit, leaves after
 * the last page, or moves the pager one step back. The fragment registers as the activity's back
 * listener and unregisters when leaving through goBack, the exit dialog or onFinish.
 */
package com.dranolix.mobile.hub.gui.user;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnBackPressedListener;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.common.OnWizardFinish;
import com.dranolix.mobile.hub.gui.common.WizardAssetEnum;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogListener;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.user.wizard.GuiUserRegistrationWizard;
import com.dranolix.mobile.hub.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.hub.gui.user.wizard.adapter.WizardUserPageAdapter;
import com.dranolix.mobile.hub.user.wizard.UserRegistrationWizardDefault;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registration Fragment. Inflates registration layout
 */
public class RegistrationUserFragment extends FragmentCommon implements OnCancelPressedListener, OnBackPressedListener , OnWizardFinish {

    /**
     * Kept across onCreateView calls. A later call reuses it instead of inflating again, so the
     * wizard, pager and listeners are built only once.
     */
    private View view;

    private ImageButton backButton;
    private ConstraintLayout tabLayoutIndicator;

    /**
     * Indicators in order step_1 to step_6; index i is used as the indicator for pager page i.
     */
    private List<View> stepView;
    private View step1;
    private View step2;
    private View step3;
    private View step4;
    private View step5;
    private View step6;

    private ViewPager2 viewPager;
    private List<FragmentWizard> fragmentStepList;
    private WizardUserPageAdapter sectionPagerAdapter;
    /**
     * Wizard model; it supplies the user profile reported on cancel and is finished in onDetach.
     */
    private UserRegistrationWizardDefault registrationWizard;
    private GuiUserRegistrationWizard guiUserRegistrationWizard;
    
    private ViewPager2.OnPageChangeCallback viewPagerCallback;

    /**
     * Constructor
     */
    public RegistrationUserFragment() {
        super(FragmentAssetEnum.REGISTRATION_USER.getAssetId(), true, true);
    }

    /**
     * Instantiates a new fragment
     *
     * @return new {@link RegistrationUserFragment}
     */
    public static RegistrationUserFragment newInstance() {
        return new RegistrationUserFragment();
    }

    /**
     * Returns this fragment so the exit dialog's anonymous listener, where this means the
     * listener, can unregister the fragment.
     */
    public OnBackPressedListener getOnBackPressedListener() {
        return this;
    }

    /**
     * Cancel always shows the exit dialog for the current step and reports the event as handled.
     */
    @Override
    public boolean onCancelListener() {
        showExitDialog(guiUserRegistrationWizard.getCurrentAsset());
        return true;
    }

    /**
     * Returns true whatever goBack chose, so the press counts as handled here.
     */
    @Override
    public boolean onBackPressed() {
        goBack();
        return true;
    }

    @Override
    public void update() {
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // On a repeat call the cached view is taken off the container before being returned again.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_registration_user, container, false);

            backButton = view.findViewById(R.id.back_registration);
            viewPager = view.findViewById(R.id.pager);
            tabLayoutIndicator = view.findViewById(R.id.tab_layout_indicator);

            this.registrationWizard = new UserRegistrationWizardDefault(MainContext.getInstance());
            // The GUI wrapper gets the pager and this fragment in two roles, as the cancel
            // listener and as the finish listener.
            this.guiUserRegistrationWizard = new GuiUserRegistrationWizard(registrationWizard, viewPager, this, this);
            this.guiUserRegistrationWizard.create();
            this.fragmentStepList = guiUserRegistrationWizard.getWizardList();
            this.sectionPagerAdapter = new WizardUserPageAdapter(getActivity(), fragmentStepList);

            // With swiping off, the page changes only when code calls setCurrentItem.
            viewPager.setUserInputEnabled(false);
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(sectionPagerAdapter);

            step1 = view.findViewById(R.id.step_1);
            step2 = view.findViewById(R.id.step_2);
            step3 = view.findViewById(R.id.step_3);
            step4 = view.findViewById(R.id.step_4);
            step5 = view.findViewById(R.id.step_5);
            step6 = view.findViewById(R.id.step_6);

            // List order matters: the page callback and goBack index it by page or step number.
            stepView = new ArrayList<>();
            stepView.add(step1);
            stepView.add(step2);
            stepView.add(step3);
            stepView.add(step4);
            stepView.add(step5);
            stepView.add(step6);

            backButton.setContentDescription(
                    TranslationUtil.getStringByMessageId("dialog_option_back"));

            viewPagerCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    // The first indicator stays lit on every page.
                    stepView.get(0).setActivated(true);

                    // Page 0 clears indicators 1 to 5 and shows the back button and indicator row.
                    // Pages 1 to 5 light their own indicator and leave earlier ones as they are,
                    // so moving forward builds a lit run; after pages 1, 2 and 3, indicators 0 to
                    // 3 are lit.
                    if (position == 0) {
                        getBackButton(RegistrationUserFragment.this).setVisibility(View.VISIBLE);
                        getTabLayoutIndicator(RegistrationUserFragment.this).setVisibility(View.VISIBLE);
                        stepView.get(1).setActivated(false);
                        stepView.get(2).setActivated(false);
                        stepView.get(3).setActivated(false);
                        stepView.get(4).setActivated(false);
                        stepView.get(5).setActivated(false);
                    }
                    else {
                        // Page 6 hides the back button and the indicator row and indexes no
                        // indicator, since stepView only holds indices 0 to 5.
                        if (position == 6){
                            getBackButton(RegistrationUserFragment.this).setVisibility(View.GONE);
                            getTabLayoutIndicator(RegistrationUserFragment.this).setVisibility(View.GONE);
                        } else {
                            // On pages 2 to 4 the back button is INVISIBLE, so it keeps its layout
                            // space. Pages 1 and 5 show it.
                            if (position == 4 || position == 3 || position == 2) {
                                getBackButton(RegistrationUserFragment.this).setVisibility(View.INVISIBLE);
                            } else {
                                getBackButton(RegistrationUserFragment.this).setVisibility(View.VISIBLE);
                            }
                            stepView.get(position).setActivated(true);
                        }
                    }
                }
            };

            // The on-screen button takes the same goBack path as the hardware key and the activity
            // listener.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateBack(RegistrationUserFragment.this);
                }
            });

            // The view must be focusable and focused to receive the key events handled below.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            // The back key is consumed here, so other handlers do not handle it again after
            // navigateBack.
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Navigates only on ACTION_DOWN, so one press triggers one goBack, while both
                    // the down and up events are reported as consumed.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            navigateBack(RegistrationUserFragment.this);
                        }
                    }
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });

            viewPager.registerOnPageChangeCallback(viewPagerCallback);

            
            // Removed again in goBack on the last page, in the exit dialog's OK handler and in
            // onFinish.
            MainContext.getInstance().getMainActivity().addOnBackListener(this);
        }
        
        return view;
    }

    private void goBack(){
        WizardAssetEnum activeAsset = guiUserRegistrationWizard.getCurrentAsset();
        // On the verification and company-data steps back never steps the pager; it asks whether
        // to stop registering.
        if (
            activeAsset == UserRegistrationAssetEnum.VERIFY_MAIL ||
            activeAsset == UserRegistrationAssetEnum.VERIFY_SMS ||
            activeAsset == UserRegistrationAssetEnum.COMPANY_DATA)
            {
                showExitDialog(activeAsset);
            }
            else {

                // The listener is removed before the activity's onBackPressed runs, so this
                // fragment is no longer registered when that press is handled.
                if (activeAsset == UserRegistrationAssetEnum.END_REGISTRATION) {
                    MainContext.getInstance().getMainActivity().removeOnBackListener(this);
                    MainContext.getInstance().getMainActivity().onBackPressed();
                }
                else {

                    FragmentWizard previousFragment = this.guiUserRegistrationWizard.getPrevious();

                    // A null previous step means there is nothing earlier to return to, so this is
                    // treated like a cancel.
                    if (previousFragment==null) {
                        showExitDialog(activeAsset);
                    }
                    else {
                        // The step number serves as both indicator index and pager position. For a
                        // previous step 2, indicator 3 is switched off and page 2 is shown.
                        stepView.get(previousFragment.getWizardAssetEnum().getStep() + 1).setActivated(false);
                        this.guiUserRegistrationWizard.getViewPager().setCurrentItem(previousFragment.getWizardAssetEnum().getStep());
                    }
                }
            }
    }

    /**
     * Starts with the generic title and an empty message key; the checks below replace them for
     * known steps. COMPANY_DATA and PREFERENCES both get the generic title and generic message.
     */
    private void showExitDialog(WizardAssetEnum asset) {

        String title = "wizard_stop_registration_generic";
        String message = "";

        if (asset == UserRegistrationAssetEnum.VERIFY_MAIL){
            title = "wizard_stop_registration_email";
            message = "wizard_stop_registration_message_email";
        }

        if (asset == UserRegistrationAssetEnum.VERIFY_SMS){
            title = "wizard_stop_registration_sms";
            message = "wizard_stop_registration_message_sms";
        }

        if (asset == UserRegistrationAssetEnum.COMPANY_DATA){
            title = "wizard_stop_registration_generic";
            message = "wizard_stop_registration_message_generic";
        }

        if (asset == UserRegistrationAssetEnum.PREFERENCES){
            title = "wizard_stop_registration_generic";
            message = "wizard_stop_registration_message_generic";
        }

        try {
            // OK reports the cancelled registration with the wizard's profile and the current
            // step, unregisters the fragment and presses back on the activity. No and Cancel do
            // nothing, so the wizard stays on its step.
            CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId(title), TranslationUtil.getStringByMessageId(message), new CustomMessageDialogListener() {
                @Override
                public void onClickYesOk() {
                    MainContext instance = MainContext.getInstance();
                    instance.getMainServices().getLogReportService().cancelUserRegistration(getRegistrationWizard(RegistrationUserFragment.this).getUserProfile(), asset);
                    instance.getMainActivity().removeOnBackListener(RegistrationUserFragment.this.getOnBackPressedListener());
                    instance.getMainActivity().onBackPressed();
                }

                @Override
                public void onClickNo() {

                }

                @Override
                public void onClickCancel() {

                }
            });
        } catch (final Exception ne) {
            ne.printStackTrace();
        }

    }

    /**
     * Only unregisters the back listener; it does not navigate.
     */
    @Override
    public void onFinish() {
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
    }

    /**
     * Switches between GONE and VISIBLE only; the INVISIBLE state set by the page callback is not
     * offered here.
     */
    public void hideBack(boolean hide){
        backButton.setVisibility((hide) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Runs on every detach, so the wizard is finished whenever the fragment leaves its
        // activity. The steps live in the activity, so emptying the pager removes them too.
        registrationWizard.finish();
        viewPager.setAdapter(null);
    }

    @Override
    public void onPause(){
        super.onPause();
    }
    
    @Override
    public void onResume(){
        super.onResume();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * These static accessors give code that holds a fragment reference, such as the anonymous
     * callbacks above, the fragment's private state. The step list comes back as a raw List.
     */
    public static List getStepView(RegistrationUserFragment fragment) {
        return fragment.stepView;
    }

    public static ImageButton getBackButton(RegistrationUserFragment fragment){
        return fragment.backButton;
    }

    public static ConstraintLayout getTabLayoutIndicator(RegistrationUserFragment fragment){
        return fragment.tabLayoutIndicator;
    }

    /**
     * Runs the same goBack used by the activity's back listener.
     */
    public static void navigateBack(RegistrationUserFragment fragment) {
        fragment.goBack();
    }

    public static UserRegistrationWizardDefault getRegistrationWizard(RegistrationUserFragment fragment) {
        return fragment.registrationWizard;
    }
}
