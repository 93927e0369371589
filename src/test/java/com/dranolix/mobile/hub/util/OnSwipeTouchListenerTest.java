/*
 * Feeds a hand-built touch sequence to an anonymous OnSwipeTouchListener that records which swipe
 * callbacks fire, and expects exactly one left swipe.
 */
package com.dranolix.mobile.hub.util;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnSwipeTouchListenerTest {

    @Test
    public void aFingerDraggedLeftIsASwipeLeft() {
        List<String> swipes = new ArrayList<>();
        View view = new View(RuntimeEnvironment.getApplication());
        OnSwipeTouchListener listener = new OnSwipeTouchListener(view.getContext()) {
            @Override
            public void onSwipeLeft() {
                swipes.add("left");
            }

            @Override
            public void onSwipeRight() {
                swipes.add("right");
            }
        };
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Step i is at time down + 10i and x = 500 - 100i with y fixed at 100, so the finger
            // moves from x 500 to 200 in 30 ms, a 300-pixel drag to the left.
            listener.onTouch(view, MotionEvent.obtain(down, down + 10 * i, actions[i], 500 - 100 * i, 100, 0));
        }
        assertEquals(List.of("left"), swipes);
    }
}
