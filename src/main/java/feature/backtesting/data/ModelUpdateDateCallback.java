package feature.backtesting.data;

import java.util.Date;

import jutils.async.AsyncCallback;

/**
 * Writes the dates of an updated model once its next sync date is known.
 */
class ModelUpdateDateCallback implements AsyncCallback<Date> {
    final ModelUpdateTask owner;

    ModelUpdateDateCallback(ModelUpdateTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Date nextSyncDate) {
        ModelUpdateTask.reportDate(owner, nextSyncDate);
    }

    @Override
    public void onFailure(Throwable error) {
        ModelUpdateTask.onFailure(owner, error);
    }
}
