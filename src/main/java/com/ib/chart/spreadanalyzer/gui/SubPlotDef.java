package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.charting.plot.TargetPriceMarker;

import feature.spreadanalyzer.SpreadAnalyzerDualExpiryContent;

import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Describes a sub-plot of the SpreadAnalyzerPanel chart: its graphs, the sub-plot and its target price marker elements.
 */
public class SubPlotDef {
    private final SortedMap<SubPlotGUIDef.GraphDef, Integer> graphs;
    private SpreadAnalyzerDualExpiryContent.SubPlot subPlot;
    private Set<TargetPriceMarker.Element> markers;

    /**
     * Values come back in GraphDef key order.
     */
    public Iterable<Integer> getValues() {
        return graphs.values();
    }

    public SortedMap<SubPlotGUIDef.GraphDef, Integer> getGraphs() {
        return graphs;
    }

    /**
     * The set passed to the constructor is returned as is. Changes through it affect this
     * definition.
     */
    @SuppressWarnings("ReturnOfCollectionOrArrayField")
    public Set<TargetPriceMarker.Element> getMarkers() {
        return markers;
    }

    public SpreadAnalyzerDualExpiryContent.SubPlot getSubPlot() {
        return subPlot;
    }

    /**
     * Throws NullPointerException when the sub-plot is null.
     */
    public int getSubPlotOrdinal() {
        return subPlot.ordinal();
    }

    /** The indices of the sub-plot's datasets, in GraphDef order. */
    public Iterable<Integer> datasetIndices() {
        return getValues();
    }

    /** The target price marker elements that the sub-plot draws, the same as getMarkers. */
    public Set<TargetPriceMarker.Element> settings() {
        return getMarkers();
    }

    /** The graphs of the sub-plot by definition, the same as getGraphs. */
    public SortedMap<SubPlotGUIDef.GraphDef, Integer> graphDatasets() {
        return getGraphs();
    }

    /** Where the sub-plot stands in the chart, the same as getSubPlot. */
    public SpreadAnalyzerDualExpiryContent.SubPlot position() {
        return getSubPlot();
    }

    /** The index of the sub-plot in its combined plot, the same as getSubPlotOrdinal. */
    public int index() {
        return getSubPlotOrdinal();
    }

    /**
     * Graphs are held in a TreeMap, so GraphDef keys must be comparable. For duplicate keys the
     * later entry wins.
     */
    public SubPlotDef(
            SpreadAnalyzerDualExpiryContent.SubPlot subPlot_,
            Set<TargetPriceMarker.Element> markers_,
            Map.Entry<SubPlotGUIDef.GraphDef, Integer>... gValues) {

        super();
        graphs = new TreeMap<>();
        for (Map.Entry<SubPlotGUIDef.GraphDef, Integer> gValue : gValues) {
            graphs.put(gValue.getKey(), gValue.getValue());
        }
        this.subPlot = subPlot_;
        this.markers = markers_;
    }
}
