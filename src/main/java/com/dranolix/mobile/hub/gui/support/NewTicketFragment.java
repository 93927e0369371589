/*
 * Lets the user write a support ticket, optionally attach a file, photo or video, and submit it in
 * the background. onCreate reads a shared file path from the arguments and registers two result
 * launchers. onCreateView builds the view once, fills the product header from the arguments or
 * hides it, and pre-attaches the shared file. onClick either submits or runs the attachment
 * dialogs and permission checks, and the attachment routes store their result in fileToSend.
 * BackgroundSendTicket creates the ticket, uploads fileToSend only when creation returned OK, then
 * opens the result screen. With the "hasStak" argument set, a photo capture starts at once and its
 * result submits the ticket automatically.
 */
package com.dranolix.mobile.hub.gui.support;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.capture.CaptureMedia;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.EditTextEmptyChecker;
import com.dranolix.mobile.hub.service.MainServices;
import com.dranolix.mobile.hub.service.ticket.TicketService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.support.ticket.TicketGenericType;
import com.dranolix.mobile.hub.support.ticket.TicketResponse;
import com.dranolix.mobile.hub.support.ticket.TicketResponseType;
import com.dranolix.mobile.hub.support.ticket.exception.SupportTicketException;
import com.dranolix.mobile.hub.util.PermissionUtil;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.dranolix.mobile.hub.util.file.FilePathUtil;
import com.dranolix.mobile.hub.util.ticket.TicketUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class NewTicketFragment extends FragmentCommon implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "NewTicketFragment";
    /**
     * Image id meaning "no product image". Bundle.getInt returns 0 when "img" is absent, so a
     * missing argument also skips image loading.
     */
    public static final int DEFAULT_VALUE = 0;
    private Intent intentFileToShare;
	private ToolModelView currentTool;
	private TextView title;
	private TextView titleHeader;
	private TextView labelHeader;
	private ImageView productImg;
	private int imageId;
	private AppCompatButton submitTicket;
	private AppCompatButton attachButton;
	private EditText problemDescription;
	private TextView attachSummary;
	/**
	 * The attachment that was picked or captured. hasFileToSend decides at submit time whether it
	 * is uploaded.
	 */
	private File fileToSend;
	/**
	 * Kept across onCreateView calls so the layout and its listeners are built only once. Later
	 * calls return this same instance.
	 */
	private View view;
	private ActivityResultLauncher<Intent> createFileToSend;
	private ActivityResultLauncher<Intent> createMediaToSend;
	// Re-checks the recording permission once the user has answered the request
	private ActivityResultLauncher<String[]> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
			permissionResult -> PermissionUtil.checkRecordingPermission(MainContext.getInstance())
	);
	/**
	 * Replaced each time a photo or video capture starts. The media result callback reads its
	 * file, so only the latest capture is attached.
	 */
	private CaptureMedia captureMedia;
	private Uri fileUri;
	/**
	 * Path passed in through the "fileShare" argument. It is read in onCreate and attached in
	 * onCreateView when the view is first built.
	 */
	private String fileToShare;

	public NewTicketFragment() {
		super( FragmentAssetEnum.SUPPORT.getAssetId(),true,true);
	}

	// Receives ActivityResultRouter.newTicketCallback and re-checks like requestPermissionLauncher
	public static void handlePermissionResult(Map result) {
		PermissionUtil.checkRecordingPermission(MainContext.getInstance());
	}

	private File getFileToSend() {
		return fileToSend;
	}

	private void setFileToSend(File file) {
		this.fileToSend = file;
	}

	/**
	 * A stored file that was deleted or is a directory counts as no attachment, so the ticket is
	 * then sent without one.
	 */
	private boolean hasFileToSend() {
		return fileToSend != null && fileToSend.exists() && fileToSend.isFile();
	}

	public static NewTicketFragment newInstance() {
		return new NewTicketFragment();
	}

	/**
	 * Returns false for every item, so no navigation item is shown as selected.
	 */
	@Override
	public boolean  onNavigationItemSelected(@NonNull MenuItem menuItem){
		return false;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Detaches the cached view from the container before returning it, so it is not attached
		// twice.
		if (view != null) {
			container.removeView(view);
		} else {
			view = inflater.inflate(R.layout.fragment_new_ticket, container, false);
			final MainServices services = MainContext.getInstance().getMainServices();
			currentTool = services.getProfileToolService().getCurrentProfileTool();

			productImg = view.findViewById(R.id.detail_product_img);
			titleHeader = view.findViewById(R.id.detail_title);
			labelHeader = view.findViewById(R.id.detail_label);
			submitTicket = view.findViewById(R.id.submit_ticket_button);
			problemDescription = view.findViewById(R.id.problem_description);
			title = view.findViewById(R.id.title);
			attachButton = view.findViewById(R.id.submit_attach_button);
			attachSummary = view.findViewById(R.id.attach_summary_content);

			// The plain title shows when there is no current tool or no arguments. The product
			// header is filled only when both exist.
			if (currentTool == null || getArguments() == null) {
				title.setVisibility(View.VISIBLE);
				productImg.setVisibility(View.GONE);
				titleHeader.setVisibility(View.GONE);
				labelHeader.setVisibility(View.GONE);
			} else {
				titleHeader.setText(getArguments().getString("title"));
				labelHeader.setText(getArguments().getString("label"));
				imageId = getArguments().getInt("img");
				// An id of 0 skips Picasso and leaves the image view as the layout defines it.
				if (imageId != DEFAULT_VALUE)
					Picasso.get().load(imageId).into(productImg);
			}

			// In "hasStak" mode a photo capture starts as soon as the view is built, and its
			// result submits the ticket without the button.
			if(getArguments() != null && getArguments().getBoolean("hasStak")) {
				startTakePhoto();
			}

			// Only a path naming an existing regular file is attached. An empty, missing or
			// directory path leaves the attachment empty.
			if(fileToShare != null && !fileToShare.isEmpty()) {
    				File f = new File(fileToShare);
    				if (f.exists() && f.isFile()) {
    					setFileToSend(f);
    					attachSummary.setText(fileToSend.getName());
    				}
   			}
			attachButton.setOnClickListener(this);
			submitTicket.setOnClickListener(this);

		}
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void update() {}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The path is removed from the arguments after reading, so a re-created fragment does not
		// read it a second time.
		if(getArguments() != null) {
			fileToShare =getArguments().getString("fileShare");
			getArguments().remove("fileShare");
		}

		// Handles camera and recorder results. On RESULT_OK the current captureMedia file becomes
		// the attachment, and in "hasStak" mode the ticket is sent immediately. A cancelled
		// capture changes nothing.
		createMediaToSend = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
			@Override
			public void onActivityResult(ActivityResult result) {
				if (result.getResultCode() == Activity.RESULT_OK) {
					if((captureMedia != null) && (captureMedia.getFile() != null) && captureMedia.getFile().exists()){
						setFileToSend(captureMedia.getFile());
						attachSummary.setText(getFileToSend().getName());
						if(getArguments() != null && getArguments().getBoolean("hasStak")) {
							BackgroundSendTicket sendTicket = new BackgroundSendTicket();
							sendTicket.execute();
						}
					}else{
						logDebug(TAG, "No capture media");

					}
				}
			}
		});

		// Handles both the document picker and the gallery picker. It first tries the filesystem
		// path that TicketUtil derives from the returned uri, then falls back to
		// FilePathUtil.getFile. If that throws IOException, the previous attachment is kept.
		createFileToSend = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
			@Override
			public void onActivityResult(ActivityResult result) {
			    if (result.getResultCode() == Activity.RESULT_OK) {
					Intent resultData = result.getData();			//result.getData() can be null
					Uri uri = resultData != null ? resultData.getData() : null;
					File f = null;

                    		String sourcePath = TicketUtil.getPathFile(uri);

        	                    try {
                	                String versionRelase=requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
                	                f = new File(sourcePath);
                        	    } catch (PackageManager.NameNotFoundException e) {
                            	        e.printStackTrace();
                        	    }

                    // A NameNotFoundException leaves f null, which also sends control to the
                    // FilePathUtil fallback.
                    if(f!=null && f.exists() && f.isFile()){
						setFileToSend(f);
						attachSummary.setText(getFileToSend().getName());
					}else{
						try {
							f = FilePathUtil.getFile(MainContext.getInstance().getContext(), uri);

							setFileToSend(f);
							attachSummary.setText(getFileToSend().getName());
						}catch(IOException e){
							e.printStackTrace();
						}
                    }
				}
			}
		});
	}

	private void startRecordingVideo() {
		captureMedia = new CaptureMedia();
		captureMedia.startRecordingVideo(createMediaToSend);
	}

	private void startTakePhoto() {
		captureMedia = new CaptureMedia();
		captureMedia.startTakeFoto(createMediaToSend);
	}

	public void openPickFileForResult() {
		final String[] mimeRequest = new String[] { "application/pdf", "video/*", "application/vnd.oasis.opendocument.text", "text/plain"  };

		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent.setType("*/*");
		intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeRequest);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.putExtra(android.content.Intent.EXTRA_LOCAL_ONLY, true);

		createFileToSend.launch(intent);
	}

    public void openPickGallery(){


	Intent intent;
	// On devices of the named manufacturer, a vendor file-manager pick action with an all-files
	// extra replaces ACTION_GET_CONTENT.
	boolean isSamsung  = android.os.Build.MANUFACTURER.equalsIgnoreCase("samsung");

	if(isSamsung){
             String SEC_DOCUMENTS_CONTRACT_NAME = "com.sec.android.app.myfiles.PICK_DATA";
             String filter_extensions = "CONTENT_TYPE";
             String filter_all_files = "*/*";

                intent = new Intent(SEC_DOCUMENTS_CONTRACT_NAME);
		intent.putExtra(filter_extensions, filter_all_files);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
		}else{

	// Other devices get the standard content picker limited to images and videos.
	final String[] mimeRequest = new String[] { "image/*",  "video/*" };

    intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeRequest);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.putExtra(android.content.Intent.EXTRA_LOCAL_ONLY, true);
		}
		// Both branches deliver to createFileToSend, so gallery picks go through the same path
		// resolution as documents.
		createFileToSend.launch(intent);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.submit_ticket_button:
				// An empty description stops submission before any task is created.
				if (EditTextEmptyChecker.isEmpty(problemDescription))
					return;
				BackgroundSendTicket sendTicket2 = new BackgroundSendTicket();
				sendTicket2.execute();
				break;
		    case R.id.submit_attach_button:
			    SendAttachmentEnum option;
			    CustomMessageDialogType dialogType;
				String subTitle;
				FragmentActivity param;
				// Attaching starts with a storage permission check. If the user declines the
				// prompt, control falls through to the info dialog at the end of this case.
				if(!PermissionUtil.checkExternalStoragePermission(MainContext.getInstance())){
					if(CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getActivity(), "", TranslationUtil.getStringByMessageId("enable_permission")) == CustomMessageDialogReturn.YES_OR_OK) {
						// On OK, permission is requested both through PermissionUtil and through
						// requestPermissionLauncher, and the click ends. Nothing reopens the
						// attachment dialog, so the user taps attach again after granting.
						PermissionUtil.requestExternalStoragePermission(MainContext.getInstance());
						String[] permissionRequest = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
						requestPermissionLauncher.launch(permissionRequest);
						return;
					}else{
						dialogType=CustomMessageDialogType.INFO;
						param=MainContext.getInstance().getMainActivity();
						subTitle=TranslationUtil.getStringByMessageId("enable_permission");
					}
				}else {
					// Every chosen option starts its own flow and returns. Only a declined video
					// permission breaks out to the info dialog.
					option = CustomMessageDialog.showSelectAttachmentDialog(MainContext.getInstance().getMainActivity(), "", "", Gravity.BOTTOM);
					switch (option) {
						case PHOTO_ATTACH:
							startTakePhoto();
							return;
						case VIDEO_ATTACH:
							// Video needs camera, audio and storage permissions. Declining the
							// prompt leads to the info dialog.
							if (!PermissionUtil.checkRecordingPermission(MainContext.getInstance())) {
								if(CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getActivity(), "", TranslationUtil.getStringByMessageId("enable_permission_camera")) == CustomMessageDialogReturn.YES_OR_OK) {
									String[] permissionRequest = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
									requestPermissionLauncher.launch(permissionRequest);
									return;
								}else{
									dialogType=CustomMessageDialogType.INFO;
									subTitle=TranslationUtil.getStringByMessageId(TranslationUtil.getStringByMessageId("enable_permission_record"));
									param=getActivity();
								}
							} else {
								startRecordingVideo();
								return;
							}
							break;
						case FILE_ATTACH:
							openPickFileForResult();
							return;
						case GALLERY_ATTACH:
							openPickGallery();
							return;
						default:
							return;
					}
				}

				// Reached only from the two declined-permission branches, and both set dialogType,
				// param and subTitle before getting here.
				CustomMessageDialog.showDialog(dialogType, param,"", subTitle, TranslationUtil.getStringByMessageId("dialog_option_ok"),Gravity.NO_GRAVITY);

				break;
			default:
				break;
		}
	}

	/**
	 * As an inner class it reads the fragment's arguments, currentTool, description and attachment
	 * directly. Its private constructor means only this fragment creates it.
	 */
	public class BackgroundSendTicket extends AsyncTask<Void, Void, TicketResponse> {

		private BackgroundSendTicket() {}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			try {
				// A missing main activity is caught, so the task still runs without the waiting
				// indicator.
				MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
			} catch (NullPointerException e ){
				e.printStackTrace();
			}
		}

		@Override
		public TicketResponse doInBackground(Void... voids) {
			final MainServices services = MainContext.getInstance().getMainServices();
			final TicketService ticketService = services.getTicketService();

			TicketResponse response = null;
			try {
				// The ticket type is chosen in this order. With "hasStak" set, it is a
				// VEHICLE_REGISTRATION_DOCUMENT generic ticket even if a tool is current.
				// Otherwise a current tool gives a tool ticket. Otherwise it is a GENERIC ticket.
				if(getArguments() != null && getArguments().getBoolean("hasStak")) {
					response = ticketService.submitNewGenericTicket(services.getUserProfileService().getUserProfile(services.getUserService().getCurrentUser()), TicketGenericType.VEHICLE_REGISTRATION_DOCUMENT, problemDescription.getText().toString());
				}else if (currentTool != null) {
					response = ticketService.submitNewToolTicket(services.getUserProfileService().getUserProfile(services.getUserService().getCurrentUser()), currentTool.getTool(), problemDescription.getText().toString());

				} else {
					response = ticketService.submitNewGenericTicket(services.getUserProfileService().getUserProfile(services.getUserService().getCurrentUser()), TicketGenericType.GENERIC, problemDescription.getText().toString());
				}

				// The upload runs only after creation returned OK. The upload response then
				// replaces the creation response, so the result screen shows the upload outcome.
				if (response == null || response.getTicketResponseType() != TicketResponseType.OK) {
					return response;
				}
				if (hasFileToSend()) {
					response = ticketService.submitAttachment(response.getTicket(), getFileToSend());
				}

				return response;
			} catch (UserServiceException | SupportTicketException e) {
				e.printStackTrace();
			}

			return response;
		}

		@Override
		public void onPostExecute(TicketResponse response) {
			super.onPostExecute(response);
			CloseWaitingHelper.closeWaiting();

			final String SUPPORT_TICKET_SUBMIT_ERROR_MESSAGE = "support_ticket_submit_error_message";
			final String MESSAGE_SUCCESS = "send_ticket_success";

			final Bundle returnBundle = getBundle();

			// Success and failure go to the same screen, told apart by the "success" flag and a
			// translated message. A failed non-null response uses the translation key of its
			// response type, and null uses the generic submit error key.
			if (response != null && response.getTicketResponseType() == TicketResponseType.OK) {
				returnBundle.putBoolean("success", true);
				returnBundle.putString("stringSuccess", TranslationUtil.getStringByMessageId(MESSAGE_SUCCESS));
			} else {
				String translationCode;
				if (response == null) {
					translationCode = SUPPORT_TICKET_SUBMIT_ERROR_MESSAGE;
				} else {
					translationCode = response.getTicketResponseType().getProperty();
				}

				returnBundle.putBoolean("success", false);
				returnBundle.putString("stringSuccess", TranslationUtil.getStringByMessageId(translationCode));
			}

			MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_ticket_success_commit, returnBundle);
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
			CloseWaitingHelper.closeWaiting();
		}
	}

}
