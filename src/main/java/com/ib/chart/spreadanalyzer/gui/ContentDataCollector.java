package com.ib.chart.spreadanalyzer.gui;

import feature.performance.portfolio.MarketDataSource;
import feature.spreadanalyzer.SpreadAnalyzerContent;

import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import jclient.MarketDataContract;

import jutils.ChartLogWriter;
import jutils.ChartLogger;

import trader.common.data.ContractListener;

//-------------------------------------------------------
class ContentDataCollector implements ContractListener { final SpreadAnalyzerContent content;final BaseSpreadChart analyzer;final Set pending;final AtomicInteger counter;final MarketDataSource portfolio;final ChartLogWriter.DebugArea debugArea;final SpreadDataLoader loader;  ContentDataCollector(SpreadDataLoader loader, SpreadAnalyzerContent content, BaseSpreadChart analyzer, Set pending, AtomicInteger counter, MarketDataSource portfolio, ChartLogWriter.DebugArea debugArea) { this.loader = loader; this.content = content; this.analyzer = analyzer; this.pending = pending; this.counter = counter; this.portfolio = portfolio; this.debugArea = debugArea; } @Override public void onContract(MarketDataContract contract) { if( !content.accepts( contract)) return; analyzer.getContractTracker().add( contract); pending.add( contract); int cnt = counter.incrementAndGet(); if( cnt != content.getContractCount()) return; SpreadDataLoader.requestData(
                        loader, content, pending, analyzer, portfolio); } @Override public void onFailure(String debugInfo) { ChartLogger.log( debugArea, Level.WARNING, "Couldn't aquire ec information for one of the contents in SpreadAnalyzer:  debugInfo: ", debugInfo); } }
