/*
 * Starts the system camera to record a video or take a photo into a timestamped file. The file
 * goes under the public Pictures or Movies directory, in a subfolder named after the app. Each
 * start method checks for a camera, creates the target file through getOutputMediaFile, wraps it
 * in a URI and hands the capture intent to the caller's ActivityResultLauncher. The file and URI
 * of the latest attempt stay in fields, so the result callback can read them through getFile and
 * getUri. A new start overwrites them; if file creation fails, file becomes null while uri keeps
 * the previous attempt's value.
 */
package com.dranolix.mobile.hub.capture;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.hub.context.MainContext;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CaptureMedia {	

	private static final String TAG = "CaptureMedia";
	private static final int VIDEO_CAPTURE = 101;
	
    private File file;
    private Uri uri;

	/**
	 * Returns null for any type other than image or video, or when the app directory cannot be
	 * created, so callers must check. An image is named IMG_<yyyyMMdd_HHmmss>.jpg and a video
	 * VID_<yyyyMMdd_HHmmss>.mp4.
	 */
	private File getOutputMediaFile(int type) {
		MainContext mainContext = MainContext.getInstance();
		String dirType;
		if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
			dirType = Environment.DIRECTORY_PICTURES;
		} else if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
			dirType = Environment.DIRECTORY_MOVIES;
		} else {
			return null;
		}
		// MainContext must already exist here, because getInstance() without arguments only
		// returns the stored singleton. Without an activity, getAppName gives its fixed
		// placeholder as the folder name.
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(dirType), mainContext.getAppName());
		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()){
			if (!mediaStorageDir.mkdirs()){
				KctLog.d(TAG, "Failed to create directory [" + mediaStorageDir.getAbsolutePath() + "]");
				return null;
			}
		}
		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		File mediaFile = null;
		if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "IMG_"
					+ timeStamp
					+ ".jpg");
		} else if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "VID_"
					+ timeStamp
					+ ".mp4");
		} else {
			return null;
		}
		return mediaFile;
	}
	
    public File getFile() {
        return file;
    }

    public Uri getUri() {
        return uri;
    }
    
    /**
     * Precondition: the MainContext singleton must hold a main activity, because the camera check
     * goes through that activity's package manager.
     */
    public void startRecordingVideo(ActivityResultLauncher<Intent> activityLauncher) {
    	// check whether or not video camera is available on the device
		if (MainContext.getInstance().getMainActivity().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)){
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            file = getOutputMediaFile(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
            if (file != null) {
                // The authority must match a FileProvider the app registers. The content URI lets
                // the camera app reach the file without a raw path.
                uri = FileProvider.getUriForFile(MainContext.getInstance().getContext(),
                        "com.dranolix.mobile.hub.provider", file);
                                    	
                if (uri != null) {
                	captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                	// set video 0 LOW 1 HIGH                	
                	captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                	// EXTRA_DURATION_LIMIT is read in seconds and EXTRA_SIZE_LIMIT in bytes.
                	captureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60); //60s
                	captureIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 54915200);
                	captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                	// The result arrives later in the launcher's callback. getFile and getUri
                	// still point at this capture there, unless another start has run in between.
                	activityLauncher.launch(captureIntent);
                }
            }
		} else {
			KctLog.d(TAG, "No camera on device");
  		}
    }
    
	public void startTakeFoto(ActivityResultLauncher<Intent> activityLauncher) {
    	// check whether or not camera is available on the device
		if (MainContext.getInstance().getMainActivity().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)){
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            file = getOutputMediaFile(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            if (file != null) {
            	// start the image capture Intent
            	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            		uri = FileProvider.getUriForFile(MainContext.getInstance().getContext(),
                        "com.dranolix.mobile.hub.provider", file);
            	} else {
            		uri = Uri.fromFile(file);
            	}
            	
            	if (uri != null) {
            		captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            		// set video 0 LOW 1 HIGH
            		captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            		captureIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 10983040);
            		captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            	
            		activityLauncher.launch(captureIntent);
            	}
            }						     
		} else {
			KctLog.d(TAG, "No camera on device");
  		}
    }
    
}
