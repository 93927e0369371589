/*
 * Sets the AnyChart licence key on the given chart view and returns that same view, so the call
 * can be chained.
 */
package com.dranolix.mobile.hub.gui.chart;

import com.anychart.AnyChartView;

public final class KlHubChartView {
	public static AnyChartView applyLicense(AnyChartView view) {
        view.setLicenceKey("YOUR_ANYCHART_LICENSE_KEY");

        return view;
	}
}
