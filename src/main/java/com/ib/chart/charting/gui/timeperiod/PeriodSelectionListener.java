/*
 * An empty package-private interface that declares no methods at all.
 */
package com.ib.chart.charting.gui.timeperiod;

interface PeriodSelectionListener {
}
