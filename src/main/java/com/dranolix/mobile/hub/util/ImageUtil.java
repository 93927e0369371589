/*
 * Helpers that turn dp sizes, display metrics and icon names into pixel sizes and drawable
 * resource ids. Name lookups use Resources.getIdentifier in the app package, which yields 0 when
 * no drawable matches, and some methods map null or 0 to a fallback name. The logo helpers share
 * getLogoWidth and keep a 321 by 67 width-to-height ratio, so setLogoDimension and getLogoHeight
 * agree on the logo size. The overloads without a context reach resources through MainContext's
 * main activity.
 */
package com.dranolix.mobile.hub.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;

/**
 * Util to manage image resources.
 */
public class ImageUtil {

	public static Bitmap decodeImageFromString(final String image) {
		// URL-safe Base64 expects - and _ in place of + and /; BitmapFactory returns null if the
		// decoded bytes are not an image.
		byte[] decodedString = Base64.decode(image, Base64.URL_SAFE);
		Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
				decodedString.length);
		return decodedByte;
	}

	/**
	 * Converts a dp value to pixels for the device density.
	 */
	public static int dpToPixel(int dp, Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The product is cut toward zero, so density 2.75 and 10dp give 27.5, returned as 27.
		float fpixels = metrics.density * dp;
		int pixels = (int) fpixels;
		return pixels;
	}

	/**
	 * Converts a dp value to pixels for the device density, truncated to a whole number.
	 */
	public static float dpToPixelFloat(int dp, Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float fpixels = metrics.density * dp;
		// Same truncation as dpToPixel, so 27.5 becomes 27.0.
		int pixels = (int) fpixels;
		return pixels;
	}

	public static int getCardLockedIcon(boolean locked) {
		int result = R.drawable.icon_card_locked;
		if (!locked) {
			result = R.drawable.icon_card_unlocked;
		}

		return result;
	}

	public static int getCardUsableIcon(boolean usable) {
		int result = R.drawable.icon_ok;
		if (!usable) {
			result = R.drawable.icon_no;
		}

		return result;
	}

	public static int getDisplayWidth(final Context ctx) {
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		return width;
	}

	private static int getDrawableFromString(final Context ctx, final String img) {
		int drawableId = ctx.getResources().getIdentifier(img, "drawable", ctx.getPackageName());
		return drawableId;
	}

	public static int getDrawableFromString(String img) {
		Context ctx = MainContext.getInstance().getMainActivity().getApplicationContext();
		img = (img == null) ? "" : img;
		// A null name is looked up as the empty string, and any name containing console uses the
		// console_x drawable.
		img = img.contains("console") ? "console_x" : img;
		int drawableId = ctx.getResources().getIdentifier(img, "drawable", ctx.getPackageName());
		return drawableId;
	}

	public static int getDrawableFromString(String img, final boolean completed) {
		Context ctx = MainContext.getInstance().getMainActivity().getApplicationContext();
		img = (img == null) ? "" : img;
		img = img.contains("console") ? "console_x" : img;
		int drawableId = 0;
		if (completed) {
			// The one-argument overload reapplies the console mapping, so console_x_complete
			// resolves to console_x; for other names a missing _complete variant falls through to
			// the plain name.
			drawableId = getDrawableFromString(img + "_complete");
			if (drawableId != 0) {
				return drawableId;
			}
		}

		drawableId = ctx.getResources().getIdentifier(img, "drawable", ctx.getPackageName());

		return drawableId;
	}

	public static int getEnabledIcon(boolean enabled) {
		int result = R.drawable.icon_ok;
		if (!enabled) {
			result = R.drawable.icon_no;
		}

		return result;
	}

	/**
	 * Return the logo image height.
	 *
	 * @return the height of the logo
	 */
	public static int getLogoHeight(final Context ctx, final Activity activity) {
		final float dpWidth = getLogoWidth(ctx);
		// Keeps the 321:67 aspect: width 440 gives 91.8, cut to 91, and with density 3 the 30dp
		// padding adds 90, returning 181.
		final int logoHeight = (int) (dpWidth / 321f * 67f);

		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// logo height plus 30dp of padding
		return (int) (metrics.density * 30f + logoHeight);
	}

	/**
	 * Returns the logo image width.
	 *
	 * @return the logo image width in pixels.
	 */
	private static float getLogoWidth(final Context ctx) {
		// Integer division drops the remainder first: widths 1080 and 1099 both give 10 * 44 =
		// 440.
		return (getDisplayWidth(ctx) / 100) * 44f;
	}

	public static int getOnlineResourcesDrawable(String ico) {
		Context ctx = MainContext.getInstance().getMainActivity().getApplicationContext();
		String icon = ico;
		icon = icon == null ? "online_res_generic" : icon;
		int drawableId = ctx.getResources().getIdentifier(icon, "drawable", ctx.getPackageName());

		// An unknown icon name also falls back to the generic drawable.
		if (drawableId == 0) {
			drawableId = ctx.getResources().getIdentifier("online_res_generic", "drawable",
					ctx.getPackageName());
		}
		return drawableId;
	}

	public static int getPaddingSearchMenuIcon(int items) {
		int result = 0;

		// The body runs only while items < 6, for count 5, 4 and 3, so fewer than six items give 6
		// and six or more give 0.
		for (int count = 5; count > 2 && items < 6; count--) {
			result += 2;
		}

		return result;
	}

	public static int getScreenWidth(Context ctx) {
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity) ctx).getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		return displayMetrics.widthPixels;
	}

	public static ImageView setItemSearchDimension(final ImageView v,
			final int width,
			final int height, final Activity activity) {

		int realWidth = ImageUtil.dpToPixel(width, activity);
		int realHeight = ImageUtil.dpToPixel(height, activity);
		v.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		return v;
	}

	public static ImageView setLogoDimension(final Context ctx, final ImageView logo) {
		final float dpWidth = getLogoWidth(ctx);

		final float result = dpWidth / 321f * 67f;

		logo.getLayoutParams().width = (int) dpWidth;
		logo.getLayoutParams().height = (int) result;
		// FIT_XY stretches the image to exactly these bounds.
		logo.setScaleType(ImageView.ScaleType.FIT_XY);

		return logo;
	}
}
