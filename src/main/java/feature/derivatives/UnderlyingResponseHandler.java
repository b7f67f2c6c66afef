/*
 * Takes the response of an underlying lookup and continues the derivative request with a key built
 * from the first returned definition; an empty response is reported as an error.
 */
package feature.derivatives;

import jclient.ProcessCallback;

import elrelin.ProcessEvent;
import elrelin.SecDef;

class UnderlyingResponseHandler implements ProcessCallback {
	final DerivativesRequestHandle callback;
	final DerivativeCallback reporter;
	final DerivativeDispatcher feature;

	UnderlyingResponseHandler(DerivativeDispatcher feature, DerivativeCallback reporter, DerivativesRequestHandle callback) {
		this.feature = feature;
		this.reporter = reporter;
		this.callback = callback;
	}

	@Override
	public void process(ProcessEvent event) {
		if (event.getResults().isEmpty()) {
			reporter.onError("No Underlying found");
		} else {
			// Any later definitions in the response are ignored; only the first one is used.
			final SecDef secDef = event.getResults().get(0);
			DerivativeDispatcher.requestDerivatives(feature, InstrumentKey.fromRecord(secDef),
					reporter, callback);
		}
	}
}
