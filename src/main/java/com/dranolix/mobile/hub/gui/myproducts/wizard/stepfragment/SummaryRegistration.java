/*
 * Final summary step of the tool registration wizard. It shows model and serial rows for the first
 * tool and, when at least two tools exist, for the second, together with a device image and an
 * editable installation label. The view is inflated once in onCreateView, which also captures the
 * registration wizard. Each onResume then rebuilds the rows from that wizard's tool views, so
 * onCreateView must have run first. Confirm copies a non-empty label onto every tool and moves the
 * view pager to the step of the wizard's next page.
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.hub.gui.myproducts.ToolDataDetail;
import com.dranolix.mobile.hub.gui.myproducts.wizard.GuiToolRegistrationWizard;
import com.dranolix.mobile.hub.gui.myproducts.wizard.ToolRegistrationAssetEnum;
import com.dranolix.mobile.hub.gui.myproducts.wizard.adapter.ToolWizardAdapterRecycler;
import com.dranolix.mobile.hub.tool.wizard.ToolRegistrationWizard;
import com.dranolix.mobile.hub.util.ImageUtil;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class SummaryRegistration extends FragmentWizard implements View.OnClickListener {

    private static final String TAG = "SummaryRegistration";

    private View view;
    private TextView wizardTitle;
    private AppCompatButton confirmButton;
    private AppCompatButton cancelButton;

    private RecyclerView resumeListFirst, resumeListSecond;
    private TextView resumeListFirstTitle, resumeListSecondTitle;
    private ImageView deviceImage;
    private EditText installationLabel;
    private TextView questionAdd;

    /**
     * Taken from guiWizard when the view is first built; onResume reads the tool views from it.
     */
    private ToolRegistrationWizard registrationWizard;

    /**
     * Reassigned on every onResume, so after a resume it refers to the adapter of whichever list
     * was filled last.
     */
    private ToolWizardAdapterRecycler toolToAddAdapter;
    /**
     * Rows shown by an adapter. After a resume with two or more tools it points at the second
     * tool's rows.
     */
    private List<ToolDataDetail> toolDataDetailsList;
    /**
     * Tool views read in onResume; index 0 feeds the first list and index 1 the second.
     */
    private List<ToolModelView> toolToAddList;

    private AlertDialog alertDialog;

    /**
     * Supplies the registration wizard, the view pager and the next page used on confirm.
     */
    private GuiToolRegistrationWizard guiWizard;

    public SummaryRegistration() {
        super();
    }

    /**
     * Registers under the SUMMARY_REGISTRATION asset but takes its title from ADD_NEW_TOOL.
     */
    public SummaryRegistration(GuiToolRegistrationWizard guiWizard, OnCancelPressedListener onCancelPressedListener) {
        super(ToolRegistrationAssetEnum.SUMMARY_REGISTRATION, ToolRegistrationAssetEnum.SUMMARY_REGISTRATION.getAssetId(), false, false, ToolRegistrationAssetEnum.ADD_NEW_TOOL.getTitleProperty(), onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    private boolean checkValidField() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button: {
                getOnCancelPressedListener().onCancelListener();
                break;
            }
            case R.id.confirm_button: {
                // An empty label leaves every tool's existing label unchanged.
                if (!EditTextEmptyChecker.isEmpty(installationLabel)) {
                    // The same label text is written to all tools, not only the ones shown in the
                    // summary.
                    for (Tool tool : guiWizard.getRegistrationWizard().getTools()) {
                        tool.setLabel(installationLabel.getText().toString());
                    }
                }
                // Moves the pager to the page index given by the next wizard asset's step number.
                guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view built on an earlier call is reused. It is first removed from the container so
        // that attaching it again does not find it already a child there.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_wizard_summary, container, false);
            // Captured here and only here, so the tools shown always come from the wizard present
            // at first inflation.
            registrationWizard = guiWizard.getRegistrationWizard();
            wizardTitle = view.findViewById(R.id.title_message);
            confirmButton = view.findViewById(R.id.confirm_button);
            confirmButton.setActivated(true);
            cancelButton = view.findViewById(R.id.cancel_button);

            resumeListFirst = (RecyclerView) view.findViewById(R.id.resume_list_first);
            resumeListSecond = (RecyclerView) view.findViewById(R.id.resume_list_second);
            resumeListFirstTitle = (TextView) view.findViewById(R.id.resume_list_first_title);
            resumeListSecondTitle = (TextView) view.findViewById(R.id.resume_list_second_title);
            installationLabel = (EditText) view.findViewById(R.id.installation_label);
            deviceImage = (ImageView) view.findViewById(R.id.device_image);

            confirmButton.setText(TranslationUtil.getStringByMessageId("wizard_confirm"));
            cancelButton.setText(TranslationUtil.getStringByMessageId("wizard_cancel"));

            // Both lists get a vertical divider between rows.
            resumeListFirst.addItemDecoration(new DividerItemDecoration(MainContext.getInstance().getContext(), DividerItemDecoration.VERTICAL));
            resumeListSecond.addItemDecoration(new DividerItemDecoration(MainContext.getInstance().getContext(), DividerItemDecoration.VERTICAL));

            toolDataDetailsList = new ArrayList();
            toolToAddAdapter = new ToolWizardAdapterRecycler(toolDataDetailsList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            resumeListFirst.setLayoutManager(linearLayoutManager);
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
            resumeListSecond.setLayoutManager(linearLayoutManager2);
            // Both lists start on one shared empty adapter; onResume gives each list its own
            // adapter.
            resumeListFirst.setAdapter(toolToAddAdapter);
            resumeListSecond.setAdapter(toolToAddAdapter);


            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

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
        // Clears whatever list the field holds now. After a two-tool resume that is the second
        // tool's list, which is then refilled with the first tool's rows.
        toolDataDetailsList.clear();
        try {
            // On KctException only the stack trace is printed and the field keeps its earlier
            // value.
            toolToAddList = registrationWizard.getToolViews();
        } catch (KctException e) {
            e.printStackTrace();
        }
        try {
            // With an empty tool list, get(0) throws and is caught, so no rows are added.
            toolDataDetailsList.add(new ToolDataDetail(TranslationUtil.getStringByMessageId("detail_model"), toolToAddList.get(0).getName()));
            toolDataDetailsList.add(new ToolDataDetail(TranslationUtil.getStringByMessageId("detail_serial"), toolToAddList.get(0).getSerial()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A fresh adapter is needed because the field may refer to the second list's adapter from
        // the previous resume.
        toolToAddAdapter = new ToolWizardAdapterRecycler(toolDataDetailsList);
        if (toolToAddList.size() > 0) {
            resumeListFirstTitle.setText(TranslationUtil.getStringByMessageId(toolToAddList.get(0).getToolType().getProperty()));
        }
        resumeListFirst.setAdapter(toolToAddAdapter);
        resumeListFirst.setFocusable(true);
        toolToAddAdapter.notifyDataSetChanged();

        // With two or more tools the second list is filled from index 1; tools past the second are
        // not listed.
        if (toolToAddList.size() > 1) {
            int imageId = 0;
            // imageId ends as the "_complete" drawable of the last non-console tool. For tools
            // [console A, non-console B] it is B's; if every tool is a console it stays 0.
            for (ToolModelView tmv : toolToAddList) {

                if (!tmv.getTool().isConsole()) {
                    imageId = ImageUtil.getDrawableFromString(tmv.getImageFileName()+"_complete");
                }
            }

            RequestCreator pic = null;
            if (imageId != 0) {
                pic = Picasso.get().load(imageId);
            } else {
                // Fallback when no non-console image was found: the first tool's plain image.
                pic = Picasso.get().load(ImageUtil.getDrawableFromString(toolToAddList.get(0).getImageFileName()));
            }
            pic.into(deviceImage);
            resumeListSecondTitle.setText(TranslationUtil.getStringByMessageId(toolToAddList.get(1).getToolType().getProperty()));
            // A new list is built so that the first list's rows are not overwritten.
            toolDataDetailsList = new ArrayList();
            toolDataDetailsList.add(new ToolDataDetail(TranslationUtil.getStringByMessageId("wizard_model"), toolToAddList.get(1).getName()));
            toolDataDetailsList.add(new ToolDataDetail(TranslationUtil.getStringByMessageId("wizard_serial"), toolToAddList.get(1).getSerial()));
            toolToAddAdapter = new ToolWizardAdapterRecycler(toolDataDetailsList);
            resumeListSecond.setAdapter(toolToAddAdapter);
            resumeListSecond.setFocusable(true);
            resumeListSecond.setVisibility(View.VISIBLE);
            resumeListSecondTitle.setVisibility(View.VISIBLE);
            toolToAddAdapter.notifyDataSetChanged();
        } else {
            // With exactly one tool only the image is loaded. With none, the image view keeps
            // whatever it showed before.
            if (toolToAddList.size() == 1) {
                try {
                    Picasso.get()
                            .load(ImageUtil.getDrawableFromString(toolToAddList.get(0).getImageFileName()))
                            .into(deviceImage);
                } catch (Exception exception) {
                    // A failed load is logged with the image name and the screen carries on
                    // without a picture.
                    exception.printStackTrace();
                    logDebug(TAG, "MISSING IMAGE: " + toolToAddList.get(0).getImageFileName());
                }
            }
            // Fewer than two tools: the second list and its title are hidden.
            resumeListSecond.setVisibility(View.GONE);
            resumeListSecondTitle.setVisibility(View.GONE);
        }
    }

}
