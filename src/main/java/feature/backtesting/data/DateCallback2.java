package feature.backtesting.data;

import java.util.Date;

import jutils.async.AsyncCallback;

/**
 * Writes the dates of an updated model once its next sync date is known.
 */
class DateCallback2 implements AsyncCallback<Date> {
    final ModelUpdateTask owner;

    DateCallback2(ModelUpdateTask owner) {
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
