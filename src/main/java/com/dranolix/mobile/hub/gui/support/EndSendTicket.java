/*
 * Shows the outcome of a sent support ticket. onCreate reads a "success" flag and a message from
 * the fragment arguments, and onCreateView then inflates the result layout once, choosing a
 * success or cancel image from that flag and showing the message. The finish button leaves the
 * screen by pressing back twice on the shared main activity.
 */
package com.dranolix.mobile.hub.gui.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.myproducts.wizard.ToolRegistrationAssetEnum;

public class EndSendTicket extends FragmentCommon implements View.OnClickListener {

    private AppCompatButton finishButton;
    private ImageView endImage;
    private TextView sendTicketResultMessage;

    private View view;
    private boolean success = false;
    private String stringSuccess;

    public EndSendTicket(){
        // Reuses the END_REGISTRATION asset id from the tool registration wizard enum, with both
        // base-class flags set to false.
        super(ToolRegistrationAssetEnum.END_REGISTRATION.getAssetId(), false, false);
    }

    public static EndSendTicket newInstance() {
        return new EndSendTicket();
    }

    @Override
    public void update() {

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.finish_button:
                // Back is pressed twice so that this result screen and the entry beneath it are
                // both popped. Removing one call would leave the user on the screen shown just
                // before this one.
                MainContext.getInstance().getActivity().onBackPressed();
                MainContext.getInstance().getActivity().onBackPressed();
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // With no arguments, success stays false and stringSuccess stays null, so the cancel image
        // is shown with no message text.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            success = bundle.getBoolean("success");
            stringSuccess = bundle.getString("stringSuccess");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only on the first call. On later calls the cached view is detached
        // from the container before it is returned, because a view can have only one parent.
        if (view != null) {
            container.removeView(view);
        } else {
            /* Inflate the layout for this fragment */
            view = inflater.inflate(R.layout.fragment_send_ticket_success, container, false);

            sendTicketResultMessage = view.findViewById(R.id.result_message);
            finishButton = view.findViewById(R.id.finish_button);
            endImage = view.findViewById(R.id.endImage);
            finishButton.setOnClickListener(this);

            // The image is chosen only at first inflation, so a flag changed later does not update
            // a view that is already cached.
            if(success) {
                endImage.setBackgroundResource(R.drawable.ic_succes_registration);
            } else {
                endImage.setBackgroundResource(R.drawable.ic_action_ic_cancel);
            }

            sendTicketResultMessage.setText(stringSuccess);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
