package com.ib.chart.charting.gui.timeperiod;

/**
 * This interface is only for marking purpose.
 */
interface EntryMarker { }
