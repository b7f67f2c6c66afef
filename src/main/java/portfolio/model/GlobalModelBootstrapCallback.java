/*
 * Continues a model bootstrap once global model data arrives. It stops at once if the request was
 * cancelled. It fails the bootstrap for the accounts when the data is missing, the nlv is not
 * positive, or the ideal model cannot be created. Otherwise it applies the snapshot, requests the
 * ideal model, and subscribes for its result while a 300-second timeout runs. The timeout task and
 * the result subscriber share one AtomicBoolean.
 */
package portfolio.model;

import jalrotor.models.Callback;

import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

class GlobalModelBootstrapCallback implements Callback<GlobalModelData> {

  final ValuationService request;
  final String                model;
  final List             accounts;
  final ModelBootstrap    owner;

  GlobalModelBootstrapCallback(ModelBootstrap owner, ValuationService request, String modelCode, List accounts) {
    super();
    this.owner = owner;
    this.request = request;
    this.model = modelCode;
    this.accounts = accounts;
  }

  @Override
  public void execute(GlobalModelData v) {

    if (ModelBootstrap.isCancelled(owner, request))
      return;

    if (v == null) {
      ModelBootstrap.log("Unable to obtain global model data model=%s", new Object[] { model });
      ModelBootstrap.fail(owner, accounts, request, model);
      if (!Builder.flag)
        return;
    }

    // Written as not (nlv <= 0), so a zero nlv fails like a negative one, while a NaN nlv takes
    // the snapshot branch.
    if (!(v.getNlv() <= 0)) {
      ModelBootstrap.applySnapshot(v.getSnapshot());
    } else {
      ModelBootstrap.log("Unable to bootstrap since global model has negative nlv model=%s nlv=%s",
          new Object[] { model, v.getNlv() });
      ModelBootstrap.fail(owner, accounts, request, model);
      if (!Builder.flag)
        return;
    }

    // The ideal model is only created after the snapshot has been applied; a false return fails
    // the whole bootstrap for all the accounts.
    boolean created = ModelBootstrap.getContext().getModelService().getIdealModels().create(model);
    if (!created) {
      ModelBootstrap.log("Unable to submit idealModel create request model=%s", new Object[] { model });
      ModelBootstrap.fail(owner, accounts, request, model);
      if (!Builder.flag)
        return;
    }

    // The same flag goes to both the timeout task and the result subscriber, and the subscriber
    // also receives the future of the 300-second timeout.
    final AtomicBoolean called = new AtomicBoolean(false);
    final ScheduledFuture timeout = ModelBootstrap.getContext().getExecutors().getScheduler().schedule(
        new BootstrapTimeout(this, called), 300, TimeUnit.SECONDS);
    ModelBootstrap.getContext().getModelService().getIdealModels().subscribe(model,
        new BootstrapResult(this, called, timeout, v));
  }
}
