package com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.myproducts.wizard.GuiToolRegistrationWizard;
import com.dranolix.mobile.hub.gui.myproducts.wizard.ToolRegistrationAssetEnum;
import com.dranolix.mobile.hub.gui.myproducts.wizard.code.ScanCodeDialog;
import com.dranolix.mobile.hub.util.PermissionUtil;
import com.dranolix.mobile.hub.util.TranslationUtil;

/**
 * Wizard step that starts tool registration by scanning a code. It asks for camera permission
 * first when the permission is missing.
 */
public class AddNewTool extends FragmentWizard {
    private View view;
    private TextView wizardTitle;
    private AppCompatButton scanButton;
    private AppCompatButton cancelButton;
    private GuiToolRegistrationWizard guiWizard;

    public static final int NO_RESULT = 0;

    private ActivityResultLauncher<String> requestPermissionLauncher;

    /**
     * The framework uses this constructor when it re-creates the fragment. Only the launcher is
     * registered here, and guiWizard is left unset.
     */
    public AddNewTool(){
        // Registers a permission launcher
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), AddNewTool::onPermissionResult);
    }

    /**
     * The launcher is registered in the constructor because registerForActivityResult must be
     * called before the fragment is created. Registering later, such as on click, throws.
     */
    public AddNewTool(GuiToolRegistrationWizard guiWizard, OnCancelPressedListener onCancelListener) {
        super(ToolRegistrationAssetEnum.ADD_NEW_TOOL,
              ToolRegistrationAssetEnum.ADD_NEW_TOOL.getAssetId(),
              false, false,
              ToolRegistrationAssetEnum.ADD_NEW_TOOL.getTitleProperty(),
              onCancelListener);

        // Registers a permission launcher
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), AddNewTool::onPermissionResult);

        this.guiWizard = guiWizard;
    }

    /**
     * Static, so the launcher callback holds no fragment instance. A grant does nothing further,
     * and the user must tap scan again to open the scanner.
     */
    static public void onPermissionResult(Boolean isGranted) {
        handlePermissionResult(isGranted);
    }

    static public void launchScanCode(AddNewTool addNewTool) {
        addNewTool.startScanCode();
    }

    /**
     * Only a denial is handled, by asking the user to grant the permission manually.
     */
    private static void handlePermissionResult(Boolean isGranted) {
        if (!isGranted) {
            // User disabled the permission, inform the user
            PermissionUtil.manuallyPermissionRequest();
        }
    }

    private void startScanCode() {
        // Scan code
        ScanCodeDialog.showScanQCodeDialog(this.getContext(), MainContext.getInstance(), guiWizard);
    }

    /**
     * Called to do initial creation of a fragment.  This is called after
     * {@link #onAttach(Activity)} and before
     * {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     *
     * <p>Note that this can be called while the fragment's activity is
     * still in the process of being created.  As such, you can not rely
     * on things like the activity's content view hierarchy being initialized
     * at this point.  If you want to do work once the activity itself is
     * created, see {@link #onActivityCreated(Bundle)}.
     *
     * <p>If your app's <code>Activity</code> is in the process of being destroyed,
     * {@link #getContext()} will be null and {@link #getActivity()} will return null.
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // getNext is called on every fragment creation, and its return value is ignored here.
        if (guiWizard != null) {
            guiWizard.getNext();
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     *
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and kept. On later calls the cached view is detached from
        // container before it is returned, because a View may have only one parent.
        if (view == null) {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_wizard_tool_start, container, false);
            wizardTitle = view.findViewById(R.id.title_message);
            scanButton = view.findViewById(R.id.confirm_button);
            cancelButton = view.findViewById(R.id.cancel_button);

            scanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check uses the MainContext instance, not this fragment's context.
                    if (!PermissionUtil.checkCameraPermission(MainContext.getInstance())) {

                        // The choice is read from the return value, so this relies on showDialog
                        // returning only after the user answers.
                        CustomMessageDialogReturn selected = CustomMessageDialog.showDialog(
                                CustomMessageDialogType.OK_CANCEL,
                                getActivity(),
                                "",
                                TranslationUtil.getStringByMessageId("enable_permission_camera"));

                        if (selected == CustomMessageDialogReturn.YES_OR_OK) {
                            // Launches the system permission request. The answer arrives in
                            // onPermissionResult.
                            AddNewTool.getRequestPermissionLauncher(AddNewTool.this).launch(Manifest.permission.CAMERA);
                        } else {
                            // Declining the prompt only shows an informational message, and no
                            // scan starts.
                            CustomMessageDialog.showDialog(CustomMessageDialogType.INFO,
                                                           AddNewTool.this.getActivity(),
                                                           "",
                                                           AddNewTool.this.getResources().getString(R.string.enable_permission_camera),
                                                           AddNewTool.this.getResources().getString(R.string.dialog_option_ok),
                                                           0);
                        }
                    } else {
                        // Only reached when the camera permission is already held.
                        AddNewTool.launchScanCode(AddNewTool.this);
                    }
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddNewTool.this.getOnCancelPressedListener().onCancelListener();
                }
            });
        } else {
            // View already defined, ignore it
            container.removeView(view);
        }

        return view;
    }

    /**
     * Static accessor used from the click listener. It returns the launcher registered in the
     * constructor.
     */
    public static ActivityResultLauncher getRequestPermissionLauncher(AddNewTool anc) {
        return anc.requestPermissionLauncher;
    }

}
