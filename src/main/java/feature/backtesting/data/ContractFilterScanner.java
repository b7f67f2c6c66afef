/*
 * Scan subscription that serves a strategy load task. Each response is passed on after a leading
 * header row is dropped. Completion and errors are each wrapped in a handler object and scheduled
 * on the owning tile model.
 */
package feature.backtesting.data;

import belvalio.ScannerContent;

import scanner.Contracts;
import scanner.ScanCompletion;
import scanner.ScanResponse;
import scanner.ScanSubscription;

class ContractFilterScanner extends ScanSubscription {
  final StrategyLoadTask parentModel;
  final BacktestingToolTemplate template;

  ContractFilterScanner(StrategyLoadTask configChoice, ScannerContent request, BacktestingToolTemplate template) {
    super(request);
    this.parentModel = configChoice;
    this.template = template;
  }

  @Override
  public void onComplete(ScanCompletion message) {
    super.onComplete(message);
    // The handler receives this scanner, so it can reach parentModel and template when it runs.
    this.parentModel.owner.model.schedule(new StrategyInvestmentsResultHandler(this, this.parentModel.owner.model, message));
  }

  @Override
  public Contracts onResponse(ScanResponse response) {
    Contracts contracts = super.onResponse(response);
    // Null or empty responses both yield null; only the first entry is tested as a header.
    // Example: [header, A, B] returns [A, B], while [A, B] is returned unchanged.
    if(contracts != null) {
      if(contracts.size() > 0) {
        if(BacktestingSubscriptions.isHeader(contracts.get(0))) {
          contracts.remove(0);
        }

        return contracts;
      }
    }

    return null;
  }

  @Override
  public void onError(String response) {
    super.onError(response);
    this.parentModel.owner.model.schedule(new StrategyInvestmentsErrorHandler(this, this.parentModel.owner.model, response));
  }
}
