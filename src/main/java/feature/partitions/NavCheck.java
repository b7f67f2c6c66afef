package feature.partitions;

import jutils.ErrorLog;
import jutils.async.AsyncCallback;
import jutils.async.AsyncListener;

/**
 * Passes a NAV on to its listener; a missing or zero NAV reaches it as an
 * {@link InvalidValueException}.
 */
final class NavCheck implements AsyncCallback<Double> {

    private final AsyncListener<Double> target;

    NavCheck(AsyncListener<Double> target) {
        this.target = target;
    }

    @Override
    public void onResult(Double nav) {
        if (nav == null || !ErrorLog.isValid(nav.doubleValue()) || nav.doubleValue() == 0) {
            target.onError(new InvalidValueException("NAV is missing or zero: " + nav));
        } else {
            target.onResult(nav);
        }
    }

    @Override
    public void onError(Throwable error) {
        target.onError(error);
    }
}
