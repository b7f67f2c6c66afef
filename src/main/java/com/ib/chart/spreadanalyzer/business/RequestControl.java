package com.ib.chart.spreadanalyzer.business;

import psagg.PricescanControlIf;

/**
 * Keeps the control of each running price scan, so that the scan of a request can be cancelled.
 */
public interface RequestControl {
    void setControl(ExpiryRef request, PricescanControlIf control);
}
