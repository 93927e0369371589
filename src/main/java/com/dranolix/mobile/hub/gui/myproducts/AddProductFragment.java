/*
 * Runs a multi-step tool registration wizard inside a ViewPager2, with a row of step indicator
 * views and a back button. onCreate builds the background task, and onCreateView inflates the
 * layout once, wires the indicators, registers with the main activity's back listeners and starts
 * that task. The task loads the current user, profile and tool models off the UI thread and builds
 * the wizard and its page fragments. It can also seed the wizard from a QR code URL passed in the
 * arguments. Fields written by the task are read later on the UI thread by onPostExecute, goBack
 * and onCancelListener.
 */
package com.dranolix.mobile.hub.gui.myproducts;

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

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.GuiWizardCommon;
import com.dranolix.mobile.hub.gui.common.OnBackPressedListener;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.common.OnWizardFinish;
import com.dranolix.mobile.hub.gui.common.WizardAssetEnum;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.myproducts.wizard.GuiToolRegistrationWizard;
import com.dranolix.mobile.hub.gui.myproducts.wizard.ToolRegistrationAssetEnum;
import com.dranolix.mobile.hub.gui.myproducts.wizard.adapter.WizardPageAdapter;
import com.dranolix.mobile.hub.qcode.KlQCodeParserException;
import com.dranolix.mobile.hub.service.MainServices;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.service.user.profile.UserProfileService;
import com.dranolix.mobile.hub.tool.wizard.ToolRegistrationWizardDefault;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Add product Fragment.
 */
public class AddProductFragment extends FragmentCommon implements OnBackPressedListener, OnCancelPressedListener, OnWizardFinish {
    private static final String TAG = "AddProductFragment";
    /**
     * Root view cached for the fragment's lifetime; once it is set, onCreateView returns it again
     * instead of reinflating.
     */
    private View view;

    private ImageButton backButton;
    private ConstraintLayout tabLayoutIndicator;
    private View step1, step2, step3, step4, step5;

    private ViewPager2 viewPager;
    private ToolRegistrationWizardDefault registrationWizard;

    private WizardPageAdapter sectionPagerAdapter;
    private List<FragmentWizard> fragmentStepList;

    private ViewPager2.OnPageChangeCallback viewPagerCallback;
    /**
     * Indicator views in step order: index 0 to 3 hold step_1 to step_4 and are matched against
     * wizard step numbers.
     */
    private List<View> stepView;
    private List<ToolModelView> toolModelViews;
    private UserProfileBean userProfileBean;
    private UserBean userBean;
    private GuiToolRegistrationWizard guiToolRegistrationWizard;
    private InitializeToolRegistrationTask initializeToolRegistrationTask;

