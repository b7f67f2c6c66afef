/*
 * Decides, for one spread-analyzer content, whether a new contract selection needs a market-data
 * prompt or a plain data refresh. The decision is made while holding the chart's lock. The prompt
 * is shown inside that lock, with a DialogContext carrying this handler and the chosen contract. A
 * refresh through SpreadDataLoader runs only after the lock is released.
 */
package com.ib.chart.spreadanalyzer.gui;

import feature.mdbuttons.MarketDataPrompt;
import feature.spreadanalyzer.ContractSelection;
import feature.spreadanalyzer.SpreadAnalyzerContent;

import java.util.Iterator;
import java.util.Set;

import jalrotor.models.Callback;

import jclient.MarketDataContract;
import jclient.PriceSnapshot;
import jclient.record.KeepAlivePreference;

//---------------------------------------------------------------------
class ContentSelectionHandler implements Callback<ContractSelection> { final BaseSpreadChart analyzer;
    /**
     * Compared by identity with the chart's current content, so a selection that arrives after the
     * content was replaced never prompts and ends in a refresh.
     */
    final SpreadAnalyzerContent content;
    /**
     * The loop stops at the first resolved contract whose snapshot requires a prompt, so
     * selectedExpiry is that contract; e.g. for A (no prompt), B (prompt), C, the prompt is for B
     * and C is never read.
     */
    final Set pending; final SpreadDataLoader loader;  ContentSelectionHandler(SpreadDataLoader loader, BaseSpreadChart analyzer, SpreadAnalyzerContent content, Set pending) { this.loader = loader; this.analyzer = analyzer; this.content = content; this.pending = pending; } @Override public void execute( ContractSelection selection) { boolean acceptChange = false; boolean reload = false; MarketDataContract selectedExpiry = null; synchronized( analyzer) { if (analyzer.isClosed()) { return; } for( Iterator iter = selection.getContracts().iterator(); !acceptChange && iter.hasNext(); ) { selectedExpiry = (MarketDataContract)iter.next(); if( !MarketDataContract.isUnresolved( selectedExpiry)) { if( content != analyzer.getContent()) continue; acceptChange |= MarketDataPrompt.isRequired( selectedExpiry.getMarketData().getSnapshot( KeepAlivePreference.AS_IS)); } } if( !acceptChange || selectedExpiry == null) { reload = true; } else { MarketDataContract exp = selectedExpiry; PriceSnapshot ctr = selectedExpiry.getMarketData().getSnapshot( KeepAlivePreference.AS_IS); analyzer.showPrompt( new DialogContext( this, exp), !ctr.isLive(), selectedExpiry); } } if( !reload) return; SpreadDataLoader.refresh( loader, content, pending, analyzer); } }
