/*
 * Holds what is needed to draw one statistics chart: title, axis names, legend text, chart kind,
 * prepared data entries and the raw crack and kol statistics. Each constructor fills a different
 * subset of the public fields and leaves the rest null. The getters and setters read and replace
 * these references without copying.
 */
package com.dranolix.mobile.hub.gui.myproducts.statistic;

import com.anychart.chart.common.dataentry.DataEntry;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolCrackStatistics;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticItem;

import java.util.List;

public class StatisticPage {
    public String title;
    public String yName;
    public String xName;
    public StatisticEnum graphicType;
    public List<DataEntry> statisticList;
    public List<ToolCrackStatistics> crackStat;
    public List<ToolKolStatisticItem> kolStat;
    public String legend;
    public ToolModelView currentTool;

    /**
     * Sets crackStat, title, yName and the entries, which are the fields getLineChart reads.
     * legend, xName and kolStat stay null.
     */
    public StatisticPage(List<ToolCrackStatistics> crackStat, String title, StatisticEnum graphicType, String yName, List<DataEntry> valueList){
        this.crackStat = crackStat;
        this.graphicType = graphicType;
        this.title = title;
        this.yName = yName;
        this.statisticList = valueList;

    }


    /**
     * Sets only the kol statistics, chart kind and current tool; title and entries stay null until
     * they are set.
     */
    public StatisticPage(List<ToolKolStatisticItem> kolStat, StatisticEnum graphicType, ToolModelView currentTool){
        this.kolStat = kolStat;
        this.graphicType = graphicType;
        this.currentTool = currentTool;

    }


    /**
     * Suits the pie chart, which reads the entries, the title and the legend.
     */
    public StatisticPage(List<DataEntry> statisticList, String title,String legend, StatisticEnum graphicType){
        this.title = title;
        this.statisticList = statisticList;
        this.graphicType = graphicType;
        this.legend = legend;
    }


    /**
     * Adds kolStat to the previous constructor's fields, giving getCircularGaugeChart its items
     * together with the entries and title it also reads.
     */
    public StatisticPage(List<DataEntry> statisticList, String title,String legend, StatisticEnum graphicType, List<ToolKolStatisticItem> kolStat){
        this.title = title;
        this.statisticList = statisticList;
        this.graphicType = graphicType;
        this.legend = legend;
        this.kolStat = kolStat;
    }


    public List<ToolCrackStatistics> getCrackStat(){
        return this.crackStat;
    }

    public void setCrackStat(List<ToolCrackStatistics> crackStat){
        this.crackStat = crackStat;
    }


    public ToolModelView getCurrentTool(){
        return currentTool;
    }

    public void setCurrentTool(ToolModelView currentTool){
        this.currentTool = currentTool;
    }




    public StatisticEnum getGraphicType(){
        return graphicType;
    }

    public void setGraphicType(StatisticEnum graphicType){
        this.graphicType = graphicType;
    }


    public List<DataEntry> getStatisticList(){
        return statisticList;
    }

    public String getTitle(){
        return title;
    }

    public void setTitle(String title){
        this.title = title;
    }


    public String getLegend() {
        return legend;
    }


    public void setLegend(String legend) {
        this.legend = legend;
    }


    /**
     * Replaces the data entries, which every chart method in StatisticChartComposer reads.
     */
    public void setListDetails(List<DataEntry> list) {
        this.statisticList = list;
    }


    public List<ToolKolStatisticItem> getKolStat(){
        return this.kolStat;
    }

    public void setKolStat(List<ToolKolStatisticItem> kolStat){
        this.kolStat = kolStat;
    }

    public String getyName() {
        return yName;
    }

    public void setyName(String yName) {
        this.yName = yName;
    }

    public String getxName() {
        return xName;
    }

    public void setxName(String xName) {
        this.xName = xName;
    }



    /**
     * Returns the title, which is null for pages built with the kol-statistics-and-tool
     * constructor until setTitle runs.
     */
    @Override
    public String toString() {
        return this.title;
    }
}