    /**
     * AddProductFragment constructor
     */
    public AddProductFragment() {
        super(FragmentAssetEnum.ADD_PRODUCT.getAssetId(), true, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view != null) {
            // The cached view is reused, so listeners, the pager callback and the task are not set
            // up again. Execute can run only once per task, so it must not be called a second
            // time. The view is removed from the container before being returned.
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_add_product, container, false);

            viewPager = view.findViewById(R.id.pager);
            backButton = view.findViewById(R.id.back_registration);
            tabLayoutIndicator = view.findViewById(R.id.tab_layout_indicator);
            step1 = view.findViewById(R.id.step_1);
            step2 = view.findViewById(R.id.step_2);
            step3 = view.findViewById(R.id.step_3);
            step4 = view.findViewById(R.id.step_4);

            stepView = new ArrayList<>();
            stepView.add(step1);
            stepView.add(step2);
            stepView.add(step3);
            stepView.add(step4);


            // The back button has no text, so its accessibility description comes from the
            // translation table.
            backButton.setContentDescription(TranslationUtil.getStringByMessageId("dialog_option_back"));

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

                    if (position == 4) {
                        backButton.setVisibility(View.GONE);
                        tabLayoutIndicator.setVisibility(View.GONE);
                    } else {
                        stepView.get(position).setActivated(true);
                    }

                    if (position == 0) {
                        backButton.setVisibility(View.VISIBLE);
                        tabLayoutIndicator.setVisibility(View.VISIBLE);
                        stepView.get(1).setActivated(false);
                        stepView.get(2).setActivated(false);
                        stepView.get(3).setActivated(false);
                    }

                    if (position == 1) {
                        tabLayoutIndicator.setVisibility(View.VISIBLE);
                        stepView.get(0).setActivated(true);
                        stepView.get(1).setActivated(true);
                        stepView.get(2).setActivated(false);
                        stepView.get(3).setActivated(false);

                    }

                }
            };


            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBack();
                }
            });


            viewPager.registerOnPageChangeCallback(viewPagerCallback);

            MainContext.getInstance().getMainActivity().addOnBackListener(this);
            // Started here rather than in onCreate because doInBackground hands viewPager to the
            // wizard it builds.
            initializeToolRegistrationTask.execute();
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }


    @Override
    public void onDetach() {
        super.onDetach();
        // A load still running ends in onCancelled, which finishes a wizard it made meanwhile.
        initializeToolRegistrationTask.cancel(true);
        ToolRegistrationWizardDefault registrationWizard = this.registrationWizard;
        // The wizard is only created once initialization succeeded
        if (registrationWizard != null) {
            registrationWizard.finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be null; the task then skips the QR code path.
        setHasOptionsMenu(true);

        Bundle bundle = getArguments();

        // The task is started in onCreateView, once the pager it builds the wizard on exists.
        initializeToolRegistrationTask = new InitializeToolRegistrationTask(bundle, this, this);

    }

    @Override
    public void update() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void goBack() {
        // Both stay null until the task has built the wizard, which sends any early back press to
        // the leave branch.
        WizardAssetEnum lastAsset = null;
        FragmentWizard currentFragmentWizard = null;

        if (guiToolRegistrationWizard != null) {
            lastAsset = guiToolRegistrationWizard.getCurrentAsset();
            currentFragmentWizard = guiToolRegistrationWizard.getPrevious();
        }
        // A previous page exists and the wizard is not on its last page: step back one page
        // instead of leaving.
        if (currentFragmentWizard != null && lastAsset != null && lastAsset != ToolRegistrationAssetEnum.END_REGISTRATION) {
            // Stepping back from the multi-tool page, or from the summary while more than one tool
            // is listed, drops the tool most recently added. That tool is then not registered
            // twice when the user moves forward again.
            if ((lastAsset == ToolRegistrationAssetEnum.SUMMARY_REGISTRATION && guiToolRegistrationWizard.getRegistrationWizard().getTools().size() > 1) ||  lastAsset == ToolRegistrationAssetEnum.MULTI_TOOL_REGISTRATION) {
                guiToolRegistrationWizard.getRegistrationWizard().removeLastToolAdded();
            }

            // Turns off the indicator just past the target step, bounded by the four indicators.
            // Going back to step 1 deactivates stepView[2].
            if (currentFragmentWizard.getWizardAssetEnum().getStep() + 1 < stepView.size()) {
                View view = stepView.get(currentFragmentWizard.getWizardAssetEnum().getStep() + 1);
                view.setActivated(false);
            }

            guiToolRegistrationWizard.getViewPager().setCurrentItem(currentFragmentWizard.getWizardAssetEnum().getStep());
        } else {
            // Leave branch: the listener is removed and the wizard closed before the activity
            // handles the back press.
            MainContext.getInstance().getMainActivity().removeOnBackListener(this);

            if (guiToolRegistrationWizard != null) {
                guiToolRegistrationWizard.close();
            }
            MainContext.getInstance().getActivity().onBackPressed();
        }
    }


    @Override
    public boolean onBackPressed() {
        goBack();
        // Always true, since goBack has already chosen between stepping back and leaving.
        return true;
    }

    @Override
    public boolean onCancelListener() {
        try {

            // The OK/CANCEL result is read straight from showDialog. Any other result than
            // YES_OR_OK leaves the wizard untouched.
            CustomMessageDialogReturn returnValue = CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId("wizard_stop_add_tool"), TranslationUtil.getStringByMessageId("wizard_stop_add_tool_message"));


            if (returnValue == CustomMessageDialogReturn.YES_OR_OK) {
                WizardAssetEnum lastAsset = guiToolRegistrationWizard.getCurrentAsset();
                MainContext instance = MainContext.getInstance();

                try {
                    // Reports which tools were in progress and the page reached when the user
                    // stopped.
                    instance.getMainServices().getLogReportService().cancelToolsRegistration(guiToolRegistrationWizard.getRegistrationWizard().getToolViews(), lastAsset);
                } catch (KctException e) {
                    // A failed report is only printed, so cancelling still goes ahead.
                    e.printStackTrace();
                }

                MainContext.getInstance().getMainActivity().removeOnBackListener(this);
                // Reset before the back press, so the activity pops the screen with the wizard
                // already cleared.
                guiToolRegistrationWizard.reset();
                instance.getMainActivity().onBackPressed();

            }
        } catch (Exception e) {
            // Any exception, including one from a wizard not yet built, is printed and swallowed.
            e.printStackTrace();
        }

        // Returns false on every path, whether or not the user confirmed.
        return false;

    }

    @Override
    public void onFinish() {
        ///Tolgo il listener onBackListener dell'activity
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
    }

    /**
     * InitializeToolRegistrationTask class.
     */
    public class InitializeToolRegistrationTask extends AsyncTask<Void, Void, UserProfileBean> {
        private OnCancelPressedListener onCancelPressedListener;
        private OnWizardFinish onWizardFinish;
        /**
         * Pager page shown first when loading succeeds; a parsed QR code moves it to the
         * multi-tool step.
         */
        private int startStep = ToolRegistrationAssetEnum.ADD_NEW_TOOL.getStep();
        private Bundle bundle;

        /**
         * InitializeToolRegistrationTask constructor
         */
        public InitializeToolRegistrationTask(Bundle bundle, OnCancelPressedListener onCancelPressedListener, OnWizardFinish onWizardFinish) {
            this.onCancelPressedListener = onCancelPressedListener;
            this.onWizardFinish = onWizardFinish;
            this.bundle = bundle;
        }


        @Override
        public UserProfileBean doInBackground(Void... voids) {
            // Cleared first so a failed load returns null and is not confused with an earlier
            // result.
            userProfileBean = null;

            MainServices mainServices = MainContext.getInstance().getMainServices();
            ProfileToolService profileToolService = mainServices.getProfileToolService();
            UserProfileService userProfileService = mainServices.getUserProfileService();

            try {
                // The user, profile, tool models and wizard are stored in fragment fields, because
                // the UI-thread callbacks read them later.
                userBean = mainServices.getUserService().getCurrentUser();
                userProfileBean = userProfileService.getUserProfile(userBean);
                // the calls below may throw KctException without declaring it
                if (false) {
                    throw (KctException) null;
                }
                toolModelViews = profileToolService.getToolModelsView();
                registrationWizard = new ToolRegistrationWizardDefault(MainContext.getInstance(), userProfileBean);
                // The wizard receives the pager plus this fragment as cancel and finish listener,
                // which is how onCancelListener and onFinish get called.
                guiToolRegistrationWizard = new GuiToolRegistrationWizard(registrationWizard, viewPager, onCancelPressedListener, onWizardFinish);
                guiToolRegistrationWizard.create();


                fragmentStepList = guiToolRegistrationWizard.getWizardList();


                // Arguments may carry a QR code URL that pre-fills the first tool.
                if (bundle != null) {
                    String qRCodeURL = bundle.getString("qrcode_url_tool");

                    if (qRCodeURL != null) {
                        logDebug(TAG, "qrcode_url_tool: " + qRCodeURL);
                        try {
                            guiToolRegistrationWizard.getRegistrationWizard().setQCode(qRCodeURL);
                            // The wizard's own start step is set to the add-tool page, while the
                            // pager opens on the multi-tool page.
                            guiToolRegistrationWizard.setStartStep(ToolRegistrationAssetEnum.ADD_NEW_TOOL);
                            startStep = ToolRegistrationAssetEnum.MULTI_TOOL_REGISTRATION.getStep();
                        } catch (KlQCodeParserException e) {
                            // An unparsable code is only printed; startStep keeps its default and
                            // the wizard opens normally.
                            e.printStackTrace();
                        }

                    }
                }


            } catch (KctException | UserServiceException e) {
                e.printStackTrace();
                return null;
            }


            return userProfileBean;
        }

        @Override
        public void onPostExecute(UserProfileBean userProfileBean) {
            // Closes the waiting indicator opened in onPreExecute, on both the success and the
            // failure path.
            CloseWaitingHelper.closeWaiting();
            // Without the user, the profile or the tool models there is no wizard: the screen is
            // left.
            if (userProfileBean == null) {
                goBack();
                return;
            }
            // The adapter's pages come from the wizard's fragment list, so page indices equal
            // wizard step numbers.
            sectionPagerAdapter = new WizardPageAdapter(getActivity(), fragmentStepList);
            // Swiping is off, so only setCurrentItem calls move between pages and every move goes
            // through the wizard's own checks.
            viewPager.setUserInputEnabled(false);
            // Keeps one page on each side alive.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(sectionPagerAdapter);
            viewPager.setCurrentItem(startStep);

            initializeToolRegistrationTask.cancel(true);
        }

        @Override
        public void onCancelled() {
            // The cancel path also closes the waiting indicator, since onPostExecute does not run
            // for a cancelled task.
            CloseWaitingHelper.closeWaiting();
            if (registrationWizard != null) {
                registrationWizard.finish();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            try {
                // Not cancelable by the user. A NullPointerException, such as one from a missing
                // main activity, is printed, and the task runs on without the indicator.
                MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null, false);

            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }
}
