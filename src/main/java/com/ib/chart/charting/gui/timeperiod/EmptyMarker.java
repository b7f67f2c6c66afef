/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.ib.chart.charting.gui.timeperiod;

class EmptyMarker {

}
