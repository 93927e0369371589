/*
 * Final step of the tool registration wizard: it shows the result and offers finish or restart.
 * The caller reports the outcome through setFinishImage, which stores the success and console
 * flags and switches the result image, message, error text and code box on or off. setBoxCode
 * fills six disabled boxes with one character each, and setErrorMessage and setFinishMessage
 * translate message ids into the text views. The finish button branches on the flags that
 * setFinishImage stored. The restart button resets the wizard and returns the pager to its first
 * page. The layout is inflated once and cached, so every setter needs onCreateView to have run
 * first.
 */
package com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.myproducts.wizard.GuiToolRegistrationWizard;
import com.dranolix.mobile.hub.gui.myproducts.wizard.ToolRegistrationAssetEnum;
import com.dranolix.mobile.hub.tool.wizard.ToolRegistrationWizard;
import com.dranolix.mobile.hub.util.TranslationUtil;

public class EndRegistration extends FragmentWizard implements View.OnClickListener {
    private GuiToolRegistrationWizard guiWizard;
    private TextView wizardResultMessage;
    private AppCompatButton finishButton;
    private AppCompatButton restartButton;
    private ToolRegistrationWizard registrationWizard;
    private UserProfileBean userProfileBean;
    private ImageView endImage;
    private TextView errorMessage;
    private TextView instructionCode;
    private ConstraintLayout boxCode;
    /**
     * Both flags are written only by setFinishImage and are read by the finish branch of onClick,
     * so setFinishImage must run before the user can press finish.
     */
    private Boolean isSuccess;
    private Boolean isConsole;
    private EditText smsCodeTex1;
    private EditText smsCodeTex2;
    private EditText smsCodeTex3;
    private EditText smsCodeTex4;
    private EditText smsCodeTex5;
    private EditText smsCodeTex6;
    private ToolModelView actualToolModelView;
    /**
     * The inflated layout is kept across onCreateView calls, so widget lookups and click listeners
     * are set up only once for this fragment instance.
     */
    private View view;

    public EndRegistration() {
        super();
    }

