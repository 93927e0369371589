// Stand-in for AnyChart's chart event. Nothing is drawn here, so no click happens and no event is
// ever made; the type is what click listeners take.
package com.anychart.chart.common.listener;

/**
 * This stub has no getData(), unlike AnyChart's Event, which gives the clicked point's fields by
 * name.
 */
public class Event {
}
