package com.ib.risknav.pfanalytics;

import com.ib.jolt.util.DontObfuscate;

/**
 * How the P&L of a portfolio analytics request is calculated; sent as the pnlcalc parameter.
 */
@DontObfuscate
public enum PnlCalculationMethod {
}
