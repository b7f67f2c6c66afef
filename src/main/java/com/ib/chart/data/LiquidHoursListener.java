/*
 * Handles liquid-hours callbacks for a ChartDataFeed, reporting each arrival or absence to the
 * event sink and, on arrival, refreshing the feed only when an update was pending.
 */
package com.ib.chart.data;

import solleza.ChartEventType;
import solleza.EventSink;

import cybezo.data.LiquidHours;
import cybezo.data.LiquidHoursCallback;

class LiquidHoursListener implements LiquidHoursCallback {
	final EventSink eventSink;
	final ChartDataFeed owner;
	
	LiquidHoursListener( final ChartDataFeed owner, final EventSink eventSink) {
		this.owner = owner;
		this.eventSink = eventSink;
	}
	
	@Override public void onLiquidHours( final LiquidHours hours) {
		eventSink.eventReceived( ChartEventType.LIQUID_HOURS);
		// Proceed only if an update was pending; the flag is cleared atomically
		if (!ChartDataFeed.needsUpdate( owner).getAndSet( false)) return;
		
		// update runs before notifyUpdated, so the notification comes after the refresh.
		ChartDataFeed.update( owner);
		owner.notifyUpdated();
	}
	
	@Override public void onLiquidHoursUnavailable() {
		eventSink.eventMissing( ChartEventType.LIQUID_HOURS);
	}
}
