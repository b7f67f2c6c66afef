/*
 * Callback for an on-demand VaR run: a report on success, a message on error.
 */
package com.ib.risknav.var;

import com.ib.jolt.util.DontObfuscate;

@DontObfuscate
public interface OnDemandVARCallbackIf {

	public void onVarSuccess(OnDemandVarReport report);

	public void onVarError(String errorMessage);

}
