package portfolio.model;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fails the bootstrap of an ideal model that was not populated in time, unless its result came
 * first.
 */
class BootstrapTimeout implements Runnable {
    final GlobalModelBootstrapCallback bootstrap;
    final AtomicBoolean called;

    BootstrapTimeout(GlobalModelBootstrapCallback bootstrap, AtomicBoolean called) {
        this.bootstrap = bootstrap;
        this.called = called;
    }

    @Override
    public void run() {
        if (!called.compareAndSet(false, true)) {
            return;
        }
        ModelBootstrap.log("Timed out waiting for idealModel model=%s", new Object[] { bootstrap.model });
        ModelBootstrap.fail(bootstrap.owner, bootstrap.accounts, bootstrap.request, bootstrap.model);
    }
}
