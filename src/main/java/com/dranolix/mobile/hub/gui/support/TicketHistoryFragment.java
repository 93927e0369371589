/*
 * Drives the detail screen of one support ticket. onCreate reads the ticket id and an optional
 * shared file path, registers the result launchers, and starts a load task whose result returns
 * through onOpenSelectedTicket; that draws the chat rows and starts the polling task. Replies
 * leave through onClick into a send task whose result comes back in onSendTicketAnswer, while poll
 * results arrive in onReceiveTicketResponse, and both redraw through refreshListViewOnSend. One
 * pending attachment file is shared by the file and gallery pickers, photo or video capture and
 * the shared-file argument, and is handed to the next send. Tapping a row fetches its attachment
 * in the background and opens it in a viewer chosen by file extension.
 */
package com.dranolix.mobile.hub.gui.support;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.capture.CaptureMedia;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.ActivityResultRouter;
import com.dranolix.mobile.hub.service.ticket.TicketService;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketAttachment;
import com.dranolix.mobile.hub.support.ticket.TicketComment;
import com.dranolix.mobile.hub.support.ticket.TicketDiscussion;
import com.dranolix.mobile.hub.support.ticket.TicketStatus;
import com.dranolix.mobile.hub.support.ticket.TicketThread;
import com.dranolix.mobile.hub.support.ticket.exception.SupportTicketException;
import com.dranolix.mobile.hub.util.ImageUtil;
import com.dranolix.mobile.hub.util.PermissionUtil;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.dranolix.mobile.hub.util.file.FilePathUtil;
import com.dranolix.mobile.hub.util.ticket.TicketUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows one support ticket as a chat, lets the user reply with text and one attachment, and polls
 * for new responses while open. The background notification service is stopped while this screen
 * is built and restarted on every back path and when the screen is closed.
 */
public class TicketHistoryFragment extends FragmentCommon implements OnClickListener, NavigationView.OnNavigationItemSelectedListener, OpenSelectedTicketListener, SendTicketAnswerListener, ReceiveTicketResponseListener, SurfaceHolder.Callback, ActivityCompat.OnRequestPermissionsResultCallback {
	private static final String TAG = "TicketHistoryFragment";

