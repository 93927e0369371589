/*
 * Acts as the support hub screen. It inflates its layout once and decides which buttons are
 * visible from the fragment arguments, the current profile tool and the log report service. Clicks
 * then lead to other screens or to external intents. The bundle field is seeded in onCreate and
 * replaced by the arguments in onCreateView when a current tool exists; it is forwarded unchanged
 * to the new-ticket, ticket-list and chat screens. onCreate must therefore run before onCreateView
 * and before any click.
 */
package com.dranolix.mobile.hub.gui.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.service.support.SupportService;
import com.squareup.picasso.Picasso;

public class MainSupportFragment extends FragmentCommon implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    private View view;
    private ImageView productImg;
    private ToolModelView currentTool;
    private int imageId;

    private TextView titleHeader;
    private TextView labelHeader;

    private TextView showAll;
    private AppCompatButton newTicket;
    private AppCompatButton debugButton;
    private AppCompatButton telephoneSupport;
    private TextView title;
    private AppCompatButton chatButton;
    private Bundle bundle;
    private AppCompatButton sendVehicleRegistrationButton;

    public MainSupportFragment() {

        // Registers under the SUPPORT asset id with both base-class flags set to true.
        super(FragmentAssetEnum.SUPPORT.getAssetId(), true, true);
    }

    public static MainSupportFragment newInstance() {
        return new MainSupportFragment();
    }


    @Override
    public void update() {

    }

    // Handles clicks on the support buttons
    @Override
    public void onClick(View v) {
        MainContext mainContext = MainContext.getInstance();
        SupportService supportService = mainContext.getMainServices().getSupportService();
        // Any exception from navigation or from starting an intent, such as no app being able to
        // handle it, is printed and the click is otherwise ignored.
        try {
            switch (v.getId()) {
                case R.id.send_vehicle_registration_button:
                    // Copy of the new-ticket button's bundle, with "hasStak" set so only this
                    // ticket screen receives the flag.
                    Bundle stakBundle = new Bundle(bundle);
                    stakBundle.putBoolean("hasStak", true);
                    mainContext.getMainActivity().goToFragment(R.id.nav_new_ticket,stakBundle);
                    break;

                case R.id.new_ticket_button:
                    mainContext.getMainActivity().goToFragment(R.id.nav_new_ticket,bundle);
                    break;

                case R.id.send_bug_button:
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.office.com/Pages/ResponsePage.aspx?id=FORM_ID_PLACEHOLDER"));
                    // ACTION_VIEW hands the form address to whatever app can open it, usually a
                    // browser, outside this app.
                    startActivity(intent);
                    break;

                case R.id.telephone_support_button:
                    String number = supportService.getSupportPhoneNumber();
                    // The support number is appended to a "tel:" URI. ACTION_DIAL only opens the
                    // dialer with the number filled in, so the user must still start the call and
                    // no call permission is needed.
                    Intent intentDial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+number));
                    mainContext.getMainActivity().startActivity(intentDial);
                    break;
                case R.id.show_all_tiket:
                    mainContext.getMainActivity().goToFragment(R.id.nav_support_ticket,bundle);
                    break;
                case R.id.new_chat_button:
                    mainContext.getMainActivity().goToFragment(R.id.nav_chat,bundle);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeds bundle from the base class so clicks have something to forward even when
        // onCreateView does not replace it with the arguments.
        bundle = this.getBundle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the cached view on later calls and detaches it from its old parent first. All the
        // lookups and visibility rules below run only on the first inflation.
        if (view != null) {
            container.removeView(view);
        } else {
            /* Inflate the layout for this fragment */
            view = inflater.inflate(R.layout.fragment_support_main, container, false);
            currentTool = MainContext.getInstance().getMainServices().getProfileToolService().getCurrentProfileTool();

            productImg = view.findViewById(R.id.detail_product_img);
            titleHeader = view.findViewById(R.id.detail_title);
            labelHeader = view.findViewById(R.id.detail_label);
            showAll = view.findViewById(R.id.show_all_tiket);
            newTicket = view.findViewById(R.id.new_ticket_button);
            debugButton = view.findViewById(R.id.send_bug_button);
            sendVehicleRegistrationButton = view.findViewById(R.id.send_vehicle_registration_button);
            telephoneSupport = view.findViewById(R.id.telephone_support_button);

            title = view.findViewById(R.id.title);
            chatButton = view.findViewById(R.id.new_chat_button);

            // This first pass sets the vehicle registration button from "hasStak", but the tool
            // check below overrides it. For example, hasStak true with a tool whose code is "abc"
            // still ends as GONE.
            if(getArguments() != null) {
                if (getArguments().getBoolean("hasStak")) {
                    sendVehicleRegistrationButton.setVisibility(View.VISIBLE);
                } else {
                    sendVehicleRegistrationButton.setVisibility(View.GONE);
                }
            }

            // Both a current tool and arguments are needed to show the product header. Otherwise
            // the header is hidden and the plain title is shown.
            if (currentTool != null && getArguments()!=null) {
                bundle = getArguments();
                titleHeader.setText(getArguments().getString("title"));
                labelHeader.setText(getArguments().getString("label"));

                // getInt returns 0 when "img" is absent, so Picasso is skipped and the layout's
                // own image stays.
                imageId = getArguments().getInt("img");
                if (imageId != 0)
                    Picasso.get().load(imageId).into(productImg);

                // The tool is fetched again instead of using currentTool, and its code is compared
                // with "stak" ignoring case, so "STAK" also shows the chat and vehicle
                // registration buttons.
                if(MainContext.getInstance().getMainServices().getProfileToolService().getCurrentProfileTool().getToolModel().getCode().equalsIgnoreCase("stak")){
                    chatButton.setVisibility(View.VISIBLE);
                    sendVehicleRegistrationButton.setVisibility(View.VISIBLE);
                } else {
                    chatButton.setVisibility(View.GONE);
                    sendVehicleRegistrationButton.setVisibility(View.GONE);
                }

            } else {
                // Only chat is forced hidden here. The vehicle registration button keeps whatever
                // the "hasStak" check or the layout set.
                chatButton.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                productImg.setVisibility(View.GONE);
                titleHeader.setVisibility(View.GONE);
                labelHeader.setVisibility(View.GONE);
            }
            // The bug report button appears only while the log report service is enabled.
            if(MainContext.getInstance().getMainServices().getLogReportService().isEnable())
                debugButton.setVisibility(View.VISIBLE);
            else
                debugButton.setVisibility(View.GONE);

            // Listeners are set on hidden buttons too. GONE views cannot be tapped, so this is
            // harmless.
            sendVehicleRegistrationButton.setOnClickListener(this);
            debugButton.setOnClickListener(this);
            chatButton.setOnClickListener(this);

            newTicket.setOnClickListener(this);
            telephoneSupport.setOnClickListener(this);
            showAll.setOnClickListener(this);
        }

        return view;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returns false, so this fragment marks no navigation item as selected.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
