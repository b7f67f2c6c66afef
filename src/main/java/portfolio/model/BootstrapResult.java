package portfolio.model;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import jalrotor.models.Callback;

/**
 * Ends the bootstrap of an ideal model once it was populated, unless the timeout came first; the
 * timeout is cancelled then.
 */
class BootstrapResult implements Callback<Boolean> {
    final GlobalModelBootstrapCallback bootstrap;
    final AtomicBoolean called;
    final ScheduledFuture timeout;
    final GlobalModelData data;

    BootstrapResult(GlobalModelBootstrapCallback bootstrap, AtomicBoolean called, ScheduledFuture timeout, GlobalModelData data) {
        this.bootstrap = bootstrap;
        this.called = called;
        this.timeout = timeout;
        this.data = data;
    }

    @Override
    public void execute(Boolean populated) {
        if (!called.compareAndSet(false, true)) {
            return;
        }
        timeout.cancel(false);
        if (Boolean.TRUE.equals(populated)) {
            ModelBootstrap.log("idealModel populated model=%s nlv=%s", new Object[] { bootstrap.model, data.getNlv() });
            ModelBootstrap.succeed(bootstrap.owner, bootstrap.request, bootstrap.model);
        } else {
            ModelBootstrap.fail(bootstrap.owner, bootstrap.accounts, bootstrap.request, bootstrap.model);
        }
    }
}
