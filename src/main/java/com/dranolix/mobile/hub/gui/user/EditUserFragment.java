/*
 * Loads the current user's profile and shows it in a paged edit wizard with four step indicators.
 * Creating the view starts TaskLoadProfile, which shows a waiting dialog and reads the user and
 * profile in the background. On the UI thread it then builds the wizard and its page adapter and
 * attaches them to the pager. A page-change callback keeps the step indicators and the back button
 * in line with the selected page. The fragment registers as the activity's back listener, so back
 * presses step through the wizard until no previous step is left, and then the listener is removed
 * and the activity handles back.
 */
package com.dranolix.mobile.hub.gui.user;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnBackPressedListener;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.common.OnWizardFinish;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.user.wizard.GuiUserEditWizard;
import com.dranolix.mobile.hub.gui.user.wizard.UserEditAssetEnum;
import com.dranolix.mobile.hub.gui.user.wizard.adapter.WizardUserPageAdapter;
import com.dranolix.mobile.hub.service.MainServices;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.service.user.profile.UserProfileService;
import com.dranolix.mobile.hub.user.wizard.UserEditWizardDefault;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class EditUserFragment extends FragmentCommon implements OnBackPressedListener, OnCancelPressedListener, OnWizardFinish {

    private static final String TAG = "EditUserFragment";

    /**
     * Step indicator views in wizard order, so index equals step number; filled once in
     * onCreateView and read by the page callback and goBack.
     */
    private List<View> stepView;

    /**
     * Written by TaskLoadProfile on its background thread; the profile field is what the wizard is
     * built from in onPostExecute.
     */
    private UserProfileBean userProfileBean;
    private UserBean userBean;
    /**
     * Created in onPostExecute and finished in onDetach, so it is null until the profile load has
     * completed.
     */
    private UserEditWizardDefault editWizard;
    /**
     * Stays null until loading ends; goBack tests for null, so a back press before then leaves the
     * fragment instead of stepping back.
     */
    private GuiUserEditWizard guiUserEditWizard;
    private ViewPager2 viewPager;
    private View step1;
    private View step2;
    private View step3;
    private View step4;
    private View view;
    private ImageButton backButton;
    private ConstraintLayout tabLayoutIndicator;
    private TaskLoadProfile taskLoadProfile;
    private WizardUserPageAdapter sectionPagerAdapter;
    private ViewPager2.OnPageChangeCallback viewPagerCallback;
    private List<FragmentWizard> fragmentStepList;

    public EditUserFragment() {
        super(FragmentAssetEnum.REGISTRATION_USER.getAssetId(), true, true);
    }


    public static EditUserFragment newInstance() {
        return new EditUserFragment();
    }

    /**
     * Shows the back button while registration is running and hides it once it has ended.
     */
    public void hideBack(boolean isRegistrationEnded) {
        ImageButton backButton;
        if (isRegistrationEnded) {
            backButton = this.backButton;
            backButton.setVisibility(View.GONE);
        } else {
            backButton = this.backButton;
            backButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The inflated view is kept in a field and returned again on later calls, so the profile
        // task, listeners and callback are set up only once per fragment instance; it is first
        // removed from the container.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_edit_user, container, false);
            backButton = view.findViewById(R.id.back_registration);
            viewPager = view.findViewById(R.id.pager);
            tabLayoutIndicator = view.findViewById(R.id.tab_layout_indicator);
            // execute runs onPreExecute straight away, but onPostExecute is posted to the UI
            // thread later, so the step views and callback below are in place before the wizard is
            // attached.
            taskLoadProfile = new TaskLoadProfile(this, this);
            taskLoadProfile.execute();
            step1 = view.findViewById(R.id.step_1);
            step2 = view.findViewById(R.id.step_2);
            step3 = view.findViewById(R.id.step_3);
            step4 = view.findViewById(R.id.step_4);

            stepView = new ArrayList<>();

            stepView.add(step1);
            stepView.add(step2);
            stepView.add(step3);
            stepView.add(step4);

            backButton.setContentDescription(TranslationUtil.getStringByMessageId("dialog_option_back"));

            // Step 0 is always marked active; the other indicators are switched per selected page,
            // and pages 1 and 3 also hide the back button.
            viewPagerCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int i) {
                    super.onPageSelected(i);
                    stepView.get(0).setActivated(true);
                    // Returning to the first page hides back, shows the indicator bar and clears
                    // steps 1 to 3.
                    if (i == 0) {
                        backButton.setVisibility(View.GONE);
                        tabLayoutIndicator.setVisibility(View.VISIBLE);
                        stepView.get(1).setActivated(false);
                        stepView.get(2).setActivated(false);
                        stepView.get(3).setActivated(false);
                    } else if (i == 2) {
                        stepView.get(i - 1).setActivated(true);
                        stepView.get(i).setActivated(true);
                    } else if (i == 4) {
                        backButton.setVisibility(View.GONE);
                        tabLayoutIndicator.setVisibility(View.GONE);
                    } else {
                        backButton.setVisibility(View.GONE);
                        stepView.get(i).setActivated(true);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            };

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });

            // Gives the root view focus so it can take key events in touch mode.
            view.setFocusableInTouchMode(true);
            view.requestFocus();

            viewPager.registerOnPageChangeCallback(viewPagerCallback);

            // Removed again in goBack, onCancelListener and onFinish.
            MainContext.getInstance().getMainActivity().addOnBackListener(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // editWizard is null if the view was never created or the profile load did not finish.
        if (editWizard != null) {
            editWizard.finish();
        }
    }

    @Override
    public void update() {

    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the back press as handled here.
        goBack();
        return true;
    }

    private void goBack() {
        String description = "Go Back";
        logDebug(TAG, description);

        // Stepping back is done only while a wizard exists and its current asset is not
        // END_REGISTRATION.
        if (guiUserEditWizard != null && guiUserEditWizard.getCurrentAsset() != UserEditAssetEnum.END_REGISTRATION) {
            FragmentWizard fragmentWizard = guiUserEditWizard.getPrevious();
            if (fragmentWizard != null) {
                // The indicator one past the previous step is cleared, e.g. a previous step of 1
                // clears stepView index 2 and moves the pager to page 1.
                int step = fragmentWizard.getWizardAssetEnum().getStep() + 1;
                stepView.get(step).setActivated(false);
                guiUserEditWizard.getViewPager().setCurrentItem(fragmentWizard.getWizardAssetEnum().getStep());
                return;
            }
        }

        // Unregistering first means the fragment is no longer a back listener when the activity
        // handles the press.
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
        MainContext.getInstance().getMainActivity().onBackPressed();

    }

    @Override
    public boolean onCancelListener() {
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
        MainContext.getInstance().getMainActivity().onBackPressed();
        return true;
    }

    @Override
    public void onFinish() {
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
    }


    /**
     * Inner class, so it reads and writes the fragment's fields; the two listeners are handed to
     * the GUI wizard.
     */
    public class TaskLoadProfile extends AsyncTask<Void, Void, UserProfileBean> {

        private OnCancelPressedListener onCancelPressedListener;
        private OnWizardFinish onWizardFinish;

        public TaskLoadProfile(OnCancelPressedListener onCancelPressedListener, OnWizardFinish onWizardFinish) {
            this.onCancelPressedListener = onCancelPressedListener;
            this.onWizardFinish = onWizardFinish;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A NullPointerException while showing the waiting dialog is printed and ignored, so
            // loading still goes ahead.
            try {
                MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        }

        @Override
        public UserProfileBean doInBackground(Void... voids) {

            // Reset first so a failed read leaves the field null rather than an older profile.
            userProfileBean = null;

            MainServices mainServices = MainContext.getInstance().getMainServices();
            UserProfileService userProfileService = mainServices.getUserProfileService();

            try {
                // The profile is looked up for the current user; a UserServiceException in either
                // call is printed and the task returns null.
                userBean = mainServices.getUserService().getCurrentUser();
                userProfileBean = userProfileService.getUserProfile(userBean);
            } catch (UserServiceException e) {
                e.printStackTrace();
                return null;
            }

            return userProfileBean;
        }

        @Override
        public void onPostExecute(UserProfileBean userProfileBean) {

            CloseWaitingHelper.closeWaiting();
            editWizard = new UserEditWizardDefault(MainContext.getInstance());
            // Builds the wizard from the field set in doInBackground, and passes this fragment as
            // both cancel and finish listener.
            guiUserEditWizard = new GuiUserEditWizard(editWizard, EditUserFragment.this.userProfileBean, viewPager, onCancelPressedListener, onWizardFinish);
            guiUserEditWizard.create();
            fragmentStepList = guiUserEditWizard.getWizardList();
            sectionPagerAdapter = new WizardUserPageAdapter(getActivity(), fragmentStepList);
            // Swiping is disabled, so pages change only through setCurrentItem calls such as the
            // one in goBack.
            viewPager.setUserInputEnabled(false);
            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(sectionPagerAdapter);
            taskLoadProfile.cancel(true);
        }
    }

}
