package feature.backtesting.data;

import java.util.Date;

import jutils.async.AsyncCallback;

/**
 * Goes on with the creation of a model once its first sync date is known.
 */
class DateCallback implements AsyncCallback<Date> {
    final ModelCreationTask owner;

    DateCallback(ModelCreationTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Date nextSyncDate) {
        ModelCreationTask.continueWithDate(owner, nextSyncDate);
    }

    @Override
    public void onFailure(Throwable error) {
        ModelCreationTask.failWith(owner, error);
    }
}
