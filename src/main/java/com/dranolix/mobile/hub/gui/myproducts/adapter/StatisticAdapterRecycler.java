/*
 * Shows each StatisticPage as a card: counter pages use a layout of text tiles filled from the
 * page's first three kolStat values and its tool's firmware version, and the other graphic types
 * put a chart from StatisticChartComposer into a licensed AnyChartView. getItemViewType maps
 * counter pages to type 1 and the rest to 0; onCreateViewHolder picks the layout from that type
 * and sets isCounter just before building the holder, whose constructor reads that flag to decide
 * which counter views to look up. A running count of created holders decides the odd flag passed
 * to every chart composer.
 */
package com.dranolix.mobile.hub.gui.myproducts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.anychart.AnyChartView;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.chart.KlHubChartView;
import com.dranolix.mobile.hub.gui.myproducts.statistic.StatisticChartComposer;
import com.dranolix.mobile.hub.gui.myproducts.statistic.StatisticEnum;
import com.dranolix.mobile.hub.gui.myproducts.statistic.StatisticPage;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class StatisticAdapterRecycler extends RecyclerView.Adapter<StatisticAdapterRecycler.StatisticViewHolder> {

    private List<StatisticPage> filterdList;
    private CardView cv;
    /**
     * Holds the view most recently inflated by onCreateViewHolder.
     */
    public View inflatedView;
    /**
     * Shared between onCreateViewHolder and the holder constructor; it only describes the holder
     * being built in the current creation call, since the next creation overwrites it.
     */
    private boolean isCounter = false;
    /**
     * Counts onCreateViewHolder calls. It starts at -1, so after the first creation it is 0.
     */
    private int nOfChart = -1;

    /**
     * Keeps the caller's list reference, so clearData empties that same list.
     */
    public StatisticAdapterRecycler(List<StatisticPage> filterdList) {
        this.filterdList = filterdList;
    }

    public void clearData() {
        filterdList.clear(); // clear list
        notifyDataSetChanged(); // let your adapter know about the changes and reload view.
    }

    public void filterList(ArrayList<StatisticPage> filterdList) {
        this.filterdList = filterdList;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 means the counter layout and 0 the chart layout; onCreateViewHolder relies on
        // exactly these two values.
        return filterdList.get(position).getGraphicType() == StatisticEnum.COUNTER_CHART ? 1 : 0;
    }

    @Override
    public StatisticViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {

        int layoutResource =0;
        // The layout is picked from the view type of the page being created.
        nOfChart += 1;
        // isCounter must be set before the holder is constructed below, because the constructor
        // reads it.
        if(viewType == 1){
            isCounter = true;
             layoutResource = R.layout.cards_statistic_chart_counter;
        }else{
            isCounter = false;
            layoutResource = R.layout.cards_statistic_chart;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResource, parent, false);
        inflatedView = view;
        return new StatisticViewHolder(inflatedView);
    }


    @Override
    public void onBindViewHolder(StatisticViewHolder holder, int i) {

        StatisticPage currentItem = filterdList.get(i);
        // Uses the adapter-wide creation count, not i, so every page bound after the same number
        // of creations gets the same flag: after three creations nOfChart is 2 and isOdd is false
        // for all binds until another holder is made.
        boolean isOdd = nOfChart%2 != 0;
        // A graphic type without a case here leaves the holder as it was.
        switch (currentItem.getGraphicType()) {
            case PIE_CHART: {
                 holder.chartView.setChart(StatisticChartComposer.getPieChart(currentItem,isOdd));
                break;
            }
            case COLUMN_CHART_VERTICAL:{
                holder.chartView.setChart(StatisticChartComposer.getColumnVerticalChart(currentItem,isOdd));
                break;
            }
            case COLUMN_CHART_HORIZONTAL:{
                holder.chartView.setChart(StatisticChartComposer.getColumnHorizontalChart(currentItem,isOdd));
                break;
            }
            case CIRCULAR_GAUGE:{
                holder.chartView.setChart(StatisticChartComposer.getCircularGaugeChart(currentItem,isOdd));
                break;
            }
            case COUNTER_CHART:{

                // Counter pages need at least three kolStat entries, all ToolKolStatisticItem.
                // Otherwise get or the cast throws. The "" + turns the int into text.
                holder.nPowerOn.setText("" + currentItem.getKolStat().get(0).getIntegerValue());
                holder.lastUpdateTitle.setText(TranslationUtil.getStringByMessageId("detail_last_update"));
                // Needs getCurrentTool() and its getTool() to be non-null; the value shown under
                // the last-update title is the tool's firmware version.
                holder.lastUpdatevalue.setText(currentItem.getCurrentTool().getTool().getFwVersion());
                holder.nWorkdedvalue.setText("" + currentItem.getKolStat().get(1).getIntegerValue());
                holder.hoursWorkTitle.setText(TranslationUtil.getStringByMessageId("kct_tool_kol_statistics_age"));
                holder.hoursWorkValue.setText("" + currentItem.getKolStat().get(2).getIntegerValue());
                break;
            }
            case LINE_CHART:{
                holder.chartView.setChart(StatisticChartComposer.getLineChart(currentItem,isOdd));
                break;
            }
        }

    }


    @Override
    public int getItemCount() {
        return filterdList.size();
    }

    public StatisticPage getItem(int index) {
        return filterdList.get(index);
    }

    public class StatisticViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nPowerOn;
        public TextView nPowerOnTitle;
        public TextView nWorkdedvalue;
        public TextView hoursWorkTitle;
        public TextView hoursWorkValue;
        public AnyChartView chartView;
        public TextView lastUpdateTitle;
        public TextView lastUpdatevalue;
        public CardView hoursWork;
        public CardView lastUpdate;

        public StatisticViewHolder(View itemView) {
            super(itemView);
            AnyChartView temp;
            temp = itemView.findViewById(R.id.any_chart_view); // initiate AnyChartView
            // The found chart view goes through KlHubChartView.applyLicense, and the returned view
            // is the one bind sets charts on.
            chartView = KlHubChartView.applyLicense(temp);
            nPowerOn = (TextView) itemView.findViewById(R.id.n_power_on);
            nPowerOnTitle = (TextView) itemView.findViewById(R.id.n_power_on_text);
            lastUpdate = (CardView) itemView.findViewById(R.id.lastUpdate);
            // Only counter layouts get these lookups; on chart holders these fields stay null, and
            // the COUNTER_CHART case never meets such a holder because view types keep counter
            // pages on counter holders.
            if (StatisticAdapterRecycler.this.isCounter) {
                hoursWork = (CardView) itemView.findViewById(R.id.hours_work);
                hoursWorkTitle = (TextView) hoursWork.findViewById(R.id.title_item);
                hoursWorkValue = (TextView) hoursWork.findViewById(R.id.value_item);
                lastUpdateTitle = (TextView) lastUpdate.findViewById(R.id.title_item);
                lastUpdatevalue = (TextView) lastUpdate.findViewById(R.id.value_item);
                nWorkdedvalue = (TextView) itemView.findViewById(R.id.n_lavorazioni);
            }
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            getAdapterPosition();
        }

    }


}
