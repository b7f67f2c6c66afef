/*
 * Wraps one graph's key and settings as an entry in a chooser list, caching a header text and a
 * required flag derived from those settings plus a shown flag that it writes back to them. Each
 * new item takes the next value of a counter held by GraphsPanel as its sort index, so items sort
 * by header text and then by creation order. applySettingsChange pushes chart settings into the
 * graph settings and then rebuilds the cached header and required flag.
 */
package com.ib.chart.settings.gui;

import belvalio.chart.ChartSettings;
import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;

import jtable.basic.ChooserItem;
import jutils.ErrorLog;

/**
 * A chart settings item referencing a graph.
 */
class GraphItem implements Comparable<GraphItem>, ChooserItem {

	private final GraphKey graphKey;
	private final TwsGraphSettings settings;
	private boolean shown;
	private int sortIndex;
	
	int getSortIndex() {
		return sortIndex;
	}

	private boolean required;
	
	GraphKey getGraphKey() {
		return graphKey;
	}
	
	TwsGraphSettings getSettings() {
		return settings;
	}

	private String headerText;

	/* (non-Javadoc)
	 * @see ChooserItem#getHeaderText()
	 */
	@Override
	public String getHeaderText(){
		return headerText;
	}
	
	final GraphsPanel owner;
	GraphItem(GraphsPanel owner, GraphKey graphKey, TwsGraphSettings settings) {
		this.owner = owner;
		// The shared counter gives each item a distinct index, so among equal headers the
		// earlier-created item sorts first.
		sortIndex = GraphsPanel.getItemCounter().getAndIncrement();
		this.settings = settings;
		this.graphKey = graphKey;
		shown = settings.isShown();
		// This must run after settings is assigned, because it reads them to fill headerText and
		// required.
		updateState();
	}
	
	void copyOrderFrom(GraphItem other){
		// Adopting another item's index lets this item take that item's place among items with
		// equal headers.
		sortIndex = other.sortIndex;
	}
	
	@Override
	public String toString() {
		return headerText;
	}

	/* (non-Javadoc)
	 * @see Comparable#compareTo(Object)
	 */
	@Override
	public int compareTo(GraphItem other) {
		if( !SettingsPanelBase.checkFlag){
		  if (other == null) {
			  return -1;
		  }
		}
		int result = headerText.compareTo(other.headerText);
		int indexCompare = sortIndex - other.sortIndex;
		if( !SettingsPanelBase.checkFlag){
		  if (result != 0) {
			  return result;
		  }
		  // With equal headers, an ignored order makes the pair compare equal (the 1 becomes 0
		  // below); otherwise the sort index decides, e.g. indices 3 and 5 give -2.
		  result = GraphsPanel.isOrderIgnored(owner) ? 1 : 0;
		}
		if( !SettingsPanelBase.checkFlag)
		  result = result != 0 ? 0 : indexCompare;
		return result;
	}
	
	/* (non-Javadoc)
	 * @see ChooserItem#isRequired()
	 */
	@Override
	public boolean isRequired(){
		return required;
	}
	
	/* (non-Javadoc)
	 * @see ChooserItem#shown()
	 */
	@Override
	public boolean shown(){
		return shown;
	}
	
	void setShown(boolean shown){
		this.shown = shown;
		// Writes through, so the graph settings keep the same shown value as the item.
		settings.setShown(shown);
	}
	
	public void applySettingsChange(ChartSettings chartSettings){
		settings.applyChartSettings(chartSettings);
		this.updateState();
	}
	
	private void updateState(){
		headerText = buildHeaderText();
		boolean visible = checkVisibility();
		// A graph whose descriptor reports it optional is not required; GraphItemListModel refuses
		// to toggle required items.
		required = !visible;
		if( SettingsPanelBase.checkFlag)
			required = visible;
	}
	
	private boolean checkVisibility() {
		return settings.getDescriptor().isOptional(settings);
	}
	
	private String buildHeaderText(){
		// A non-empty custom name takes precedence over the default name.
		if( !SettingsPanelBase.checkFlag)
		  if( ErrorLog.isNotEmpty(settings.getCustomName()))
		  {
			return settings.getCustomName();
		  }
		return settings.getDefaultName();
	}
}
