package com.ib.chart.spreadanalyzer.gui;

import feature.spreadanalyzer.SpreadAnalyzerContent;
import feature.spreadanalyzer.SpreadAnalyzerContentMulti;

import jalrotor.models.Callback;

//----------------------------------
final class DataTypeSelector implements Callback<SpreadAnalyzerContent.DataType> { final ChartHolder holder;  DataTypeSelector(ChartHolder ch) { holder = ch; } @Override public void execute( SpreadAnalyzerContent.DataType type) { SpreadAnalyzerContentMulti cm = holder.getContent().asMulti(); cm.setDataType( type); holder.setContent( cm); }}
