package feature.backtesting.data;

import jutils.async.AsyncCall;
import jutils.async.AsyncCallback;
import jutils.async.ResultListener;

/**
 * The outcome of settling a template whose name another stored template holds: true once the
 * template is stored, false when the user cancels.
 */
public class ConflictResolution extends AsyncCall<Boolean> {

    /**
     * The listener hears the outcome, at once when it is known already.
     */
    public ConflictResolution then(final ResultListener<Boolean> listener) {
        addCallback(new AsyncCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable error) {
                listener.onFailure(error);
            }
        });
        return this;
    }
}
