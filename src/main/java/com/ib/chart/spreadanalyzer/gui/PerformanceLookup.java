package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.spreadanalyzer.business.ExpiryRef;

import feature.performance.PerformanceData;
import feature.performance.portfolio.PerformanceProvider;

import java.util.Map;

import jclient.MarketDataContract;

//---------------------------------------------------------------------
class PerformanceLookup implements PerformanceProvider { final Map items; final ExpiryRef key;final SpreadAnalyzerPanel panel;  PerformanceLookup(SpreadAnalyzerPanel panel, Map items, ExpiryRef key) { this.panel = panel; this.items = items; this.key = key; } @Override public boolean isAvailable() { return !items.isEmpty() && getPerformance() != null; } @Override public PerformanceData getPerformance() { return (PerformanceData)items.get(key); } @Override public MarketDataContract getContract() { return SpreadAnalyzerPanel.getModel(panel).getContract(); }}
