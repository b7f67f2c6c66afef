package com.ib.chart.charting.axis;

/**
 * The model of the domain (time) axis of a chart panel.
 */
public abstract class DomainAxisModel {
}
