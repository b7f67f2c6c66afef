package pelbetec.privatehk;

import feature.derivatives.DerivativeCallback;
import feature.derivatives.DerivativeFilter;
import feature.derivatives.DerivativesService;
import feature.derivatives.ExpiryRange;
import feature.derivatives.StrikePriceRange;

import jfix.InstrumentDetails;

class DerivativeRequestCallback implements DerivativeCallback {
    final SimulationMgr.TimeDerivativesRequest owner;
    final long startTime;
    final DerivativeFilter[] filters;

    DerivativeRequestCallback(final SimulationMgr.TimeDerivativesRequest action, final long start,
                              final DerivativeFilter[] f) {
        owner = action;
        startTime = start;
        filters = f;
    }

    public void onError(String message) {
    }


    public void onReady(DerivativesService service) {
        // Milliseconds from the request start until the service is ready.
        owner.logger().
        log("Duration1 : " + (System.currentTimeMillis() - startTime));
        // Requests options for one fixed expiry with strikes from 0 up to Integer.MAX_VALUE, so no
        // strike is filtered out.
        service.
        requestByType(InstrumentDetails.OPTION,
                      new ExpiryRange("20140516", "20140516"),
                      new StrikePriceRange(0.0D, 2147483647D),
                      new DerivativeTimingCallback(this), filters);
    }
}
