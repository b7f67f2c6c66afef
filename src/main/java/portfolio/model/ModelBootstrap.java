package portfolio.model;

import java.util.List;
import java.util.Map;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;

import jclient.AccountAmountMap;
import jclient.AppContext;

import jutils.ErrorLog;

/**
 * Bootstraps the ideal model of a global model: it values the model in its accounts, and once the
 * model has a positive value creates its ideal model and waits, up to five minutes, until it is
 * populated. A newer start cancels the one before. The listener hears how it ended.
 */
class ModelBootstrap {
    private final Callback<IdealModelsManager.BootstrapResult> m_listener;
    private ValuationService m_request;

    ModelBootstrap(Callback<IdealModelsManager.BootstrapResult> listener) {
        m_listener = listener;
    }

    /** Values the model in the accounts and bootstraps its ideal model. */
    void start(final String model, final List<String> accounts) {
        AppContext context = getContext();
        final ValuationService request = new ValuationService(context.getUser().getUserId(), context.getUser().getSessionId());
        synchronized (this) {
            m_request = request;
        }
        log("bootstrapping %s for %s", new Object[] { model, accounts });
        request.requestValuation(model, new Callback<AccountAmountMap>() {
            @Override
            public void execute(AccountAmountMap values) {
                new GlobalModelBootstrapCallback(ModelBootstrap.this, request, model, accounts).execute(values == null ? null : new GlobalModelData(values));
            }
        });
    }

    /** Stops waiting for the bootstrap under way; its results are dropped. */
    synchronized void cancel() {
        m_request = null;
    }

    private void finish(ValuationService request, IdealModelsManager.BootstrapResult result) {
        synchronized (this) {
            if (m_request != request) {
                return;
            }
            m_request = null;
        }
        m_listener.execute(result);
    }

    static AppContext getContext() {
        return AppContext.getInstance();
    }

    static void log(String format, Object[] args) {
        ErrorLog.log("ModelBootstrap " + String.format(format, args));
    }

    /** A request is cancelled once a newer one started, the bootstrap ended or its service expired. */
    static boolean isCancelled(ModelBootstrap bootstrap, ValuationService request) {
        synchronized (bootstrap) {
            return bootstrap.m_request != request || ValuationService.isExpired(request);
        }
    }

    static void fail(ModelBootstrap bootstrap, List accounts, ValuationService request, String model) {
        log("bootstrap of %s failed for %s", new Object[] { model, accounts });
        bootstrap.finish(request, IdealModelsManager.BootstrapResult.CalculationError);
    }

    static void succeed(ModelBootstrap bootstrap, ValuationService request, String model) {
        log("bootstrapped %s", new Object[] { model });
        bootstrap.finish(request, IdealModelsManager.BootstrapResult.OK);
    }

    /** Notes the value of the global model in each of its accounts. */
    static void applySnapshot(AccountAmountMap snapshot) {
        for (Map.Entry<AccountSpec, Double> value : snapshot.entrySet()) {
            log("value of %s in the global model: %s", new Object[] { value.getKey(), value.getValue() });
        }
    }
}
