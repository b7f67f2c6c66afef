package portfolio.model;

import java.util.ArrayList;
import java.util.List;

import jalrotor.models.Callback;

import jclient.AppContext;

import jfix.FixDimensionRequest.RequestType;
import jfix.PositionTransfer;
import jfix.TransferOrder;

/**
 * Sets up (bootstraps) the ideal model that a currency source funds: the source's positions become
 * the transfers of a plan, which are submitted once the session may send transfers; the model
 * counts as populated when nothing is left to transfer or the transfers went ahead. The listener
 * hears once how the bootstrap ended.
 */
class ModelBootstrapper {
    private final CurrencySource m_source;
    private final Callback<IdealModelsManager.BootstrapResult> m_listener;
    private IdealModelsManager.IdealState m_state = IdealModelsManager.IdealState.EMPTY;
    private boolean m_finished;

    ModelBootstrapper(CurrencySource source, Callback<IdealModelsManager.BootstrapResult> listener) {
        m_source = source;
        m_listener = listener;
    }

    /** Asks the source for its positions and plans their transfers. */
    void start() {
        log("bootstrap of %s (%s)", m_source.getName(), m_source.isLive() ? "live" : "fixed");
        m_source.requestPositions(new Callback<List<PositionTransfer>>() {
            @Override
            public void execute(List<PositionTransfer> positions) {
                new PlansCallback(ModelBootstrapper.this).execute(plan(positions));
            }
        });
    }

    IdealModelsManager.IdealState getState() {
        return m_state;
    }

    /**
     * A cash transfer of the value of each position and amount that is not zero, in its currency,
     * from the source's model into the model it funds; null without positions.
     */
    private List<TransferOrder> plan(List<PositionTransfer> positions) {
        if (positions == null) {
            return null;
        }
        List<TransferOrder> plans = new ArrayList<TransferOrder>();
        for (PositionTransfer position : positions) {
            double value = position.getQuantity() * position.getPrice();
            if (value == 0 || position.getCurrency() == null) {
                continue;
            }
            plans.add(new TransferOrder(m_source.getName(), position.getToAccount(), position.getSourceStrategy(),
                    position.getCurrency(), value, -1));
        }
        return plans;
    }

    private void submit(final List<TransferOrder> plans) {
        log("submitting %s transfers of %s", plans.size(), m_source.getName());
        AppContext.getInstance().getModelServices().getTransferService().submit(new Callback<Boolean>() {
            @Override
            public void execute(Boolean sent) {
                if (Boolean.TRUE.equals(sent)) {
                    for (TransferOrder plan : plans) {
                        AppContext.getInstance().submitTransfer(plan);
                    }
                    updateState(ModelBootstrapper.this, RequestType.UPDATE_MODEL, IdealModelsManager.IdealState.POPULATED);
                } else {
                    finish(ModelBootstrapper.this, IdealModelsManager.BootstrapResult.CalculationError);
                }
            }
        }, new Callback<String>() {
            @Override
            public void execute(String error) {
                log("transfers of %s not sent: %s", m_source.getName(), error);
                finish(ModelBootstrapper.this, IdealModelsManager.BootstrapResult.CalculationError);
            }
        });
    }

    private void log(String format, Object... args) {
        ModelManager.log("ModelBootstrapper " + format, args);
    }

    static void submitPlans(ModelBootstrapper bootstrapper, List<TransferOrder> plans) {
        bootstrapper.submit(plans);
    }

    /** A created model starts empty; a populated one ends the bootstrap. */
    static void updateState(ModelBootstrapper bootstrapper, RequestType type, IdealModelsManager.IdealState state) {
        switch (RequestTypeOrdinalMap.requestTypeOrdinals[type.ordinal()]) {
            case 2:
            case 3:
                bootstrapper.m_state = state;
                bootstrapper.log("%s is %s after %s", bootstrapper.m_source.getName(), state, type);
                if (state == IdealModelsManager.IdealState.POPULATED) {
                    AppContext.getInstance().getModelService().getIdealModels().setPopulated(bootstrapper.m_source.getName());
                    finish(bootstrapper, IdealModelsManager.BootstrapResult.OK);
                }
                break;
            default:
                bootstrapper.log("ignored %s for %s", type, bootstrapper.m_source.getName());
                break;
        }
    }

    static void finish(ModelBootstrapper bootstrapper, IdealModelsManager.BootstrapResult result) {
        synchronized (bootstrapper) {
            if (bootstrapper.m_finished) {
                return;
            }
            bootstrapper.m_finished = true;
        }
        bootstrapper.log("bootstrap of %s ended: %s", bootstrapper.m_source.getName(), result);
        bootstrapper.m_listener.execute(result);
    }
}
