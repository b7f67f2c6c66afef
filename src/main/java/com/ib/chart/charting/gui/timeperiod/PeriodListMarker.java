/*
 * An empty package-private class that declares no fields or methods.
 */
package com.ib.chart.charting.gui.timeperiod;

class PeriodListMarker {
}