	private UserProfileBean userProfileBean;
	private View view;
	private ToolModelView currentTool;
	private int imageId;
	private Toolbar toolbar;
	private Ticket ticketSelected;
	private String ticketId;
	private ImageView productImg;
	private TextView titleHeader;
	private TextView labelHeader;
	private AppCompatButton submitTicket;
	private AppCompatButton attachButton;
	private TextView title;
	private CaptureMedia captureMedia;
	private Uri fileUri;
	private LinearLayout chatLayout;
	private ScrollView scrollViewChat;
	/**
	 * The discussions currently drawn in chatLayout; a send with an attachment appends its
	 * placeholder to this same list in place.
	 */
	private List<TicketDiscussion> ticketDiscussions = new ArrayList();
	private EditText answerEditText;
	private TextInputLayout answerReplaceLayout;
	private ReceiveTicketResponseCheckTask receiveTicketResponseCheckTask;
	/**
	 * The single pending attachment; each pick, capture or shared file replaces it, and a
	 * successful send clears it.
	 */
	private File fileToSend;
	private TextView attachSummary;
	private Intent intentFileToShare;
	private String fileToShare;
	private ActivityResultLauncher<Intent> createFileToSend;
	/**
	 * Registered while the fragment is constructed, as the Activity Result API requires
	 * registration before the fragment is started; results are routed to ActivityResultRouter
	 * rather than to this instance.
	 */
	private ActivityResultLauncher<String[]> requestPermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), ActivityResultRouter.ticketHistoryCallback);
	private ActivityResultLauncher<Intent> createMediaToSend;

	public TicketHistoryFragment() {
		super(FragmentAssetEnum.SUPPORT.getAssetId(), true, true);
	}

	/**
	 * Static entry for permission results, needed because the launcher's callback is shared and
	 * not bound to an instance.
	 */
	public static void onPermissionsResult(Map<String, Boolean> result) {
		TicketHistoryFragment.allGranted(result);
	}

	/**
	 * Scans the granted flags and stops at the first denial, so one false value among many is
	 * enough to make the outcome false.
	 */
	private static void allGranted(Map<String, Boolean> result) {
		Boolean allGranted = true;

		for (Boolean isGranted: result.values()) {
			if (!isGranted) {
				allGranted = false;
				break;
			}
		}

		allGranted.booleanValue();
	}

	public static TicketHistoryFragment newInstance() {
		return new TicketHistoryFragment();
	}

	/**
	 * Receives the loaded ticket from the open task: the first entry of the list is the ticket
	 * itself and sets the toolbar title with its number, then all entries are drawn. An empty or
	 * null list leaves ticketSelected unset, so no polling starts and replies stay disabled by the
	 * checks in onClick.
	 */
	public void onOpenSelectedTicket(UserProfileBean userProfileBean, List<TicketDiscussion> ticketDiscussions) {
		this.userProfileBean = userProfileBean;
		if (ticketDiscussions != null && ticketDiscussions.size() > 0) {
			this.ticketSelected = (Ticket) ticketDiscussions.get(0);
			MainContext.getInstance().getMainActivity().updateToolBarTitle(TranslationUtil.getStringByMessageId("ticket_detail") + " #" + ticketSelected.getTicketNumber());
		}

		this.refreshListView(ticketDiscussions);
		if (this.ticketSelected != null) {
			// The thread-pool executor lets the poll run alongside other AsyncTasks instead of
			// queueing behind them on the default serial executor.
			this.receiveTicketResponseCheckTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Ticket[]{this.ticketSelected});
			// A closed ticket turns the reply box into a read-only field with a disabled look and
			// a closed-ticket hint, and removes its end icon.
			if (this.ticketSelected.getTicketStatus() == TicketStatus.CLOSE) {
				this.submitTicket.setEnabled(false);
				this.answerEditText.setActivated(false);
				this.answerEditText.setFocusable(false);
				this.answerEditText.setInputType(InputType.TYPE_NULL);
				Resources resources = MainContext.getInstance().getMainActivity().getResources();
				this.answerEditText.setBackgroundResource(R.drawable.editbox_disabled);
				this.answerEditText.setTextColor(resources.getColor(R.color.neutral_light_middle, null));
				this.answerEditText.setHint(TranslationUtil.getStringByMessageId("ticket_current_closed"));
				this.answerReplaceLayout.setEndIconActivated(false);
				this.answerReplaceLayout.setEndIconMode(0);
				this.submitTicket.setEnabled(false);
			}
		}

	}

	/**
	 * Rebuilds the whole chat from the given list: clears the reply box, removes every row, adds
	 * one row per discussion in list order, then scrolls down. A null list leaves the screen as it
	 * is.
	 */
	public void refreshListView(List<TicketDiscussion> ticketDiscussions) {
		if (ticketDiscussions == null) {
			return;
		}
		this.ticketDiscussions = ticketDiscussions;
		this.answerEditText.setText("");
		this.chatLayout.removeAllViews();
		Iterator<TicketDiscussion> iterator = ticketDiscussions.iterator();

		while(iterator.hasNext()) {
			TicketDiscussion discussion = iterator.next();
			this.addTicketChatItem(discussion);
		}

		this.scrollViewChat.post(new Runnable() {
			public void run() {
				// Posting delays the scroll until the new rows are laid out, so it reaches the real
				// bottom.
				TicketHistoryFragment.this.scrollViewChat.fullScroll(View.FOCUS_DOWN);
			}
		});
	}

	/**
	 * Redraw path used after a send or a poll result; it empties the reply box first.
	 */
	public void refreshListViewOnSend(List<TicketDiscussion> ticketDiscussions) {
		if (this.ticketDiscussions == null) {
			return;
		}
		this.answerEditText.setText("");
		if (this.ticketDiscussions.size() > ticketDiscussions.size()) {
			int idx = this.ticketDiscussions.size();
			this.ticketDiscussions = ticketDiscussions;

			while(idx < this.ticketDiscussions.size()) {
				this.addTicketChatItem(this.ticketDiscussions.get(idx));
				this.scrollViewChat.post(new Runnable() {
					public void run() {
						TicketHistoryFragment.this.scrollViewChat.fullScroll(View.FOCUS_DOWN);
					}
				});
				++idx;
			}
		} else {
			// A new list at least as long as the one on screen rebuilds the whole chat, e.g. three
			// rows on screen and four returned redraws all four.
			this.refreshListView(ticketDiscussions);
		}

	}

	/**
	 * Poll results take the same redraw path as sends.
	 */
	public void refreshListViewOnResponse(List<TicketDiscussion> ticketDiscussions) {
		this.refreshListViewOnSend(ticketDiscussions);
	}

	/**
	 * Builds one chat row: the user's own messages use the sent layout and everything else,
	 * including a null entry, the received layout. A failure while building a row is printed and
	 * only that row is left out.
	 */
	private void addTicketChatItem(final TicketDiscussion discussion) {
		try {
			View addView;
			if (discussion != null && discussion.isUser()) {
				addView = this.getLayoutInflater().inflate(R.layout.chat_sent_layout, null);
			} else {
				addView = this.getLayoutInflater().inflate(R.layout.chat_recived_layout, null);
			}

			TextView summary = (TextView)addView.findViewById(R.id.problem_summary);
			TextView dateOpen = (TextView)addView.findViewById(R.id.date_open);
			if (discussion != null) {
				// Attachments are shown as an underlined file name instead of their content
				summary.setText(Html.fromHtml(TicketUtil.getDiscussionContent(this.userProfileBean, discussion).contains("<img style") ? "<u>" + discussion.getId() + ".jpg</u>" : (discussion.isThread() && ((TicketThread)discussion).getTicketAttachmentsCount() > 0 ? "<u>" + discussion.getId() + ".file</u>" : TicketUtil.getDiscussionContent(this.userProfileBean, discussion)), 63));
				dateOpen.setText(TicketUtil.getDateChat(discussion.getCreatedTime()));
			} else {
				summary.setText(R.string.message_null);
			}

			// Every row is clickable, not only attachment rows; LoadAttachmentsTask decides
			// whether there is anything to open.
			summary.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					new TicketHistoryFragment.LoadAttachmentsTask(discussion).execute();
				}
			});
			this.chatLayout.addView(addView);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the start arguments, registers the two launchers for capture and picked files, creates
	 * the poll task and starts loading the ticket.
	 */
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.getArguments() != null) {
			this.ticketId = this.getArguments().getString("ticketId");
			this.fileToShare = this.getArguments().getString("fileShare");
			// The arguments are removed once read, so a re-created fragment does not pick up the
			// shared file again.
			this.getArguments().remove("ticketId");
			this.getArguments().remove("fileShare");
		}
		// After the arguments are gone the id comes from the saved state written in
		// onSaveInstanceState.
		if (this.ticketId == null && savedInstanceState != null) {
			this.ticketId = savedInstanceState.getString("ticketId");
		}

		// Handles the return from the camera or video recorder: the file made by the latest
		// CaptureMedia becomes the attachment only if it exists on disk.
		this.createMediaToSend = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
			@Override
			public void onActivityResult(ActivityResult result) {
				if (captureMedia != null && captureMedia.getFile() != null && captureMedia.getFile().exists()) {
					setFileToSend(captureMedia.getFile());
					attachSummary.setText(getFileToSend().getName());
				} else {
					logDebug(TicketHistoryFragment.TAG, "No capture media");
				}
			}
		});
		// Created before the open task starts, because onOpenSelectedTicket executes this task
		// when the load finishes.
		this.receiveTicketResponseCheckTask = new ReceiveTicketResponseCheckTask(MainContext.getInstance(), this);
		(new OpenSelectedTicketTask(MainContext.getInstance(), this)).execute(new String[]{this.ticketId});
		// Handles the return from the file and gallery pickers: a resolvable local path is used
		// directly, otherwise the URI is turned into a file by FilePathUtil; either way the chosen
		// file name is shown under the reply box.
		this.createFileToSend = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
			@Override
			public void onActivityResult(ActivityResult result) {
				// Any other result than RESULT_OK leaves the current attachment unchanged.
				if (result.getResultCode() == Activity.RESULT_OK) {
					Intent data = result.getData();
					Uri fileFoldUri = null;
					String filePath = null;
					if (data != null) {
						fileFoldUri = data.getData();
					}

					filePath = TicketUtil.getPathFile(fileFoldUri);

					File fileToSend = null;
					String versionName = "";

					try {
						versionName = requireContext().getPackageManager().getPackageInfo(TicketHistoryFragment.this.requireContext().getPackageName(), 0).versionName;
						fileToSend = new File(filePath);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}

					if (fileToSend != null && fileToSend.exists() && fileToSend.isFile()) {
						setFileToSend(fileToSend);
						attachSummary.setText(getFileToSend().getName());
					} else {
						// Fall back to copying the content behind the URI into a local file
						try {
							File ff = FilePathUtil.getFile(MainContext.getInstance().getContext(), fileFoldUri);
							setFileToSend(ff);
							attachSummary.setText(getFileToSend().getName());
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}

			}
		});
	}

	/**
	 * Builds the layout only once and keeps it in view, so a later call returns the same widgets
	 * and chat rows; the kept view is first removed from the container, since a view can have only
	 * one parent.
	 */
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (this.view != null) {
			container.removeView(this.view);
			return this.view;
		} else {
			this.view = inflater.inflate(R.layout.fragment_summary_ticket, container, false);
			// The header shows the current profile tool's image, name and serial when one is set.
			this.currentTool = MainContext.getInstance().getMainServices().getProfileToolService().getCurrentProfileTool();
			this.productImg = (ImageView)this.view.findViewById(R.id.detail_product_img);
			this.titleHeader = (TextView)this.view.findViewById(R.id.detail_title);
			this.labelHeader = (TextView)this.view.findViewById(R.id.detail_label);
			this.submitTicket = (AppCompatButton)this.view.findViewById(R.id.submit_ticket_button);
			this.title = (TextView)this.view.findViewById(R.id.title);
			this.attachButton = (AppCompatButton)this.view.findViewById(R.id.submit_attach_button);
			this.chatLayout = (LinearLayout)this.view.findViewById(R.id.chat_layout);
			this.scrollViewChat = (ScrollView)this.view.findViewById(R.id.scroll_view_chat);
			this.answerReplaceLayout = (TextInputLayout)this.view.findViewById(R.id.answer_replace_layout);
			this.answerEditText = (EditText)this.view.findViewById(R.id.answer_replace);
			this.attachSummary = (TextView)this.view.findViewById(R.id.attach_summary_content);
			if (this.currentTool != null) {
				this.imageId = ImageUtil.getDrawableFromString(this.currentTool.getImageFileName());
				// A zero id means no image was resolved for the file name, so Picasso is not asked
				// to load it.
				if (this.imageId != 0) {
					Picasso.get().load(this.imageId).into(this.productImg);
				}

				this.titleHeader.setText(this.currentTool.getName());
				this.labelHeader.setText(this.currentTool.getSerial());
			} else {
				// The header collapses when no tool is selected.
				this.productImg.setVisibility(View.GONE);
				this.titleHeader.setVisibility(View.GONE);
				this.labelHeader.setVisibility(View.GONE);
			}

			this.submitTicket.setOnClickListener(this);
			this.attachButton.setOnClickListener(this);
			// The root view must be focusable and focused for its key listener to receive the back
			// key.
			this.view.setFocusableInTouchMode(true);
			this.view.requestFocus();
			this.view.setOnKeyListener(new OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Reacting only on key down handles each press once. The poll is stopped before leaving so it does not
					// keep updating a screen that is gone.
					if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
						TicketHistoryFragment.this.stopTicketResponseCheckTask();

						MainContext mainContext = MainContext.getInstance();
						mainContext.getMainActivity().startBackgroundNotificationService();
						mainContext.getMainActivity().onBackPressed();
						return true;
					} else {
						return false;
					}
				}
			});
			// The toolbar's navigation arrow takes the same exit path as the back key: stop
			// polling, restart the notification service, go back.
			if (this.getActivity() != null) {
				this.toolbar = (Toolbar)this.getActivity().findViewById(R.id.toolbar);
				if (this.toolbar != null) {
					this.toolbar.setNavigationOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							TicketHistoryFragment.this.stopTicketResponseCheckTask();
							MainContext mainContext = MainContext.getInstance();
							mainContext.getMainActivity().startBackgroundNotificationService();
							mainContext.getMainActivity().onBackPressed();
						}
					});
				}
			}

			// Done only when the view is first built; onDestroy and both back paths start the
			// service again.
			MainContext.getInstance().getMainActivity().stopBackgroundNotificationService();
			// A file path passed in the arguments is attached up front, provided it points to an
			// existing regular file.
			if (this.fileToShare != null && !this.fileToShare.isEmpty()) {
				File file = null;
				file = new File(this.fileToShare);
				if (file.exists() && file.isFile()) {
					this.setFileToSend(file);
					this.attachSummary.setText(this.fileToSend.getName());
				}
			}

			return this.view;
		}
	}

	private void setFileToSend(File fileToSend) {
		this.fileToSend = fileToSend;
	}

	/**
	 * Checked at send time, so a file deleted after it was picked is not sent.
	 */
	private boolean hasFileToSend() {
		return this.fileToSend != null && this.fileToSend.exists() && this.fileToSend.isFile();
	}

	private File getFileToSend() {
		return this.fileToSend;
	}

	public void update() {
	}

	// The fragment registers with no SurfaceHolder, so these callbacks have nothing to do
	@Override
	public void surfaceCreated(@NonNull SurfaceHolder holder) {
	}

	@Override
	public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
	}

	public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
	}

	/**
	 * Saving the id keeps it available after the arguments were removed in onCreate.
	 */
	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("ticketId", this.ticketId);
	}

	/**
	 * Stops polling and restarts the notification service even when a back path already did so.
	 */
	@Override
	public void onDestroy() {
		this.stopTicketResponseCheckTask();
		MainContext.getInstance().getMainActivity().startBackgroundNotificationService();
		super.onDestroy();
	}

	/**
	 * Opens the system document picker with a wildcard type narrowed by the extra MIME type list
	 * to PDF, video, OpenDocument text and plain text, limited to local content; the result goes
	 * to createFileToSend.
	 */
	public void openPickFileForResult() {
		String[] mimeTypes = new String[]{"application/pdf", "video/*", "application/vnd.oasis.opendocument.text", "text/plain"};
		Intent pickFile = new Intent("android.intent.action.OPEN_DOCUMENT");
		pickFile.setType("*/*");
		pickFile.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
		pickFile.addCategory("android.intent.category.OPENABLE");
		pickFile.putExtra("android.intent.extra.LOCAL_ONLY", true);
		this.createFileToSend.launch(pickFile);
	}

	/**
	 * On devices whose manufacturer matches the checked name a vendor file picker action is used;
	 * elsewhere a GET_CONTENT chooser limited to local images and videos. Both return through
	 * createFileToSend.
	 */
	public void openPickGallery() {
		Intent galleryIntent;
		if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
			galleryIntent = new Intent("com.sec.android.app.myfiles.PICK_DATA");
			galleryIntent.putExtra("CONTENT_TYPE", "*/*");
			galleryIntent.addCategory("android.intent.category.DEFAULT");
		} else {
			String[] mimeTypes = new String[]{"image/*", "video/*"};
			galleryIntent = new Intent("android.intent.action.GET_CONTENT");
			galleryIntent.setType("*/*");
			galleryIntent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
			galleryIntent.addCategory("android.intent.category.OPENABLE");
			galleryIntent.putExtra("android.intent.extra.LOCAL_ONLY", true);
		}

		this.createFileToSend.launch(galleryIntent);
	}

	/**
	 * A new CaptureMedia is made for each capture, so the createMediaToSend callback reads the
	 * file of the latest one.
	 */
	private void startRecordingVideo() {
		this.captureMedia = new CaptureMedia();
		this.captureMedia.startRecordingVideo(this.createMediaToSend);
	}

	private void startTakePhoto() {
		this.captureMedia = new CaptureMedia();
		this.captureMedia.startTakeFoto(this.createMediaToSend);
	}

	public boolean onNavigationItemSelected(@NonNull MenuItem item) {
		return false;
	}

	/**
	 * Only a running poll is stopped; a task that never started or has finished is left alone.
	 */
	private void stopTicketResponseCheckTask() {
		if (this.receiveTicketResponseCheckTask != null && this.receiveTicketResponseCheckTask.getStatus() == Status.RUNNING) {
			this.receiveTicketResponseCheckTask.stop();
		}

	}

	public void onSendingTicketAnswer(List<TicketDiscussion> ticketDiscussions) {
	}

	/**
	 * The pending attachment is cleared before redrawing so the next reply does not carry it
	 * again.
	 */
	public void onSendTicketAnswer(List<TicketDiscussion> result) {
		this.setFileToSend(null);
		this.refreshListViewOnSend(result);
	}

	/**
	 * Views may only be changed on the main thread, so the redraw is posted there.
	 */
	public void onReceiveTicketResponse(List<TicketDiscussion> result) {
		MainContext.getInstance().getMainActivity().runOnUiThread(new Runnable() {
			public void run() {
				TicketHistoryFragment.this.refreshListViewOnResponse(result);
			}
		});
	}

	/**
	 * Handles the attach and send buttons; both do nothing unless a ticket is loaded and not
	 * closed.
	 */
	public void onClick(View v) {
		String message = null;
		EditText answer = null;
		SendTicketAnswerTask sendTicketAnswerTask = null;
		switch (v.getId()) {
			case R.id.submit_attach_button:
				if (this.ticketSelected != null && this.ticketSelected.getTicketStatus() != TicketStatus.CLOSE) {
					if (!PermissionUtil.checkExternalStoragePermission(MainContext.getInstance())) {
						// The dialog result is read right away; on OK the storage permissions are
						// requested, on cancel an info dialog repeats the permission message.
						if (CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, this.getActivity(), "", TranslationUtil.getStringByMessageId("enable_permission")) == CustomMessageDialogReturn.YES_OR_OK) {
							PermissionUtil.requestExternalStoragePermission(MainContext.getInstance());
							String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
							this.requestPermissionLauncher.launch(permissions);
						} else {
							CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getMainActivity(), "", TranslationUtil.getStringByMessageId("enable_permission"), TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
						}
					} else {
						// The user picks the attachment source: gallery, photo, video or file.
						SendAttachmentEnum sae = CustomMessageDialog.showSelectAttachmentDialog(MainContext.getInstance().getMainActivity(), "ATTACCA", "", 80);
						switch (sae) {
							case GALLERY_ATTACH:
								this.openPickGallery();
								break;
							case PHOTO_ATTACH:
								this.startTakePhoto();
								break;
							case VIDEO_ATTACH:
								// Video also needs camera and audio permission; when it is missing
								// and the user agrees, the permissions are requested and the click
								// ends without recording.
								if (!PermissionUtil.checkRecordingPermission(MainContext.getInstance())) {
									if (CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, this.getActivity(), "", TranslationUtil.getStringByMessageId("enable_permission_camera")) == CustomMessageDialogReturn.YES_OR_OK) {
										String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};
										this.requestPermissionLauncher.launch(permissions);
										return;
									}

									CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, this.getActivity(), "", TranslationUtil.getStringByMessageId("enable_permission_record"), TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
								} else {
									this.startRecordingVideo();
								}
								break;
							case FILE_ATTACH:
								this.openPickFileForResult();
						}
					}
				}
			// The attach case ends here too, so control never reaches the send case.
			default:
				break;
			case R.id.submit_ticket_button:
				if (this.ticketSelected != null && this.ticketSelected.getTicketStatus() != TicketStatus.CLOSE) {
					sendTicketAnswerTask = new SendTicketAnswerTask(MainContext.getInstance(), this, this.ticketSelected);
					answer = this.answerEditText;
					// The text is read before refreshListView runs below, because that call
					// empties the reply box.
					message = answer.getText().toString();
					if (this.hasFileToSend()) {
						// With an attachment, a placeholder row marked as the user's is appended
						// and the chat redrawn, then the file is handed to the send task.
						List<TicketDiscussion> discussions = this.ticketDiscussions;

						// Placeholder entry shown while the attachment is being sent
						TicketDiscussion msg = (TicketDiscussion)(new TicketComment("...", "...", "...", "..."));
						msg.setUser(true);
						discussions.add(msg);
						this.refreshListView(discussions);
						sendTicketAnswerTask.setFileToSend(this.getFileToSend());
					}

					sendTicketAnswerTask.execute(new String[]{message});
					// Only the attachment label is cleared here; the pending file itself is
					// cleared when the send result arrives.
					this.attachSummary.setText("");
				}
		}

	}

	/**
	 * Fetches the attachment behind a chat row off the main thread and opens it with an external
	 * viewer.
	 */
	public class LoadAttachmentsTask extends AsyncTask<Void, Void, Uri> {
		private AtomicBoolean isFinish = new AtomicBoolean(false);
		public TicketDiscussion discussion;

		public LoadAttachmentsTask(TicketDiscussion discussion) {
			this.discussion = discussion;
		}

		/**
		 * Tries three sources in order: the discussion is itself an attachment; its content holds
		 * an inline src reference; or it is a thread with attachments, of which only the first is
		 * fetched. The file is exposed through the app's FileProvider authority, which must match
		 * the provider declared in the manifest. A null discussion, a plain text row or a failed
		 * fetch yields null.
		 */
		public Uri doInBackground(Void... unused) {
			File file = null;
			Uri uri = null;
			if (this.discussion == null) {
				return null;
			}
			if (this.discussion.isAttachment()) {
				try {
					file = MainContext.getInstance().getMainServices().getTicketService().getAttachmentContent((TicketAttachment)this.discussion);
					uri = FileProvider.getUriForFile(MainContext.getInstance().getContext(), "com.dranolix.mobile.hub.provider", file);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (this.discussion.getContent().contains("src=")) {
				try {
					MainContext mainContext = MainContext.getInstance();
					TicketService ticketService = mainContext.getMainServices().getTicketService();
					file = ticketService.getAttachmentContent(this.discussion);
					uri = FileProvider.getUriForFile(mainContext.getContext(), "com.dranolix.mobile.hub.provider", file);
				} catch (SupportTicketException e) {
					e.printStackTrace();
				}
			} else if (this.discussion.isThread()) {
				TicketThread ticketThread = (TicketThread)this.discussion;
				if (ticketThread.hasTicketAttachments()) {
					List<TicketAttachment> ticketAttachments = ticketThread.getTicketAttachments();

					try {
						file = MainContext.getInstance().getMainServices().getTicketService().getAttachmentContent(ticketAttachments.get(0));
						uri = FileProvider.getUriForFile(MainContext.getInstance().getContext(), "com.dranolix.mobile.hub.provider", file);
					} catch (SupportTicketException e) {
						e.printStackTrace();
					}
				}
			}

			return uri;
		}

		public void onPostExecute(Uri uri) {
			try {
				Intent intent = new Intent("android.intent.action.VIEW");
				// The new-task flag lets the activity start from a context that is not an
				// Activity, and the read grant lets the viewer open the content URI.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				if (!uri.toString().contains(".jpg") && !uri.toString().contains(".jpeg") && !uri.toString().contains(".png") && !uri.toString().contains(".gif")) {
					String mime;
					if (!uri.toString().contains(".3gp") && !uri.toString().contains(".mpg") && !uri.toString().contains(".mpeg") && !uri.toString().contains(".mpe") && !uri.toString().contains(".mp4") && !uri.toString().contains(".avi")) {
						if (uri.toString().contains(".pdf")) {
							mime = "application/pdf";
						} else {
							mime = "*/*";
						}
					} else {
						mime = "video/*";
					}

					intent.setDataAndType(uri, mime);
				} else {
					intent.setDataAndType(uri, "image/*");
				}

				MainContext.getInstance().getContext().startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}

			this.isCancelled();
		}
	}
}
