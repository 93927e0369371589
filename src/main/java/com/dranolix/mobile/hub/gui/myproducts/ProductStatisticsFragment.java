/*
 * Shows the statistics of the current profile tool as a vertical list of chart pages. The first
 * onCreateView inflates and caches the view, fills the header from the "title", "label" and "img"
 * arguments, and starts LoadStatisticTask. The task fetches the tool's statistics from the
 * statistics service in the background and appends pages to statisticPageList: counters, key cuts
 * by family as a pie, jaw use as columns, and monthly crack counts as a line. When it finishes,
 * showStatistic binds that list to the recycler, or shows the empty text if no page was added.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.chart.common.dataentry.ValueDataEntry;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolCrackStatistics;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticItem;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticsField;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticsFilter;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticsType;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolStatistics;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.myproducts.adapter.StatisticAdapterRecycler;
import com.dranolix.mobile.hub.gui.myproducts.adapter.ToolDataDetailAdapter;
import com.dranolix.mobile.hub.gui.myproducts.statistic.DateCustomDataEntry;
import com.dranolix.mobile.hub.gui.myproducts.statistic.StatisticEnum;
import com.dranolix.mobile.hub.gui.myproducts.statistic.StatisticPage;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductStatisticsFragment extends FragmentCommon {

    private RecyclerView statisticRecyclerView;

    private RecyclerView detailRecyclerView;

    private View view;

    private ImageView productImg;

    private TextView titleHeader;

    private TextView labelHeader;

    private int imageId;

    private ToolModelView currentTool;

    /**
     * Holds the pages in the order the task adds them. It is created once in the constructor and
     * never cleared, so its contents depend on loading running only once per instance.
     */
    private List<StatisticPage> statisticPageList;

    private TextView emptyText;

    private TextView adviseText;

    private List<ToolDataDetail> toolDataDetailList;

    private ToolDataDetailAdapter toolDataDetailAdapter;

    /**
     * Holds the pie slices for key cuts by family. It is reset just before the task starts, and
     * the task appends one entry per returned item.
     */
    private List<DataEntry> dataStatistic;

    private LinearLayout testLayout;

    private StatisticAdapterRecycler statisticAdapter;

    public ProductStatisticsFragment() {
        super(FragmentAssetEnum.PRODUCTS_STATISTICS.getAssetId(), true, true);
        this.statisticPageList = new ArrayList<>();
    }

    public static ProductStatisticsFragment newInstance() {
        return new ProductStatisticsFragment();
    }

    @Override
    public void update() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the fragment take part in the host's options menu callbacks.
        this.setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A cached view is taken out of the container and returned again, so the header and
        // statistics load only on the first call for this instance.
        if (this.view != null) {
            container.removeView(view);
        } else {
            this.view = inflater.inflate(R.layout.fragment_product_statistics, container, false);
            detailRecyclerView = view.findViewById(R.id.detail_recycler);
            currentTool = MainContext.getInstance().getMainServices().getProfileToolService().getCurrentProfileTool();
            this.productImg = view.findViewById(R.id.detail_product_img);
            this.titleHeader = view.findViewById(R.id.detail_title);
            this.labelHeader = view.findViewById(R.id.detail_label);
            this.statisticRecyclerView = view.findViewById(R.id.statistics_recycler);
            this.emptyText = view.findViewById(R.id.statistics_empty);
            this.adviseText = view.findViewById(R.id.advise_update);
            // The header is filled only when both a current tool and arguments exist; otherwise
            // the image, title and label are hidden. The advise text picks the console string or
            // the machine string from the tool type.
            if (currentTool != null && this.getArguments() != null) {
                adviseText.setText(currentTool.getTool().isConsole() ? R.string.statistic_advise : R.string.statistic_advise_machine);
                titleHeader.setText(this.getArguments().getString("title"));
                labelHeader.setText(this.getArguments().getString("label"));
                imageId = this.getArguments().getInt("img");
                // Bundle.getInt returns 0 when "img" is absent, so in that case no image is
                // loaded.
                if (imageId != 0) {
                    Picasso.get().load(imageId).into(productImg);
                }
            } else {
                productImg.setVisibility(View.GONE);
                titleHeader.setVisibility(View.GONE);
                labelHeader.setVisibility(View.GONE);

            }
            // The list must be empty before the task runs, because the task appends to it and
            // tests its size to decide whether to add the pie page.
            this.dataStatistic = new ArrayList<>();
            new LoadStatisticTask().execute();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds the pages off the main thread and then updates the UI on the main thread. It reaches
     * the fragment's fields through the static accessors below.
     */
    public class LoadStatisticTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {

            try {
                ToolModelView entity = getCurrentTool(ProductStatisticsFragment.this);
                ToolStatistics toolStatistics = MainContext.getInstance().getMainServices().getStatisticsService().getToolStatistics(entity);

                if (toolStatistics.hasKolStatistics()) {
                    // Each of these three field filters contributes only its first item, and the
                    // three items together form one counter page.
                    ToolKolStatisticsFilter filterWorkingHour = new ToolKolStatisticsFilter(ToolKolStatisticsField.MACHINE_BOOT_COUNT, null, null, false);
                    ToolKolStatisticsFilter filterUse = new ToolKolStatisticsFilter(ToolKolStatisticsField.USE, null, null, false);
                    ToolKolStatisticsFilter filterAge = new ToolKolStatisticsFilter(ToolKolStatisticsField.AGE, null, null, false);

                    List<ToolKolStatisticItem> statisticItemList = new ArrayList<>();
                    statisticItemList.add(toolStatistics.getKolStatistics(filterWorkingHour).get(0));
                    statisticItemList.add(toolStatistics.getKolStatistics(filterUse).get(0));
                    statisticItemList.add(toolStatistics.getKolStatistics(filterAge).get(0));
                    getStatisticPageList(ProductStatisticsFragment.this).add(new StatisticPage(statisticItemList, StatisticEnum.COUNTER_CHART,
                            getCurrentTool(ProductStatisticsFragment.this)));

                    // This filter names no field, only the KEY_CUT type. Each returned item
                    // becomes a slice labelled with its field family's translated name and valued
                    // by its integer value.
                    ToolKolStatisticsFilter keyByFamily = new ToolKolStatisticsFilter(null, null, ToolKolStatisticsType.KEY_CUT, true);
                    List<ToolKolStatisticItem> statisticItemKey = toolStatistics.getKolStatistics(keyByFamily);

                    for (ToolKolStatisticItem statisticItem : statisticItemKey) {
                        getDataStatistic(ProductStatisticsFragment.this).add(new ValueDataEntry(
                                TranslationUtil.getStringByMessageId(statisticItem.getField().getFamily().getTranslationProperty()),
                                statisticItem.getIntegerValue()));
                    }
                    // The pie page is added only when there is at least one slice, unlike the jaw
                    // column page below, which is added even with no data.
                    if (getDataStatistic(ProductStatisticsFragment.this).size() > 0) {
                        getStatisticPageList(ProductStatisticsFragment.this).add(
                                new StatisticPage(getDataStatistic(ProductStatisticsFragment.this), TranslationUtil.getStringByMessageId("statistic_key_cut_type"),
                                        TranslationUtil.getStringByMessageId("statistic_key"), StatisticEnum.PIE_CHART));
                    }
                    ToolKolStatisticsFilter keyByJaw = new ToolKolStatisticsFilter(ToolKolStatisticsField.KEYBYJAWS, null, null, true);
                    Map<String, Integer> statisticItemMap = toolStatistics.getData(keyByJaw);
                    List<DataEntry> data = new ArrayList<>();
                    // Column order follows the map's iteration order.
                    // A jaw filter that no kol item matches gives no map, and the page stays empty.
                    if (statisticItemMap != null) for (String key : statisticItemMap.keySet()) {
                        data.add(new ValueDataEntry(key, statisticItemMap.get(key)));
                    }
                    getStatisticPageList(ProductStatisticsFragment.this).add(new StatisticPage(data, TranslationUtil.getStringByMessageId("statistic_jaw_used"), TranslationUtil
                            .getStringByMessageId("statistic_jaw"), StatisticEnum.COLUMN_CHART_VERTICAL));
                }

                if (toolStatistics.hasCrackStatistics()) {
                    List<ToolCrackStatistics> crackStatistics = toolStatistics.getCrackStatistics();
                    List<DataEntry> crackTmp = new ArrayList<>();
                    for (ToolCrackStatistics statistics : crackStatistics) {
                        // Labels are built as year + "/" + month with no padding, so month 3 gives
                        // a label ending in "/3", not "/03". The page keeps both the raw crack
                        // list and these entries.
                        crackTmp.add(new DateCustomDataEntry(statistics.getYear() + "/" + statistics.getMonth(), statistics.getStatistics()));
                    }
                    getStatisticPageList(ProductStatisticsFragment.this).add(new StatisticPage(crackStatistics, TranslationUtil.getStringByMessageId("crack_done"), StatisticEnum
                            .LINE_CHART, TranslationUtil.getStringByMessageId("crack_done"), crackTmp));
                }
                toolStatistics.hasPrecodingStatistics();

            } catch (KctException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread after doInBackground, so the recycler is bound before the
         * waiting dialog closes.
         */
        @Override
        public void onPostExecute(Void error) {
            showStatistic();
            MainContext.getInstance().getMainActivity().closeWaiting();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The message key is "wait.message". The NullPointerException is caught so that,
            // without a main activity, the task still runs.
            try {
                MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait" +
                        ".message"), false, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a new adapter on every call and attaches it with a vertical linear layout manager. A
     * null or empty page list shows the empty text instead.
     */
    public void showStatistic() {
        if (this.statisticPageList != null && this.statisticPageList.size() > 0) {

            this.statisticAdapter = new StatisticAdapterRecycler(this.statisticPageList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            statisticRecyclerView.setLayoutManager(layoutManager);
            statisticRecyclerView.setAdapter(statisticAdapter);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This accessor and the two after it return the live fields, not copies, so the task's appends
     * are what showStatistic later reads.
     */
    public static List<StatisticPage> getStatisticPageList(ProductStatisticsFragment fragment) {
        return fragment.statisticPageList;
    }

    public static ToolModelView getCurrentTool(ProductStatisticsFragment fragment) {
        return fragment.currentTool;
    }

    public static List<DataEntry> getDataStatistic(ProductStatisticsFragment fragment) {
        return fragment.dataStatistic;
    }
}
