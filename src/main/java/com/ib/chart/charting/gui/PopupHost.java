package com.ib.chart.charting.gui;

/**
 * A component that opens a popup of a chart: a press on it leaves the popup open, as the
 * component itself shows or hides it.
 */
public interface PopupHost {
}
