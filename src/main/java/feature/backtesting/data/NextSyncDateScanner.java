/*
 * Scans for the contract marked as the next sync date and parses its text with the shared date
 * format. The raw text, the parsed date and any parse error are kept in fields across onResponse
 * calls. The outcome is reported once through the callback on completion or error, and the
 * subscription is then destroyed.
 */
package feature.backtesting.data;

import java.util.Date;

import belvalio.ScannerContent;

import jutils.ErrorLog;
import jutils.async.AsyncCallback;

import scanner.Contract;
import scanner.Contracts;
import scanner.ScanCompletion;
import scanner.ScanResponse;
import scanner.ScanSubscription;

class NextSyncDateScanner extends ScanSubscription {
  private String nextSyncValue = null;
  private Date nextSyncDate = null;
  private String parseError = null;
  final BacktestingToolDataManager owner;
  final AsyncCallback callback;

  NextSyncDateScanner(BacktestingToolDataManager owner, ScannerContent scan, AsyncCallback callback) {
    super(scan);
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onComplete(ScanCompletion contract) {
    super.onComplete(contract);
    // A date parsed in any earlier response counts as success, even if a later parse failed.
    if(this.nextSyncDate != null) {
      this.callback.onSuccess(this.nextSyncDate);
      this.destroy();
    } else {
      this.callback.onFailure(new Throwable("Unable to get next sync date: " + this.parseError));
      this.destroy();
    }

  }

  @Override
  public Contracts onResponse(ScanResponse response) {
    Contracts contracts = super.onResponse(response);
    // Here true means there are contracts to search, not that something went wrong.
    boolean error = contracts != null && contracts.size() > 0;
    if(error) {
      // The first matching contract in a response wins; a later response can overwrite the stored
      // text.
      for (Contract c : contracts) {
        boolean matches = BacktestingSubscriptions.isNextSyncDate(c);
        if(matches) {
          this.nextSyncValue = c.getText();
          break;
        }
      }
    }

    // Tested against the stored text, so a value found in an earlier response is parsed again on
    // each response.
    error = ErrorLog.hasText(this.nextSyncValue);
    if(error) {
      try {
        // the shared date format is not thread-safe
        synchronized(BacktestingToolDataManager.getDateFormat()) {
          this.nextSyncDate = BacktestingToolDataManager.getDateFormat().parse(this.nextSyncValue);
        }
      } catch (Exception e) {
        // nextSyncDate keeps its previous value, null if nothing parsed yet, and this message ends
        // up in onComplete's failure text.
        this.parseError = "Unable to parse next sync date from " + this.nextSyncValue + ": " + e.getMessage();
      }
    }

    return contracts;
  }

  @Override
  public void onError(String response) {
    super.onError(response);
    this.callback.onFailure(new Throwable("Unable to get next sync date: " + response));
    this.destroy();
  }
}