    /**
     * The asset id and title property both come from the END_REGISTRATION enum constant, which
     * ties this fragment to that wizard slot.
     */
    public EndRegistration(GuiToolRegistrationWizard guiWizard, OnCancelPressedListener onCancelPressedListener) {
        super(ToolRegistrationAssetEnum.END_REGISTRATION, ToolRegistrationAssetEnum.END_REGISTRATION.getAssetId(),
                false, false, ToolRegistrationAssetEnum.END_REGISTRATION.getTitleProperty(),
                onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish_button:
                // The wizard is closed first on every finish press, before the branch on the
                // outcome.
                guiWizard.close();
                if(isSuccess) {
                    // On a console success the first press does not leave the screen. It calls
                    // setFinishImage(true, false), which hides the code box, shows the non-console
                    // success text and image, and sets isConsole to false. A second press then
                    // takes the else branch and navigates away.
                    if(isConsole) {
                        setFinishImage(isSuccess,false);
                    }else{
                        // This navigates back, makes actualToolModelView the current profile tool,
                        // and opens product details, then finishes the registration wizard.
                        // setActualToolModelView must have been called earlier, or the profile
                        // tool service receives whatever value the field holds.
                        MainContext.getInstance().getActivity().onBackPressed();
                        MainContext.getInstance().getMainServices().getProfileToolService().setCurrentProfileTool(
                                actualToolModelView);
                        MainContext.getInstance().getMainActivity().goToFragment(
                                R.id.nav_product_details);
                        guiWizard.getRegistrationWizard().finish();
                    }
                }else{
                    // On failure the only action after closing is a back navigation; no profile
                    // tool is set.
                    MainContext.getInstance().getActivity().onBackPressed();
                }
                break;
            case R.id.restart_button:
                // The wizard is reset before the pager moves to item 0, so the first step starts
                // from cleared wizard state.
                guiWizard.reset();
                guiWizard.getViewPager().setCurrentItem(0);
                break;
            default:
                break;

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

        // The cached view is removed from the container passed in before it is returned again.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_wizard_end_tool, container, false);
            // registrationWizard is captured only here, and onResume depends on it.
            registrationWizard = guiWizard.getRegistrationWizard();
            wizardResultMessage = view.findViewById(R.id.result_message);
            finishButton = view.findViewById(R.id.finish_button);
            finishButton.setActivated(true);
            restartButton = view.findViewById(R.id.restart_button);
            endImage = view.findViewById(R.id.endImage);
            errorMessage = view.findViewById(R.id.error_message);
            instructionCode = view.findViewById(R.id.code_to_console);
            boxCode = view.findViewById(R.id.box_confirm_code);
            smsCodeTex1 = view.findViewById(R.id.smsCodeText_1);
            smsCodeTex2 = view.findViewById(R.id.smsCodeText_2);
            smsCodeTex3 = view.findViewById(R.id.smsCodeText_3);
            smsCodeTex4 = view.findViewById(R.id.smsCodeText_4);
            smsCodeTex5 = view.findViewById(R.id.smsCodeText_5);
            smsCodeTex6 = view.findViewById(R.id.smsCodeText_6);

            finishButton.setOnClickListener(this);
            restartButton.setOnClickListener(this);



        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user profile is re-read from the registration wizard on every resume, so it reflects
        // any changes made while the fragment was paused.
        this.userProfileBean = registrationWizard.getUserProfile();
    }


    public void setActualToolModelView(ToolModelView toolModelView) {
        this.actualToolModelView = toolModelView;
    }

    /**
     * The code boxes are shown read-only, with the editbox_error background and brand_secondary
     * text colour, and each box gets one character. For example, "482915" puts 4 in box 1 and 5 in
     * box 6. Characters past the sixth are ignored, while a code shorter than six characters makes
     * charAt throw StringIndexOutOfBoundsException partway through filling the boxes.
     */
    public void setBoxCode(String smsCode) {
        smsCodeTex1.setEnabled(false);
        smsCodeTex2.setEnabled(false);
        smsCodeTex3.setEnabled(false);
        smsCodeTex4.setEnabled(false);
        smsCodeTex5.setEnabled(false);
        smsCodeTex6.setEnabled(false);

        smsCodeTex1.setBackgroundResource(R.drawable.editbox_error);
        smsCodeTex2.setBackgroundResource(R.drawable.editbox_error);
        smsCodeTex3.setBackgroundResource(R.drawable.editbox_error);
        smsCodeTex4.setBackgroundResource(R.drawable.editbox_error);
        smsCodeTex5.setBackgroundResource(R.drawable.editbox_error);
        smsCodeTex6.setBackgroundResource(R.drawable.editbox_error);

        smsCodeTex1.setTextColor(MainContext.getInstance().getMainActivity().getColor(R.color.brand_secondary));
        smsCodeTex2.setTextColor(MainContext.getInstance().getMainActivity().getColor(R.color.brand_secondary));
        smsCodeTex3.setTextColor(MainContext.getInstance().getMainActivity().getColor(R.color.brand_secondary));
        smsCodeTex4.setTextColor(MainContext.getInstance().getMainActivity().getColor(R.color.brand_secondary));
        smsCodeTex5.setTextColor(MainContext.getInstance().getMainActivity().getColor(R.color.brand_secondary));
        smsCodeTex6.setTextColor(MainContext.getInstance().getMainActivity().getColor(R.color.brand_secondary));


        smsCodeTex1.setText(String.valueOf(smsCode.charAt(0)));
        smsCodeTex2.setText(String.valueOf(smsCode.charAt(1)));
        smsCodeTex3.setText(String.valueOf(smsCode.charAt(2)));
        smsCodeTex4.setText(String.valueOf(smsCode.charAt(3)));
        smsCodeTex5.setText(String.valueOf(smsCode.charAt(4)));
        smsCodeTex6.setText(String.valueOf(smsCode.charAt(5)));

    }

    public void setErrorMessage(String message) {
        // The argument is a message id, not display text; TranslationUtil resolves it before it is
        // shown.
        errorMessage.setText(TranslationUtil.getStringByMessageId(message));
    }

    /**
     * Three layouts result. Console success shows the console_code image and the code box.
     * Non-console success shows the success image and hides the box. Failure hides the image and
     * shows the error text. The error text's content comes from setErrorMessage, and
     * instructionCode is hidden in all three cases.
     */
    public void setFinishImage(Boolean isSuccess, Boolean isConsole) {
        this.isSuccess = isSuccess;
        this.isConsole = isConsole;
        if(isSuccess) {
            endImage.setVisibility(View.VISIBLE);
            errorMessage.setVisibility(View.GONE);
            if(isConsole) {
                instructionCode.setVisibility(View.GONE);
                boxCode.setVisibility(View.VISIBLE);
                // Both success branches overwrite the result message, so a setFinishMessage call
                // made before setFinishImage is lost on success; it is kept only on failure.
                wizardResultMessage.setText(R.string.success_registration_tool_message);
                endImage.setImageDrawable(ContextCompat.getDrawable(MainContext.getInstance().getContext(), R.drawable.console_code));
            }else {
                instructionCode.setVisibility(View.GONE);
                boxCode.setVisibility(View.GONE);
                wizardResultMessage.setText(R.string.product_no_console_success);
                endImage.setImageDrawable(ContextCompat.getDrawable(MainContext.getInstance().getContext(), R.drawable.ic_succes_registration));

            }
        }else{
            endImage.setVisibility(View.GONE);
            // The colour is resolved with a null theme, taking the plain resource value in
            // brand_primary.
            errorMessage.setTextColor(MainContext.getInstance().getMainActivity().getResources().getColor(R.color.brand_primary, null));
            errorMessage.setVisibility(View.VISIBLE);
            instructionCode.setVisibility(View.GONE);
            boxCode.setVisibility(View.GONE);
        }


    }

    /**
     * Like setErrorMessage, this treats its argument as a message id to translate.
     */
    public void setFinishMessage(String message) {
       wizardResultMessage.setText(TranslationUtil.getStringByMessageId(message));
    }
}
