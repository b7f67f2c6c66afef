/*
 * Adapts an asynchronous date lookup to a ModelSyncTask: success passes the fetched date and the
 * date captured at construction to runSync, and failure passes the error on.
 */
package feature.backtesting.data;

import java.util.Date;

import jutils.async.AsyncCallback;

class ModelSyncDateCallback implements AsyncCallback<Date> {
  final Date date;
  final ModelSyncTask owner;

  ModelSyncDateCallback(ModelSyncTask owner, Date date) {
    this.owner = owner;
    this.date = date;
  }

  @Override
  public void onSuccess(Date results) {
    ModelSyncTask.runSync(this.owner, results, this.date);
  }

  @Override
  public void onFailure(Throwable error) {
    ModelSyncTask.onFailure(this.owner, error);
  }
}
