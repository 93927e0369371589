package com.dranolix.mobile.hub.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;

public class FragmentUtil {

	/**
	 * Return the center panel of a fragment height starting from image height.
	 *
	 * @param ctx Application context.
	 * @param activity activity view.
	 * @return the height
	 */
	public static int getCenterPanelHeight(final Context ctx, final Activity activity) {
		// The logo height already includes 30dp of padding.
		final int imageHeight = ImageUtil.getLogoHeight(ctx, activity);
		final int screenHeight = getScreenHeight(ctx);
		final int toolbarHeight = getToolbarHeight(activity);
		return (screenHeight - imageHeight - toolbarHeight);
	}

	/**
	 * Return the space without image padding.
	 */
	public static int getCenterPanelHeightDirect(final Context ctx,
			final Activity activity) {
		final int imageHeight = 0;
		final int screenHeight = getScreenHeight(ctx);
		final int toolbarHeight = getToolbarHeight(activity);
		return (screenHeight - imageHeight - toolbarHeight);
	}

	/**
	 * Return the height of the device.
	 * 
	 * @param ctx
	 *            the context.
	 * @return the height in pixels.
	 */
	public static int getScreenHeight(final Context ctx) {
		// ctx must be an Activity, or the cast throws ClassCastException.
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity) ctx).getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		return displayMetrics.heightPixels;
	}

	/**
	 * Return the toolbar height.
	 * 
	 * @param activity
	 *            the activity calling.
	 * @return the height in pixels.
	 */
	public static int getToolbarHeight(final Activity activity) {
		int actionBarHeight = 0;
		final TypedValue typedValue = new TypedValue();
		// Stays 0 when the theme defines no actionBarSize.
		if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize,
				typedValue, true)) {
			actionBarHeight = TypedValue.complexToDimensionPixelSize(
					typedValue.data, activity.getResources()
							.getDisplayMetrics());
		}
		return actionBarHeight;
	}

	public static void setInputSearchDimension(final Context ctx,
			final EditText editText) {
		int actionBarHeight = 0;
		final TypedValue typedValue = new TypedValue();
		if (ctx.getTheme().resolveAttribute(android.R.attr.actionBarSize,
				typedValue, true)) {
			actionBarHeight = TypedValue.complexToDimensionPixelSize(
					typedValue.data, ctx.getResources().getDisplayMetrics());
		}

		// The EditText must already have layout params, so it has to be inflated or added to a
		// parent first.
		final ViewGroup.LayoutParams parameters = editText.getLayoutParams();
		// The search field matches the action bar height, or 0 if the theme defines none.
		parameters.height = actionBarHeight;
		editText.setLayoutParams(parameters);
	}
}
