/*
 * Turns raw touch events on a view into gesture callbacks. onTouch feeds every event to a
 * GestureDetector whose inner GestureListener classifies taps, double taps, long presses and
 * flings. A fling long and fast enough on its dominant axis becomes a left, right, up or down
 * swipe. Left and right swipes call the public onSwipeLeft and onSwipeRight for subclasses to
 * override, while the other gestures route through the static call methods to private handlers.
 */
package com.dranolix.mobile.hub.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Utility class to manage swipe touch listener.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
	private GestureDetector gestureDetector;

	/**
	 * The constructor.
	 * 
	 * @param ctx
	 *            the application's context.
	 */
	public OnSwipeTouchListener(final Context ctx) {
		// The detector is created once per listener and keeps gesture state across the events of
		// one touch sequence.
		this.gestureDetector = new GestureDetector(ctx, new GestureListener());
	}

	public static void callOnClick(final OnSwipeTouchListener obj) {
		obj.onClick();
	}

	public static void callOnDoubleClick(final OnSwipeTouchListener obj) {
		obj.onDoubleClick();
	}

	public static void callOnLongClick(final OnSwipeTouchListener obj) {
		obj.onLongClick();
	}

	public static void callOnSwipeDown(final OnSwipeTouchListener obj) {
		obj.onSwipeDown();
	}

	public static void callOnSwipeUp(final OnSwipeTouchListener obj) {
		obj.onSwipeUp();
	}

	private void onClick() {
	}

	private void onDoubleClick() {
	}

	private void onLongClick() {
	}

	private void onSwipeDown() {
	}

	public void onSwipeLeft() {
		// to override
	}

	public void onSwipeRight() {
		// to override
	}

	private void onSwipeUp() {
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent motionEvent) {
		// Every event is passed to the gesture detector. ACTION_UP also calls performClick so
		// accessibility click handling still runs.
		this.gestureDetector.onTouchEvent(motionEvent);
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_UP:
			view.performClick();
			break;
		}

		// Returning true consumes every event, so the view keeps receiving the rest of each
		// gesture.
		return true;
	}

	public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

		/**
		 * Distances are in pixels and velocities in pixels per second, as MotionEvent and
		 * GestureDetector report them.
		 */
		private static final int SWIPE_THRESHOLD = 100;
		private static final int SWIPE_VELOCITY_THRESHOLD = 100;

		private GestureListener() {
		}

		@Override
		public boolean onDoubleTap(final MotionEvent e) {
			callOnDoubleClick(OnSwipeTouchListener.this);
			return super.onDoubleTap(e);
		}

		@Override
		public boolean onDown(final MotionEvent e) {
			return true;
		}

		@Override
		public boolean onFling(final MotionEvent e1, final MotionEvent e2,
				float velocityX, float velocityY) {
			boolean result = false;
			try {
				float diffY = e2.getY() - e1.getY();
				float diffX = e2.getX() - e1.getX();
				// The larger displacement picks the axis: diffX 150, diffY 40 and velocityX 500
				// pass both thresholds and give a right swipe, while diffX 80 fires nothing.
				if (Math.abs(diffX) > Math.abs(diffY)) {
					if (Math.abs(diffX) > SWIPE_THRESHOLD
							&& Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
						if (diffX > 0) {
							onSwipeRight();
						} else {
							onSwipeLeft();
						}
					}
				} else {
					if (Math.abs(diffY) > SWIPE_THRESHOLD
							&& Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
						// Screen y grows downward, so a positive diffY is a swipe down.
						if (diffY > 0) {
							callOnSwipeDown(OnSwipeTouchListener.this);
						} else {
							callOnSwipeUp(OnSwipeTouchListener.this);
						}
					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			return result;
		}

		@Override
		public void onLongPress(final MotionEvent e) {
			callOnLongClick(OnSwipeTouchListener.this);
			super.onLongPress(e);
		}

		@Override
		public boolean onSingleTapUp(final MotionEvent e) {
			callOnClick(OnSwipeTouchListener.this);
			return super.onSingleTapUp(e);
		}
	}
}
