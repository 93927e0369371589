/*
 * Builds configured AnyChart charts from a StatisticPage: a pie, bars with a jump-line overlay, a
 * column chart, a multi-line chart and a circular gauge of concentric rings. Each static method
 * takes a chart from KlHubChart, feeds it the page's data entries or raw statistics, and sets
 * title, axes, tooltips and legend before returning it. The methods keep no state between calls.
 * In the first four methods the detail flag only adds a light grey background, and the gauge does
 * not read it. Each method reads different page fields, so the page must carry the data that
 * method uses.
 */
package com.dranolix.mobile.hub.gui.myproducts.statistic;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.chart.common.dataentry.SingleValueDataSet;
import com.anychart.chart.common.listener.Event;
import com.anychart.chart.common.listener.ListenersInterface;
import com.anychart.charts.Cartesian;
import com.anychart.charts.CircularGauge;
import com.anychart.charts.Pie;
import com.anychart.core.axes.Circular;
import com.anychart.core.cartesian.series.JumpLine;
import com.anychart.core.cartesian.series.Line;
import com.anychart.core.gauge.pointers.Bar;
import com.anychart.data.Mapping;
import com.anychart.data.Set;
import com.anychart.enums.Align;
import com.anychart.enums.Anchor;
import com.anychart.enums.HoverMode;
import com.anychart.enums.LegendLayout;
import com.anychart.enums.MarkerType;
import com.anychart.enums.Position;
import com.anychart.enums.TooltipDisplayMode;
import com.anychart.enums.TooltipPositionMode;
import com.anychart.graphics.vector.Fill;
import com.anychart.graphics.vector.SolidFill;
import com.anychart.graphics.vector.Stroke;
import com.anychart.graphics.vector.text.HAlign;
import com.anychart.graphics.vector.text.VAlign;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolCrackStatisticItem;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticItem;
import com.dranolix.mobile.hub.gui.chart.KlHubChart;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class StatisticChartComposer {


    public static Pie getPieChart(StatisticPage gp, boolean detail){


        Pie pie = KlHubChart.pie();


        ListenersInterface.OnClickListener onClickListener = new ListenersInterface.OnClickListener(new String[]{"x", "value"}) {
                    @Override
                    public void onClick(Event event) {

                    }
                };

        pie.setOnClickListener(onClickListener);


        pie.data(gp.getStatisticList());
        pie.title(gp.getTitle());
        // Slice labels sit outside the pie, and the legend below is titled with the page's legend
        // text.
        pie.labels().position("outside");

        pie.legend()
                .title()
                .enabled(true)
                .text(gp.getLegend())
                .padding(0d, 0d, 10d, 0d);
        if(detail){
            pie.background().fill("#F7F7F7");
        }
        pie.container("container");


        pie.legend().position("top").itemsLayout(LegendLayout.HORIZONTAL_EXPANDABLE)
                .align(Align.LEFT).positionMode("outside");


        return pie;
    }


    public static Cartesian getColumnVerticalChart(StatisticPage gp, boolean detail){
        Cartesian column = KlHubChart.vertical();


        column.animation(true)
                .title(gp.getTitle());


        ArrayList< DataEntry > seriesData = new ArrayList<>();
        List<DataEntry> list= gp.getStatisticList();

        // Both series read from one data set. The bars take each entry's 'value' key and the jump
        // line takes its 'jumpLine' key, so each entry is expected to carry both keys.
        Set set = Set.instantiate();
        set.data(list);
        Mapping valueMapping = set.mapAs("{ x: 'x', value: 'value' }");
        Mapping jumplineMapping = set.mapAs("{ x: 'x', value: 'jumpLine' }");


        com.anychart.core.cartesian.series.Bar colTot = column.bar(valueMapping);
        colTot.labels()
                .format("{%Value}");


        JumpLine jumpLine = column.jumpLine(jumplineMapping);
        jumpLine.stroke("2 #60727B");
        jumpLine.labels().enabled(false);





        // The value axis is anchored at zero, so bars keep their true proportions even when every
        // value is large.
        column.yScale()
                .minimum(0d);

        column.labels(true);




        // Hover is grouped by x, so the union tooltip shows one value per category: points[1], the
        // second series added, which is the jump line.
        column.tooltip().displayMode(TooltipDisplayMode.UNION).positionMode(TooltipPositionMode.POINT)
                .unionFormat(
                        "function() {\n" +
                                "      return this.points[1].value" +
                                "     }"

                );


        column.interactivity().hoverMode(HoverMode.BY_X);

        column.xAxis(true);
        column.yAxis(true);


        column.yAxis(0).labels().format("{%Value} ");


        if(detail){
            column.background().fill("#F7F7F7");
        }
        return column;
    }


    public static Cartesian getColumnHorizontalChart(StatisticPage gp, boolean detail){
        Cartesian column = KlHubChart.column();

        // The entries go straight to a single column series with no mapping, so each entry's own x
        // and value are plotted.
        com.anychart.core.cartesian.series.Column col = column.column(gp.getStatisticList());

        // {groupsSeparator: } makes a space the thousands separator, so 12345 shows as "12 345".
        // The y-axis labels use the same format.
        col.tooltip()
                .titleFormat("{%X}")
                .position(Position.CENTER_BOTTOM)
                .anchor(Anchor.CENTER_BOTTOM)
                .offsetX(0d)
                .offsetY(5d)
                .format("{%Value}{groupsSeparator: }");

        column.animation(true);

        column.title(gp.getTitle());

        column.yScale().minimum(0d);

        column.yAxis(0).labels().format("{%Value}{groupsSeparator: }");

        column.tooltip().positionMode(TooltipPositionMode.POINT);
        column.interactivity().hoverMode(HoverMode.BY_X);

        if(detail){
            column.background().fill("#F7F7F7");
        }

        // The x title is null unless setxName was called, because no StatisticPage constructor
        // sets xName.
        column.xAxis(0).title(gp.getxName());
        column.yAxis(0).title(gp.getyName());

        return column;
    }










    public static Cartesian getLineChart(StatisticPage gp, boolean detail){
        Cartesian cartesian = KlHubChart.line();


        // The entries are copied into a new list before being loaded into the data set.
        List<DataEntry> listDefault= gp.getStatisticList();


        cartesian.animation(true);

        cartesian.padding(10d, 20d, 5d, 20d);

        cartesian.crosshair().enabled(true);
        cartesian.crosshair().yLabel(true).yStroke((Stroke) null, (Number) null, (String) null, (String) null, (String) null);

        cartesian.tooltip().positionMode(TooltipPositionMode.POINT);


        cartesian.title(gp.getTitle());

        cartesian.yAxis(0).title(gp.getyName());
        cartesian.xAxis(0).labels().padding(5d, 5d, 5d, 5d);


        ArrayList< DataEntry > seriesData = new ArrayList<>();
        seriesData.addAll(listDefault);

        Set set = Set.instantiate();
        set.data(seriesData);


        // The number of lines and their legend names come from the items of the first crack
        // statistic. For example, three items give lines reading 'value', 'value1' and 'value2',
        // the keys DateCustomDataEntry writes. crackStat must hold at least one element.
        List<ToolCrackStatisticItem> itemList = gp.getCrackStat().get(0).getStatistics();
        Line series;
        Mapping series1Mapping;
        for(int i=0; i<itemList.size(); i++){

            // Series i reads the key 'value'+i from each entry ('value' for series 0), the
            // numbering the entries use.
            series1Mapping = set.mapAs("{ x: 'x', value: 'value"+(i == 0 ? "" : i)+"' }");
            series = cartesian.line(series1Mapping);
            series.name(itemList.get(i).getField().getName());
            series.hovered().markers().enabled(true);
            series.hovered().markers().type(MarkerType.CIRCLE)
                    .size(4d);
            series.tooltip()
                    .position("right")
                    .anchor(Anchor.LEFT_CENTER)
                    .offsetX(5d)
                    .offsetY(5d);

        }



        if(detail){
            cartesian.background().fill("#F7F7F7");
        }

        cartesian.legend().enabled(true);
        cartesian.legend().fontSize(13d);
        cartesian.legend().padding(0d, 0d, 10d, 0d);
        cartesian.legend().position("top").itemsLayout(LegendLayout.HORIZONTAL_EXPANDABLE)
                .align(Align.LEFT).positionMode("outside");

        return cartesian;
    }



    public static CircularGauge getCircularGaugeChart(StatisticPage gp, boolean detail){


        String pointerColors[] = {"#64b5f6","#1976d2","#ef6c00","#ffd54f","#effc00", "#6ee84f", "#7E7F00", "#674ea7", "#ea9999"};

        CircularGauge circularGauge = KlHubChart.circular();


        List<ToolKolStatisticItem> itemList = gp.getKolStat();



        int size =itemList.size();
        String[] arrayData = new String[size];
        // total sums every item except the last. The last item is not shown as a share of total.
        int total = 0;
        for (int i=0; i<itemList.size()-1;i++) {

            total += itemList.get(i).getIntegerValue();

        }

        // Each of the first size-1 items becomes its percentage of total, with two decimals. For
        // example, values 30 and 10 followed by any last value give total 40 and the strings
        // "75.00", "25.00", "100".
        for (int i=0; i<itemList.size()-1;i++) {
            arrayData[i] = String.format("%.2f",(itemList.get(i).getIntegerValue()/(double)total * 100d));
        }

        // The last slot is fixed at "100", the full extent of the 0–100 axis scale set below.
        arrayData[itemList.size()-1] = "100";


        SingleValueDataSet dataSet = new SingleValueDataSet(arrayData);

        circularGauge.data(dataSet);

        circularGauge
                .fill("#fff")
                .stroke((Stroke) null)   //removes border
                .padding(0d, 0d, 0d, 0d)
                .margin(100d, 100d, 100d, 100d);
        circularGauge.startAngle(0d);
        circularGauge.sweepAngle(270d);

        // The axis only provides a 0–100 scale for the bars; its fill, labels and ticks are all
        // hidden.
        Circular axis = circularGauge.axis(0)
                .radius(100d)
                .width(1d)
                .fill((Fill) null);

        axis.scale()
                .minimum(0d)
                .maximum(100d);

        axis.ticks("{ interval: 1 }")
                .minorTicks("{ interval: 1 }");

        axis.labels().enabled(false);
        axis.ticks().enabled(false);
        axis.minorTicks().enabled(false);


        circularGauge
                .label(0d)   //center label
                .text("")
                .useHtml(true)
                .hAlign(HAlign.CENTER)
                .vAlign(VAlign.MIDDLE);


        circularGauge.label(0d)
                .anchor(Anchor.RIGHT_CENTER)
                .padding(0d, 10d, 0d, 0d)
                .height("8.5%")
                .offsetY("100.0%")
                .offsetX(0d);

        //start bar
        Bar pointer;
        // Pointers 0 and 100 form the outer ring: a blue data bar over a grey track. The bar is
        // drawn on top because its zIndex of 5 exceeds the track's 4.
        pointer = circularGauge.bar(0d);
        pointer.dataIndex(0d);
        pointer.radius(100d);
        pointer.width(17d);
        pointer.fill(new SolidFill("#64b5f6", 1d));      //background for data bar
        pointer.stroke((Stroke) null);
        pointer.zIndex(5d);

        //for background circle
        pointer = circularGauge.bar(100d);
        pointer.dataIndex(5d);
        pointer.radius(100d);
        pointer.width(17d);
        pointer.fill(new SolidFill("#F5F4F4", 1d));  //background for remaining data space
        pointer.stroke("1 #e5e4e4");
        pointer.zIndex(4d);
        //end bar





        for (int i = 0; i < size-1; i++) {
            // Ring spacing divides 100 by the number of data entries. For example, 4 entries give
            // a step of 25, so rings i = 0, 1 and 2 sit at radius 100, 75 and 50. Each label is
            // offset by the same percentage so it lines up with its ring.
            double radius = Double.valueOf((double) 100 / (double) gp.getStatisticList().size());

            double bottonRaius = (100d) - radius * i;
            double topRadius = 100d - radius * i;


            // The label shows the translated family name of item i, then a comma and its share,
            // such as "75.00%".
            circularGauge.label(Double.valueOf(i))
                    .text( TranslationUtil.getStringByMessageId(itemList.get(i).getField().getFamily().getTranslationProperty()) + ", <span style=\"\">" + arrayData[i] + "%</span>")
                    .useHtml(true)
                    .hAlign(HAlign.CENTER)
                    .vAlign(VAlign.MIDDLE);

            circularGauge.label(Double.valueOf(i))
                    .anchor(Anchor.RIGHT_CENTER)
                    .padding(0d, 10d, 0d, 0d)
                    .height("8.5%")
                    .offsetY(bottonRaius + "%")
                    .offsetX(0d);

            //start bar
            pointer = circularGauge.bar(Double.valueOf(i));
            pointer.dataIndex(Double.valueOf(i));
            pointer.radius(topRadius);
            pointer.width(17d);
            // pointerColors supplies the colour of ring i, so the loop covers at most nine rings,
            // which means ten items counting the last.
            pointer.fill(new SolidFill(pointerColors[i], 1d));
            pointer.stroke((Stroke) null);
            pointer.zIndex(5d);

            //for background circle
            Double secondIndex = Double.valueOf(i + 100);   //ho 100 + i appunto per fare si che ogni indice sia diverso da qualsius altro
            // A grey track under ring i, at the same radius and width, drawn below the coloured
            // bar because of its lower zIndex.
            pointer = circularGauge.bar(secondIndex);
            pointer.dataIndex(5d);
            pointer.radius(topRadius);
            pointer.width(17d);
            pointer.fill(new SolidFill("#F5F4F4", 1d));
            pointer.stroke("1 #e5e4e4");
            pointer.zIndex(4d);
            //end bar
        }



        circularGauge.margin(50d, 50d, 50d, 50d);

        circularGauge.title()
                .text(gp.getTitle())
                .useHtml(true)
                .enabled(true)
                .hAlign(HAlign.CENTER)
                .padding(0d, 0d, 0d, 0d)
                .margin(0d, 0d, 20d, 0d);

        circularGauge.margin(50d, 50d, 50d, 50d);

        circularGauge.title()
                .text(gp.getTitle())
                .useHtml(true)
                .enabled(true)
                .hAlign(HAlign.CENTER)
                .padding(0d, 0d, 0d, 0d)
                .margin(0d, 0d, 20d, 0d);


        return circularGauge;
    }




}
