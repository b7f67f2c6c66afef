/*
 * Ignores every spread request, so the callback passed to requestSpread is never invoked.
 */
package feature.spreadscanner;

import jalrotor.models.Callback;

import jfix.MarginWhatIfAnswer;

final class SpreadScannerNoOpWhatIfRequester extends SpreadScannerWhatIfRequester
{
	@Override
	public void requestSpread(SpreadRequest request, Callback<MarginWhatIfAnswer> callback )
	{

	}
}
