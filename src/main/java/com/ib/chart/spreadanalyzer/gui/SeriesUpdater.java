package com.ib.chart.spreadanalyzer.gui;

import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

//---------------------------------------------------------------------
class SeriesUpdater implements Runnable { final boolean clearFirst; final XYSeriesCollection collection; final XYSeries series;final BaseSpreadChart chart;  SeriesUpdater(BaseSpreadChart chart, boolean clearFirst, XYSeriesCollection collection, XYSeries series) { this.chart = chart; this.clearFirst = clearFirst; this.collection = collection; this.series = series; } @Override public void run() { if (clearFirst) collection.removeAllSeries(); if (series == null) return; collection.addSeries(series); }}
