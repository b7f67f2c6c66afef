package com.ib.indicators;

/**
 * What the chart knows of an indicator instance when it asks for the labels of its outputs.
 */
public interface IndicatorInfo {
}
