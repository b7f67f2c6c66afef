package com.ib.risknav.pfanalytics;

import com.ib.jolt.util.DontObfuscate;

/**
 * A period that a portfolio analytics request covers; sent in the period parameter.
 */
@DontObfuscate
public enum PeriodType {
}
