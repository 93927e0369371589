/*
 * Wraps Android runtime-permission checks and requests in static helpers that reach the current
 * Activity through the app's MainContext or its singleton. Each check method gathers
 * ContextCompat.checkSelfPermission results for a fixed set of permissions and returns true only
 * when every one of them is granted. The request methods hand matching sets to
 * ActivityCompat.requestPermissions, whose answer reaches the activity later through
 * onRequestPermissionsResult under the given request code. On API level 30 the storage helpers
 * switch to the all-files-access model: the check reads Environment.isExternalStorageManager and
 * the request opens the system settings screen. manuallyPermissionRequest sends the user to the
 * app's settings page instead of the runtime dialog.
 */
package com.dranolix.mobile.hub.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;

import java.util.ArrayList;
import java.util.Objects;

public class PermissionUtil {

    // Values
    private static final int SMS_PERMISSION_CODE = 0;
    private static final int WRITE_PERMISSION_REQUEST = 200;

    // Empty constructor
    public PermissionUtil() {
    }

    /**
     * Check if possesses the camera permission, when required by the method
     * {@link ActivityCompat//requestPermissions(Activity, String[], int)}.
     *
     * @param mainContext Mainccontext of AppMobil.
     * @return true if permission was successfully granted, or false otherwise.
     */
    public static boolean checkCameraPermission(MainContext mainContext) {
        Activity activity = mainContext.getActivity();
        // Results are collected into a list first so the loop below has the same shape in every
        // check method; with a single entry it reduces to one comparison.
        ArrayList<Integer> checkPermissionsResults = new ArrayList<Integer>();
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA));

        for (Integer checkPermissionsResult : checkPermissionsResults) {
            // Objects.equals boxes PERMISSION_GRANTED and compares by value, so the boxed Integer
            // result is matched correctly; any result other than granted makes the method return
            // false at once.
            if (!Objects.equals(checkPermissionsResult, PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }

        return true;
    }

    public static boolean checkExternalStorageOnlyReadPermission(MainContext mainContext) {
        // Equality means only API level 30 takes the all-files-access path; both older and newer
        // levels fall through to the runtime READ_EXTERNAL_STORAGE check.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            // On that level the answer is whether the user has turned on all files access for the
            // app, the setting that both storage request methods below open on the same level.
            return Environment.isExternalStorageManager();
        } else {
            // Uses the plain Context from MainContext rather than the Activity, since
            // checkSelfPermission only needs a Context.
            return ContextCompat.checkSelfPermission(mainContext.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Check if possesses the storage permission, when required by the method
     * {@link Activity//requestPermissions(Activity, String[], int)}.
     *
     * @param mainContext Mainccontext of AppMobil.
     * @return true if permission was successfully granted, or false otherwise.
     */
    public static boolean checkExternalStoragePermission(MainContext mainContext) {
        Activity activity = mainContext.getActivity();
        ArrayList<Integer> checkPermissionsResults = new ArrayList<Integer>();
        // Write and read must both be granted; unlike checkExternalStorageOnlyReadPermission there
        // is no API 30 branch here, so only the runtime grants are reflected.
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE));

        for (Integer checkPermissionsResult : checkPermissionsResults) {
            if (!Objects.equals(checkPermissionsResult, PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Check if possesses the GPS permission, when required by the method
     * {@link Activity//requestPermissions(Activity, String[], int)}.
     *
     * @param mainContext Mainccontext of AppMobil.
     * @return true if permission was successfully granted, or false otherwise.
     */
    public static boolean checkGpsPermission(MainContext mainContext) {
        Activity activity = mainContext.getActivity();
        ArrayList<Integer> checkPermissionsResults = new ArrayList<Integer>();
        // Coarse and fine location are both required, so a user who granted only approximate
        // location gets false.
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION));
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION));

        for (Integer checkPermissionsResult : checkPermissionsResults) {
            if (!Objects.equals(checkPermissionsResult, PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Check if possesses the basic permission, when required by the method
     * {@link Activity//requestPermissions(Activity, String[], int)}.
     *
     * @param mainContext Mainccontext of AppMobil.
     * @return true if permission was successfully granted, or false otherwise.
     */
    public static boolean checkIfAlreadyhavePermission(MainContext mainContext) {
        Activity activity = mainContext.getActivity();
        ArrayList<Integer> checkPermissionsResults = new ArrayList<Integer>();
        // Returns false as soon as any of the listed location, phone-state, camera or SMS
        // permissions is not granted; the order only decides which check ends the loop, not the
        // result.
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION));
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION));
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE));
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA));
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_SMS));
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.RECEIVE_SMS));
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.BROADCAST_SMS));
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE));

        for (Integer checkPermissionsResult : checkPermissionsResults) {
            if (!Objects.equals(checkPermissionsResult, PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Check if possesses the write file permission, when required by the method
     * {@link Activity//requestPermissions(Activity, String[], int)}.
     *
     * @param mainContext Mainccontext of AppMobil.
     * @return true if permission was successfully granted, or false otherwise.
     */
    public static boolean checkLogPermission(MainContext mainContext) {
        Activity activity = mainContext.getActivity();
        ArrayList<Integer> checkPermissionsResults = new ArrayList<Integer>();
        // Same pair and same all-granted rule as checkExternalStoragePermission.
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE));

        for (Integer checkPermissionsResult : checkPermissionsResults) {
            if (!Objects.equals(checkPermissionsResult, PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Check if possesses the micro permission, when required by the method
     * {@link Activity//requestPermissions(Activity, String[], int)}.
     *
     * @param mainContext Mainccontext of AppMobil.
     * @return true if permission was successfully granted, or false otherwise.
     */
    public static boolean checkRecordingPermission(MainContext mainContext) {
        Activity activity = mainContext.getActivity();
        ArrayList<Integer> checkPermissionsResults = new ArrayList<Integer>();
        // Microphone, camera and write storage must all be granted, the same set that
        // requestRecordingForSpecificPermission asks for.
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO));
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA));

        for (Integer checkPermissionsResult : checkPermissionsResults) {
            if (!Objects.equals(checkPermissionsResult, PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Check if possesses the SMS permission, when required by the method
     * {@link Activity//requestPermissions(Activity, String[], int)}.
     *
     * @param mainContext Mainccontext of AppMobil.
     * @return true if permission was successfully granted, or false otherwise.
     */
    public static boolean checkSmsPermission(MainContext mainContext) {
        Activity activity = mainContext.getActivity();
        ArrayList<Integer> checkPermissionsResults = new ArrayList<Integer>();
        // SMS reading, phone numbers and phone state must all be granted for true.
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_SMS));
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_NUMBERS));
        checkPermissionsResults.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE));

        for (Integer checkPermissionsResult : checkPermissionsResults) {
            if (!Objects.equals(checkPermissionsResult, PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Retrieve all refused permissions.
     *
     * @param mainContext Mainccontext of AppMobil.
     * @return refused permissions list.
     */
    public static String getPermissionsRefused(MainContext mainContext) {
        Activity activity = mainContext.getActivity();
        ArrayList<Integer> checkPermissionsResults = new ArrayList<Integer>();
        // Builds one readable string by appending a label for each permission that is not granted,
        // in a fixed order.
        String permissionsRefused = "";

        // The prefix text is added in both branches, so the result is never empty; with everything
        // granted it is just the prefix.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsRefused = permissionsRefused + "Permessi rifiutati = Coarse Location, ";
        } else {
            permissionsRefused = permissionsRefused + "Permessi rifiutati = ";
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsRefused = permissionsRefused + "Fine Location, ";
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionsRefused = permissionsRefused + "Phone State, ";
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsRefused = permissionsRefused + "Camera, ";
        }

        // Worked example: if only camera and phone state are refused, both phone-state checks fire
        // and the prefix is followed by "Phone State, Camera, Read Phone State". Only this last
        // label has no trailing separator, so the string ends in ", " whenever phone state is
        // granted but an earlier permission was refused.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionsRefused = permissionsRefused + "Read Phone State";
        }

        return permissionsRefused;
    }

    /**
     * Request for enable manually permissions.
     *
     */
    public static void manuallyPermissionRequest() {
        // The user's choice is taken from the return value of showDialog, with an empty title and
        // a body looked up by message id; the settings step runs only on YES_OR_OK, and cancelling
        // does nothing further.
        CustomMessageDialogReturn result = CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL,
                MainContext.getInstance().getMainActivity(),
                "",
                TranslationUtil.getStringByMessageId("enable_permission_manually")
        );

        if (result == CustomMessageDialogReturn.YES_OR_OK) {
            // Targets the system details page for this app, identified by a package URI built from
            // the main activity's package name, where the user can switch permissions on by hand.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", MainContext.getInstance().getMainActivity().getPackageName(), null));
            // NEW_TASK starts the settings screen as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainContext.getInstance().getMainActivity().startActivity(intent);
        }
    }

    /**
     * Request for camera permission only.
     *
     * @param mainContext Mainccontext of AppMobil.
     */
    public static void requestCameraForSpecificPermission(MainContext mainContext) {
        // Request code 101 is shared by most request methods here, so a result handler sees the
        // same code for all of them.
        ActivityCompat.requestPermissions(mainContext.getActivity(),
                new String[]{
                        Manifest.permission.CAMERA
                },
                101);
    }

    /**
     * Request for read storage permission; on Android 11 opens the all files access settings instead.
     *
     * @param mainContext Mainccontext of AppMobil.
     */
    public static void requestExternalStorageOnlyReadPermission(MainContext mainContext) {
        try {
            // Any level other than 30 uses the runtime dialog and returns; the exception branch
            // also returns, so the settings intents below are reached only on API 30.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.R) {
                ActivityCompat.requestPermissions(
                        mainContext.getMainActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        101);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Up to three intents are tried in turn, each only if the previous one threw (for example
        // an ActivityNotFoundException): first the action with this app's package URI, then the
        // bare action, then a package URI built with Uri.fromParts.
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse(String.format("package:%s",
                    MainContext.getInstance().getActivity().getApplicationContext().getPackageName())));
            // Request code 100 brings the return from the settings screen back to the activity's
            // onActivityResult.
            MainContext.getInstance().getActivity().startActivityForResult(intent, 100);
            return;
        } catch (Exception ex) {
            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setAction(
                        android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                MainContext.getInstance().getActivity().startActivityForResult(intent, 100);
                return;
            } catch (Exception ex1) {
                try {
                    Intent intent = new Intent(
                            android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.fromParts("package",
                                    MainContext.getInstance().getActivity().getApplicationContext()
                                            .getPackageName(),
                                    null));
                    // Plain startActivity gives no result callback for this last attempt, and a
                    // failure here is only printed.
                    MainContext.getInstance().getActivity().startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Request for read and write storage permission; on Android 11 opens the all files access settings instead.
     *
     * @param mainContext Mainccontext of AppMobil.
     */
    public static void requestExternalStoragePermission(MainContext mainContext) {
        // Only API level 30 goes to the all-files-access screen; if that throws, the method
        // returns without falling back to the runtime request.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s",
                        MainContext.getInstance().getActivity().getApplicationContext().getPackageName())));
                MainContext.getInstance().getActivity().startActivityForResult(intent, 100);
                return;
            } catch (Exception e) {
                return;
            }
        }

        // Every other level asks for read and write together under code 101.
        ActivityCompat.requestPermissions(mainContext.getMainActivity(),
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                101);
    }

    /**
     * Request for basic permission.
     *
     * @param mainContext Mainccontext of AppMobil.
     */
    public static void requestForSpecificPermission(MainContext mainContext) {
        // Two requests are sent back to back, this broader set under 101 and then the SMS pair
        // under SMS_PERMISSION_CODE, so results arrive under both codes.
        ActivityCompat.requestPermissions(mainContext.getActivity(),
                new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.BROADCAST_SMS,
                        Manifest.permission.READ_SMS,
                        Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.CAMERA,
                        "android.permission.BIND_ACCESSIBILITY_SERVICE",
                        "android.permission.WRITE_SETTINGS"
                },
                101);
        ActivityCompat.requestPermissions(mainContext.getActivity(),
                new String[]{
                        Manifest.permission.READ_SMS,
                        Manifest.permission.RECEIVE_SMS
                },
                SMS_PERMISSION_CODE);
    }

    /**
     * Request for GPS permission only.
     *
     * @param mainContext Mainccontext of AppMobil.
     */
    public static void requestGpsForSpecificPermission(MainContext mainContext) {
        // Both location levels are asked for together, matching checkGpsPermission, which needs
        // both.
        ActivityCompat.requestPermissions(mainContext.getActivity(),
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                },
                101);
    }

    /**
     * Request for micro permission only.
     *
     * @param mainContext Mainccontext of AppMobil.
     */
    public static void requestRecordingForSpecificPermission(MainContext mainContext) {
        ActivityCompat.requestPermissions(mainContext.getActivity(),
                new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                101);
    }
}
