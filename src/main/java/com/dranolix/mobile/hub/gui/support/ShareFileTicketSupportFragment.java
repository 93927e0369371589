/*
 * Lists the user's support tickets with status chips, a new-ticket button and row clicks that open
 * a ticket summary. onCreateView inflates and wires the layout once, registers for notifications
 * and starts a TicketSupportTask. That task's callbacks, onLoadTicketList and onLoadCurrentTool,
 * refill the list and redraw the header. A ticket notification calls onCancelled on the running
 * task and starts a new one. Both navigation paths first check storage permission and ask through
 * a dialog and the permission launcher when it is missing. The header shows title, label and image
 * from the arguments, or a plain title otherwise.
 */
package com.dranolix.mobile.hub.gui.support;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.AppNotificationServiceListener;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.support.adapter.TicketAdapterRecycler;
import com.dranolix.mobile.hub.notification.NotificationBean;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketStatus;
import com.dranolix.mobile.hub.util.PermissionUtil;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareFileTicketSupportFragment extends FragmentCommon implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, TicketAdapterRecycler.ListItemClickListener, TicketSupportListener, AppNotificationServiceListener {

    private static final String TAG = "ShareFileTicketSupportFragment";
	/**
	 * Cached across onCreateView calls so the layout is inflated, bound and given listeners only
	 * once per fragment instance.
	 */
	private View view;

	//UI
	private TextView titleHeader;
	private TextView labelHeader;
	private TextView title;
	private ImageView productImg;
	private RecyclerView ticketRecyclerView;
	private AppCompatButton newTicket;
	private Chip checkAll;
	private Chip checkOpen;
	private Chip checkOnHold;
	private Chip checkClosed;

	/**
	 * Full list from the last load; the adapter holds only the filtered copy built by filter.
	 */
	private List<Ticket> ticketList = new ArrayList<>();
	private TicketAdapterRecycler ticketAdapter;

	private ToolModelView currentTool;
	/**
	 * Status picked by the last chip click; null means every status except closed.
	 */
	private TicketStatus lastTicketStatusFilter = null;
	private int imageId;
	private TicketSupportTask ticketSupportTask;

	//Bundle parameter
	private Bundle bundle;

	/**
	 * Registered as a field initializer, so it exists before the fragment starts. The result map
	 * of permission to granted flag goes to onPermissionsResult.
	 */
	private ActivityResultLauncher<String[]> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), ShareFileTicketSupportFragment::onPermissionsResult);
	private Uri fileUri;

	public ShareFileTicketSupportFragment() {
		super(FragmentAssetEnum.SUPPORT_TICKET_SHARE_FILE.getAssetId(), true, true);
	}

	public static void onPermissionsResult(Map m) {
		checkPermissionsResult(m);
	}

	/**
	 * Only the adapter loses closed tickets, and those outside the chosen status. ticketList itself
	 * keeps every ticket.
	 */
	private void filter(){

		ArrayList<Ticket> ticketFilterList = new ArrayList<>();

		for(Ticket ticket : ticketList){

			// Example: tickets OPEN, ON_HOLD and CLOSE with filter OPEN leave only the OPEN one.
			// With filter CLOSE none remain, because closed tickets are excluded first.
			if(ticket.getTicketStatus() != TicketStatus.CLOSE
					&& (lastTicketStatusFilter == null || ticket.getTicketStatus() == lastTicketStatusFilter)){
				ticketFilterList.add(ticket);
			}
		}

		ticketAdapter.filterList(ticketFilterList);
	}

	private static void checkPermissionsResult(Map m){
		// Stops at the first false value; a single denied permission leads to the manual
		// permission request, while all granted does nothing further.
		Boolean allAccepted = true;
		for(Object acceptedObject: m.values()){
			Boolean accepted = (Boolean)acceptedObject;
			if(!accepted){
				allAccepted = false;
				break;
			}
		}

		if (!allAccepted){
			PermissionUtil.manuallyPermissionRequest();
		}
	}


	public static TicketSupportFragment newInstance() {
		return new TicketSupportFragment();
	}
	@Override
	public void onClick(View view) {

		int id = view.getId();

		// A new ticket opens only when storage permission is already granted; otherwise an
		// OK/Cancel dialog asks the user first.
		if(id == R.id.new_ticket_button){

			if(!PermissionUtil.checkExternalStoragePermission(MainContext.getInstance())) {
				CustomMessageDialogReturn response =
						CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL,
								getActivity(),
								"",
								TranslationUtil.getStringByMessageId("enable_permission"));
				// OK launches the system request for write and read storage. Nothing navigates
				// after it, so the user has to tap again once permission is granted.
				if(response == CustomMessageDialogReturn.YES_OR_OK){
					String filePermissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
					requestPermissionLauncher.launch(filePermissions);

				}else{
					// Cancel only shows an informational dialog with the same message.
					CustomMessageDialog.showDialog(CustomMessageDialogType.INFO,
							getActivity(),
							"",
							TranslationUtil.getStringByMessageId("enable_permission"),
							TranslationUtil.getStringByMessageId("dialog_option_ok"),
							0);
				}
			} else {
				// The bundle carries the header arguments and any ticketId stored by an earlier
				// row click.
				MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_new_ticket, bundle);
			}
		} else {
			// A status chip narrows the list to its status; check_all shows it whole again.
			lastTicketStatusFilter = id == R.id.check_open ? TicketStatus.OPEN
					: id == R.id.check_on_hold ? TicketStatus.ON_HOLD
					: id == R.id.check_closed ? TicketStatus.CLOSE : null;
			filter();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starting bundle; onCreateView and update replace it with getArguments when header
		// arguments are present.
		this.bundle = getBundle();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// Reset on every view creation so the list starts unfiltered, with only closed tickets
		// hidden.
		lastTicketStatusFilter = null;

		if (view != null) {
			// The cached view is removed from the container before it is returned again; none of
			// the setup below is repeated.
			container.removeView(view);
		}
		else {


			view = inflater.inflate(R.layout.fragment_support_ticket, container, false);

			productImg = view.findViewById(R.id.detail_product_img);
			titleHeader = view.findViewById(R.id.detail_title);
			labelHeader = view.findViewById(R.id.detail_label);
			title = view.findViewById(R.id.title);
			ticketRecyclerView = view.findViewById(R.id.ticket_recycler_view);
			newTicket = view.findViewById(R.id.new_ticket_button);
			checkAll = view.findViewById(R.id.check_all);
			checkOpen = view.findViewById(R.id.check_open);
			checkOnHold = view.findViewById(R.id.check_on_hold);
			checkClosed = view.findViewById(R.id.check_closed);

			// The product header needs both title and label; img is optional.
			if(getArguments() != null && getArguments().containsKey("title")  && getArguments().containsKey("label")){
				bundle = getArguments();
				titleHeader.setText(getArguments().getString("title"));
				labelHeader.setText(getArguments().getString("label"));
				// getInt gives 0 when img is absent, and 0 skips the image load.
				if((imageId = getArguments().getInt("img")) != 0){
					Picasso.get().load(imageId).into(productImg);
				}

				title.setVisibility(View.GONE);

			}else{

				title.setVisibility(View.VISIBLE);
				productImg.setVisibility(View.GONE);
				titleHeader.setVisibility(View.GONE);
				labelHeader.setVisibility(View.GONE);
			}



			// The adapter starts with the current list, empty on first creation, until the task
			// reports tickets.
			ticketAdapter = new TicketAdapterRecycler(ticketList, this);
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
			ticketRecyclerView.setLayoutManager(linearLayoutManager);
			ticketRecyclerView.setAdapter(ticketAdapter);

			newTicket.setOnClickListener(this);
			checkAll.setOnClickListener(this);
			checkOpen.setOnClickListener(this);
			checkOnHold.setOnClickListener(this);
			checkClosed.setOnClickListener(this);


			// Paired with the removal in onDestroy, so notifications stop reaching a destroyed
			// fragment.
			MainContext.getInstance().getMainActivity().addNotificationServiceListener(this);

			ticketSupportTask = new TicketSupportTask(MainContext.getInstance(), this);
			// First load of tickets; the results arrive through onLoadTicketList and
			// onLoadCurrentTool.
			ticketSupportTask.execute();

		}
		return view;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();

		MainContext mc = MainContext.getInstance();
		mc.getMainActivity().removeNotificationServiceListener(this);

		// Leaving the screen also clears the current profile tool held by the profile tool
		// service.
		mc.getMainServices().getProfileToolService().setCurrentProfileTool(null);

	}

	@Override
	public void onListItemClick(int clickedItemIndex) {

		if (ticketList != null) {

			// The bounds are checked against the adapter's filtered rows, since click indices come
			// from the displayed list. An index out of range leaves any previous ticketId in the
			// bundle.
			if((ticketAdapter.getItemCount() > clickedItemIndex) && clickedItemIndex > -1){

				//ticketId salvare nel bundle il ticketid
				bundle.putString("ticketId", ticketAdapter.getItem(clickedItemIndex).getId());
			}
		}

		// Same permission flow as the new-ticket button, but with permission granted it opens the
		// ticket summary instead.
		if(!PermissionUtil.checkExternalStoragePermission(MainContext.getInstance())) {
			CustomMessageDialogReturn response =
					CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL,
							getActivity(),
							"",
							TranslationUtil.getStringByMessageId("enable_permission"));
			if(response == CustomMessageDialogReturn.YES_OR_OK){
				String filePermissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
				requestPermissionLauncher.launch(filePermissions);

			}else{
				CustomMessageDialog.showDialog(CustomMessageDialogType.INFO,
						getActivity(),
						"",
						TranslationUtil.getStringByMessageId("enable_permission"),
						TranslationUtil.getStringByMessageId("dialog_option_ok"),
						0);
			}
		} else {
			MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_summary_ticket, bundle);
		}
	}

	@Override
	public void onLoadCurrentTool(ToolModelView currentTool) {

		// Both null, or both with the same tool id, means nothing changed, so the header is not
		// redrawn.
		if(this.currentTool == null && currentTool == null){
			return;
		}

		if(this.currentTool != null && currentTool != null && this.currentTool.getTool().getId().equals(currentTool.getTool().getId())){
			return;
		}

		this.currentTool = currentTool;
		update();
	}

	@Override
	public void onLoadTicketList(List<Ticket> ticketList) {
		// Replaces the stored reference; filter then pushes a filtered copy to the adapter using
		// the last chip choice.
		this.ticketList = ticketList;

		filter();

		update();
	}

	@Override
	public boolean onNavigationItemSelected(@NonNull MenuItem item) {
		// Returning false reports the menu item as not handled.
		return false;
	}

	@Override
	public void onNotificationChange(List<NotificationBean> notificationList) {

	}

	@Override
	public void onNotificationCurrentToolChange(List<NotificationBean> notificationList) {

	}

	@Override
	public void onNotificationNotReadChange(Integer notificationsCount) {

	}

	@Override
	public void onNotificationTicketChange(List<NotificationBean> notificationList) {

		// Only a non-empty ticket notification list triggers a reload. The older task gets
		// onCancelled before a fresh one starts, so one task reference is kept at a time.
		if(notificationList.size() > 0) {

			if (ticketSupportTask != null) {
				ticketSupportTask.onCancelled();
				ticketSupportTask = null;
			}

			ticketSupportTask = new TicketSupportTask(MainContext.getInstance(), this);
			ticketSupportTask.execute();
		}
	}

	@Override
	public void onNotificationToolsChange(List<NotificationBean> notificationList) {

	}

	@Override
	public void onNotificationUserChange(List<NotificationBean> notificationList) {

	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}

	@Override
	public void update() {


		// The argument header is used only once a current tool is known and arguments exist. When
		// onLoadCurrentTool reports null, for example, the plain title is shown instead.
		if(currentTool != null && getArguments() != null){
			bundle = getArguments();
			titleHeader.setText(getArguments().getString("title"));
			labelHeader.setText(getArguments().getString("label"));
			if((imageId = getArguments().getInt("img")) != 0){
				Picasso.get().load(imageId).into(productImg);
			}

			title.setVisibility(View.GONE);

		}else {

			title.setVisibility(View.VISIBLE);
			productImg.setVisibility(View.GONE);
			titleHeader.setVisibility(View.GONE);
			labelHeader.setVisibility(View.GONE);
		}

	}
}
