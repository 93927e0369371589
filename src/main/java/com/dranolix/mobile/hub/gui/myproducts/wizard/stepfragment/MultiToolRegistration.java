/*
 * Wizard step that summarises the tool just scanned and offers to scan another code, continue to
 * the next step, or cancel. onCreateView inflates the layout once and binds a RecyclerView to
 * toolDataDetailsList. Each onResume reads the tool list from the registration wizard and rebuilds
 * two rows from its first entry, the model name and the serial. It also loads that tool's image
 * with Picasso. The buttons open the scan dialog, move the pager to the next step's index, or hand
 * cancellation to the listener given at construction.
 */
package com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.myproducts.ToolDataDetail;
import com.dranolix.mobile.hub.gui.myproducts.wizard.GuiToolRegistrationWizard;
import com.dranolix.mobile.hub.gui.myproducts.wizard.ToolRegistrationAssetEnum;
import com.dranolix.mobile.hub.gui.myproducts.wizard.adapter.ToolWizardAdapterRecycler;
import com.dranolix.mobile.hub.gui.myproducts.wizard.code.ScanCodeDialog;
import com.dranolix.mobile.hub.tool.wizard.ToolRegistrationWizard;
import com.dranolix.mobile.hub.util.ImageUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MultiToolRegistration extends FragmentWizard implements View.OnClickListener {
    private static final String TAG = "MultiToolRegistration";
    private GuiToolRegistrationWizard guiWizard;
    private TextView wizardTitle;
    private AppCompatButton scanOther;
    private AppCompatButton continueButton;
    private AppCompatButton cancelButton;
    private ToolRegistrationWizard registrationWizard;
    private ImageView deviceImage;
    private RecyclerView resumeListFirst;
    private ToolWizardAdapterRecycler toolToAddAdapter;
    private List<ToolModelView> toolToAddList;
    /**
     * This list is the adapter's backing data: it is created once in onCreateView and cleared and
     * refilled in onResume.
     */
    private List<ToolDataDetail> toolDataDetailsList;
    private TextView questionAdd;
    private View view;


    public MultiToolRegistration() {
        super();
    }

    public MultiToolRegistration(GuiToolRegistrationWizard guiWizard, OnCancelPressedListener onCancelPressedListener) {
        super(ToolRegistrationAssetEnum.MULTI_TOOL_REGISTRATION, ToolRegistrationAssetEnum.MULTI_TOOL_REGISTRATION.getAssetId(),
                false, false, ToolRegistrationAssetEnum.MULTI_TOOL_REGISTRATION.getTitleProperty(),
                onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_button:
                // The scan dialog receives the wizard, so a newly scanned code is handled by the
                // same registration flow.
                ScanCodeDialog.showScanQCodeDialog(getContext(), MainContext.getInstance(), guiWizard);
                break;
            case R.id.second_step_button:
                // The target page index comes from the next step's asset enum step number, not
                // from this page's position plus one.
                guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
                break;
            case R.id.cancel_button:
                getOnCancelPressedListener().onCancelListener();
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

        // This reuses the cached layout, as in the other wizard steps: it is detached from the
        // container, and no widget lookup or listener setup is repeated.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_wizard_multi_tool, container, false);
            registrationWizard = guiWizard.getRegistrationWizard();
            wizardTitle = view.findViewById(R.id.title_message);
            scanOther = view.findViewById(R.id.confirm_button);
            scanOther.setActivated(true);
            continueButton = view.findViewById(R.id.second_step_button);
            continueButton.setActivated(true);
            cancelButton = view.findViewById(R.id.cancel_button);
            deviceImage = view.findViewById(R.id.device_image);
            resumeListFirst = view.findViewById(R.id.resume_list_first);
            questionAdd = view.findViewById(R.id.question_add);

            resumeListFirst.addItemDecoration(new DividerItemDecoration(MainContext.getInstance().getContext(), DividerItemDecoration.VERTICAL));
            toolDataDetailsList = new ArrayList<>();
            // The cast holds because toolDataDetailsList was created as an ArrayList on the line
            // above.
            toolToAddAdapter = new ToolWizardAdapterRecycler((ArrayList<ToolDataDetail>) toolDataDetailsList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            resumeListFirst.setLayoutManager(layoutManager);
            resumeListFirst.setAdapter(toolToAddAdapter);


            scanOther.setOnClickListener(this);
            continueButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // getToolViews can throw KctException, which the outer catch handles. The rest of the
            // method, including the question text, is then skipped.
            toolToAddList = registrationWizard.getToolViews();
            // Only the first tool is summarised. On an empty list the rows and image are left as
            // they were before this resume.
            if (toolToAddList.size() > 0) {

                    ToolModelView toolModelView = toolToAddList.get(0);
                    // Clearing first keeps repeated resumes from stacking rows; each pass leaves
                    // exactly two, for example model "X" and serial "Y".
                    toolDataDetailsList.clear();
                    ToolDataDetail toolDataDetailModel = new ToolDataDetail(
                            getResources().getString(R.string.wizard_model),
                            toolModelView.getName());
                    toolDataDetailsList.add(toolDataDetailModel);
                    ToolDataDetail toolDataDetailSerial = new ToolDataDetail(
                            getResources().getString(R.string.wizard_serial),
                            toolModelView.getSerial());
                    toolDataDetailsList.add(toolDataDetailSerial);
                    // A fresh adapter is built over the same list and attached before
                    // notifyDataSetChanged, so the RecyclerView redraws from the rebuilt rows.
                    toolToAddAdapter = new ToolWizardAdapterRecycler((ArrayList<ToolDataDetail>) toolDataDetailsList);
                    resumeListFirst.setAdapter(toolToAddAdapter);
                    resumeListFirst.setFocusable(true);
                    toolToAddAdapter.notifyDataSetChanged();
                try {
                    Log.d(TAG, "immmagis: " + toolModelView.getImageFileName());
                    // A failure while resolving or loading the image is caught and logged, so a
                    // missing image still leaves the model and serial rows on screen.
                    Picasso.get()
                            .load(ImageUtil.getDrawableFromString(toolModelView.getImageFileName()))
                            .into(deviceImage);
                }catch(Exception e){
                    e.printStackTrace();
                    logDebug(TAG, "MISSING IMAGE: " + toolModelView.getImageFileName());
                }


            }

            // The add-another prompt is set on every resume that gets past getToolViews, whether
            // or not any tool was found.
            questionAdd.setText(R.string.app_registration_add_other);


        } catch (KctException e) {
            e.printStackTrace();
        }
    }

}
