package com.ib.risknav.odm.briefmargin;

import com.ib.jolt.util.DontObfuscate;

/**
 * Receives the result of an on-demand brief margin request, either a report or an error message.
 */
@DontObfuscate
public interface BriefMarginCallbackIf {

	public void onBriefMarginSuccess(BriefMarginReport briefMarginReport);

	public void onBriefMarginError(String errorMessage);

}
