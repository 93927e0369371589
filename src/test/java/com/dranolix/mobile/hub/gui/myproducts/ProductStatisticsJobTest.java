/*
 * Opens a tool's statistics and reads back the counters and the three AnyChart charts from the
 * statistics RecyclerView, one page per row. chart scrolls to a page and returns its chart model.
 * series and values reach into that model by its keys to recover the x-to-value pairs of a data
 * list or of a series' mapped data set. A second test covers the tool EULA gate that comes before
 * statistics: an OK without the tick lets nothing through, the ticked OK saves acceptance, and a
 * tool with no stats then shows the advice text with no adapter set.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.core.Base;
import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.HubSteps;
import com.dranolix.mobile.hub.gui.dialog.DialogAnswers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dranolix.mobile.hub.gui.dialog.DialogAnswers.ok;
import static com.dranolix.mobile.hub.gui.dialog.DialogAnswers.tickAndOk;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DialogAnswers.class, instrumentedPackages = DialogAnswers.CONTEXT)
public class ProductStatisticsJobTest {

    @Test
    public void countersPieColumnsAndLinesFromTheToolsStats() throws Exception {
        MainActivity activity = HubSteps.openFirstProduct("demo@example.com");
        activity.findViewById(R.id.tool_bt_statistics).performClick();
        // Row 0 of the statistics list is the counters page. The wait ensures it is bound before
        // its views are read.
        AppHost.waitFor(() -> HubSteps.row(activity, R.id.statistics_recycler, 0) != null);
        View counters = HubSteps.row(activity, R.id.statistics_recycler, 0);
        assertEquals("120", ((TextView) counters.findViewById(R.id.n_power_on)).getText().toString());
        assertEquals("141", ((TextView) counters.findViewById(R.id.n_lavorazioni)).getText().toString());
        // Hours worked is shown inside an included item, so its value is found one view deeper.
        assertEquals("310", ((TextView) counters.findViewById(R.id.hours_work).findViewById(R.id.value_item)).getText().toString());

        Base pie = chart(activity, 1);
        assertEquals("Keys cut by type", ((Base) pie.get("title")).get("text"));
        // Pie slices come in their data order, each slice's name mapped to its value.
        assertEquals("{Flat single sided=40, Flat double sided=30, Flat double asymmetric=2, Laser=5, Dimple=7, Bit=1, Tibbe=4, Special=2}",
                values(pie.get("data"), "value").toString());
        Base columns = chart(activity, 2);
        // The column chart's single series is read through its mapped data set: J1 gives 60, J2
        // gives 25.
        assertEquals("{J1=60, J2=25}", values(series(columns).get(0), "value").toString());
        Base lines = chart(activity, 3);
        // each crack type's line reads, month by month, the count kept under its own key
        Map<Object, List<Object>> perType = new LinkedHashMap<>();
        for (Base line : series(lines)) {
            // The mapping is a string holding "value: 'key'". The regex keeps only the key, for
            // example "texas" from "... value: 'texas' ...", which is then read from each month's
            // entry.
            String key = ((String) ((Base) line.get("data")).get("mapping")).replaceAll(".*value: '([a-z0-9]+)'.*", "$1");
            // Only the values are kept, one per month in data order: Texas gives [4, 6].
            perType.put(line.get("name"), new ArrayList<>(values(line, key).values()));
        }
        assertEquals("{Texas=[4, 6], Philips=[2, 1], Megamos=[1, 2], DST 80=[0, 1], Toyota G=[1, 0], Toyota H=[0, 1], Other=[3, 0]}",
                perType.toString());
    }

    /** Statistics ask for the tool's EULA first (OK without its tick accepts nothing); a tool with no stats shows the advice. */
    @Test
    public void afterTheToolEulaAToolWithNoStatsShowsTheAdvice() throws Exception {
        MainActivity activity = HubSteps.openFirstProduct("console@example.com");
        // OK without the tick accepts nothing: the click must leave the app on details.
        DialogAnswers.expect(ok());
        activity.findViewById(R.id.tool_bt_statistics).performClick();
        assertEquals(R.id.nav_product_details, AppHost.destination(activity));

        DialogAnswers.expect(tickAndOk(R.id.rememberNotice));
        activity.findViewById(R.id.tool_bt_statistics).performClick();
        // The latest dialog is the waiting one shown while acceptance is saved. Its closing marks
        // the save as done.
        Dialog waiting = ShadowDialog.getLatestDialog();
        AppHost.waitFor(() -> !waiting.isShowing());
        // Accepting does not navigate by itself; statistics open only on the next click.
        assertEquals(R.id.nav_product_details, AppHost.destination(activity));
        activity.findViewById(R.id.tool_bt_statistics).performClick();
        AppHost.waitFor(() -> activity.findViewById(R.id.statistics_empty) != null
                && activity.findViewById(R.id.statistics_empty).getVisibility() == View.VISIBLE);
        assertEquals("Statistics are updated when the console connects",
                ((TextView) activity.findViewById(R.id.advise_update)).getText().toString());
        // With no stats, the list gets no adapter at all rather than an empty one.
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.statistics_recycler)).getAdapter());
    }

    /** The chart of a page, once the list has scrolled to it. */
    private static Base chart(MainActivity activity, int page) {
        ((RecyclerView) activity.findViewById(R.id.statistics_recycler)).scrollToPosition(page);
        AppHost.waitFor(() -> HubSteps.row(activity, R.id.statistics_recycler, page) != null);
        return ((AnyChartView) HubSteps.row(activity, R.id.statistics_recycler, page).findViewById(R.id.any_chart_view)).getChart();
    }

    @SuppressWarnings("unchecked")
    private static List<Base> series(Base chart) {
        // The chart model returns untyped values, so the series list is cast unchecked.
        return (List<Base>) chart.get("series");
    }

    /** x to the value under key, of a data list or of the data set a series is mapped from. */
    private static Map<Object, Object> values(Object data, String key) {
        // A series gives its data through data, then set, then data. A plain list is used as it
        // is.
        if (data instanceof Base) {
            data = ((Base) ((Base) ((Base) data).get("data")).get("set")).get("data");
        }
        Map<Object, Object> values = new LinkedHashMap<>();
        for (Object entry : (List<?>) data) {
            // Every entry must be a DataEntry with an "x". Later entries with the same x replace
            // earlier ones in the map.
            values.put(((DataEntry) entry).getValue("x"), ((DataEntry) entry).getValue(key));
        }
        return values;
    }
}
