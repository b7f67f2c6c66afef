package feature.optionselector;

import java.util.List;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.MarketDataContract;
import jclient.PriceCallback;
import jclient.record.QuoteRecord;
import jclient.SessionState;

import veldaren.wintab.ContractModel;
import veldaren.wintab.ModelEvent;
import veldaren.wintab.Toggleable;
import veldaren.wintab.WintabCallback;

import jutils.ErrorLog;
import jutils.ValueHolder;

/**
 * What an option selector shows: the options that it offers by strike, the one chosen, and the
 * model premium of the chosen option while the subscription is on.
 */
class OptionSelectorModel {
    /** Strikes closer than this are one strike. */
    private static final double STRIKE_TOLERANCE = 0.0001;
    private static final String STRIKE_KEY = "OptionSelector.strike";
    private static final String SUBSCRIBED_KEY = "OptionSelector.subscribed";

    private final OfferedOptions m_palette;
    private final SessionState m_sessionState;
    private final NavigableMap<Double, MarketDataContract> m_strikes = new TreeMap<Double, MarketDataContract>(new ToleranceComparator(this, STRIKE_TOLERANCE));
    private final Selection m_selection = new Selection();
    private final Subscription m_subscription = new Subscription();
    private final ValueHolder<Double> m_valueHolder = new ValueHolder<Double>();
    private final List<Runnable> m_changeTasks = new CopyOnWriteArrayList<Runnable>();
    private boolean m_dirty;

    OptionSelectorModel(OfferedOptions palette, SessionState sessionState) {
        m_palette = palette;
        m_sessionState = sessionState;
        for (MarketDataContract option : palette.getOptions()) {
            m_strikes.putIfAbsent(option.getStrike(), option);
        }
        m_subscription.m_enabled = !Boolean.FALSE.equals(sessionState.get(SUBSCRIBED_KEY));
        Object strike = sessionState.get(STRIKE_KEY);
        MarketDataContract chosen = strike instanceof Double ? m_strikes.get(strike) : null;
        if (chosen == null && !m_strikes.isEmpty()) {
            chosen = m_strikes.firstEntry().getValue();
        }
        m_selection.m_contract = chosen;
    }

    /** The underlying of the options. */
    MarketDataContract getInstrument() {
        return m_palette.getUnderlying();
    }

    /** The chosen option. */
    ContractModel getSelection() {
        return m_selection;
    }

    /** Whether the premium of the chosen option is asked for. */
    Toggleable getSubscription() {
        return m_subscription;
    }

    /** The last premium of the chosen option; null before one came. */
    ValueHolder<Double> getValueHolder() {
        return m_valueHolder;
    }

    Set<Double> getStrikes() {
        return m_strikes.keySet();
    }

    /** Chooses the option of the strike; the window opened next in the session starts from it. */
    void selectStrike(double strike) {
        MarketDataContract option = m_strikes.get(strike);
        if (option == null) {
            return;
        }
        m_sessionState.put(STRIKE_KEY, Double.valueOf(option.getStrike()));
        m_selection.setContract(option);
    }

    boolean isDirty() {
        return m_dirty;
    }

    /** Runs the task each time the model has a new value to show. */
    void addChangeTask(Runnable task) {
        m_changeTasks.add(task);
    }

    void removeChangeTask(Runnable task) {
        m_changeTasks.remove(task);
    }

    static void setDirty(OptionSelectorModel model, boolean dirty) {
        model.m_dirty = dirty;
        if (dirty) {
            for (Runnable task : model.m_changeTasks) {
                task.run();
            }
        }
    }

    /**
     * Asks the model premium of the chosen option while the subscription is on; the answer is
     * stored on the Swing thread. Without a subscription the last premium is cleared.
     */
    void update() {
        final MarketDataContract option = m_selection.getContract();
        if (option == null || !m_subscription.isEnabled()) {
            ErrorLog.invokeLater(new ValueUpdateTask(this, Double.NaN));
            return;
        }
        option.requestOptionModel(new PriceCallback(option.getPriceSnapshot()) {
            @Override
            public void onPrice(double price, QuoteRecord record) {
                if (option == m_selection.getContract()) {
                    ErrorLog.invokeLater(new ValueUpdateTask(OptionSelectorModel.this, price));
                }
            }

            @Override
            public void onNoPrice(boolean invalidPrice) {
                if (option == m_selection.getContract()) {
                    ErrorLog.invokeLater(new ValueUpdateTask(OptionSelectorModel.this, Double.NaN));
                }
            }
        });
    }

    private void fire(ModelEvent event) {
        for (WintabCallback listener : m_selection.m_listeners) {
            listener.onEvent(event);
        }
    }

    /** The chosen option; its listeners hear of a new choice and of the subscription turning. */
    private final class Selection implements ContractModel {
        private final List<WintabCallback> m_listeners = new CopyOnWriteArrayList<WintabCallback>();
        private volatile MarketDataContract m_contract;

        @Override
        public MarketDataContract getContract() {
            return m_contract;
        }

        @Override
        public void setContract(MarketDataContract value) {
            if (value == m_contract || !isValidContract(value)) {
                return;
            }
            m_contract = value;
            fire(ModelEvent.NONE);
        }

        @Override
        public boolean isValidContract(MarketDataContract contract) {
            return contract != null && m_palette.getOptions().contains(contract);
        }

        @Override
        public void addListener(WintabCallback callback) {
            m_listeners.add(callback);
        }

        @Override
        public void removeListener(WintabCallback callback) {
            m_listeners.remove(callback);
        }
    }

    private final class Subscription implements Toggleable {
        private volatile boolean m_enabled;

        @Override
        public boolean isEnabled() {
            return m_enabled;
        }

        @Override
        public void setEnabled(boolean enabled) {
            if (enabled == m_enabled) {
                return;
            }
            m_enabled = enabled;
            m_sessionState.put(SUBSCRIBED_KEY, Boolean.valueOf(enabled));
            fire(ModelEvent.DEFAULT);
        }
    }
}
