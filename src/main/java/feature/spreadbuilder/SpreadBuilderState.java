package feature.spreadbuilder;

import feature.optionchain.OptionChainHolder;
import feature.spreadbuilder.ui.SpreadBuilderView;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.MarketDataContract;
import jclient.OrderCreator;
import jclient.PriceType;
import jclient.SelectionModel;

import jfix.OrderSide;

import pelbetec.selection.SelectionContext;

import trader.order.OrderSource;

/**
 * The state of one Spread Builder tab: its content, the legs that the user has picked, its view
 * and the builder model, which is made on first use.
 */
public class SpreadBuilderState {
    /** A leg as the user picked it: the contract and its side. */
    static final class Leg {
        final MarketDataContract contract;
        final OrderSide side;
        final SelectionContext selection;

        Leg(MarketDataContract contract, OrderSide side, SelectionContext selection) {
            this.contract = contract;
            this.side = side;
            this.selection = selection;
        }
    }

    /** The chain of the tab's underlying: the first contract that the tab was opened for. */
    final class TabChain implements OptionChainHolder {
        private final SelectionModel selectionModel = new SelectionModel();

        @Override
        public MarketDataContract getUnderlying() {
            return content.getContracts().isEmpty() ? MarketDataContract.EMPTY : content.getContracts().get(0);
        }

        @Override
        public SelectionModel getSelectionModel() {
            return selectionModel;
        }

        /** A read-only tab builds no combos. */
        @Override
        public boolean isComboEnabled() {
            return !content.isReadOnly();
        }
    }

    private final OptionSpreadContent content;
    private final OptionChainHolder chain = new TabChain();
    private final Runnable readyTask;
    private final List<Leg> legs = new ArrayList<>();
    private SpreadBuilderView view;
    private SpreadBuilder model;
    private boolean ready;

    public SpreadBuilderState(OptionSpreadContent content) {
        this(content, null);
    }

    /**
     * @param readyTask runs once the view is ready to be shown, or null
     */
    public SpreadBuilderState(OptionSpreadContent content, Runnable readyTask) {
        this.content = content;
        this.readyTask = readyTask;
    }

    public OptionSpreadContent getOrMakeContent() {
        return content;
    }

    /** The view of the tab; the same one on every call. */
    public synchronized SpreadBuilderView getView() {
        if (view == null) {
            view = new SpreadBuilderView(this);
            if (readyTask != null) {
                SwingUtilities.invokeLater(readyTask);
            }
        }
        return view;
    }

    /** The builder model of the tab, built for the chain of its underlying on first use. */
    public synchronized SpreadBuilder getModel() {
        if (model == null) {
            model = new SpreadBuilder(getChainHolder(), this);
        }
        return model;
    }

    /** The chain of the underlying: the first contract that the tab was opened for. */
    public OptionChainHolder getChainHolder() {
        return chain;
    }

    public OptionSpreadFacade.AccessMode getAccessMode() {
        return content.isReadOnly() ? OptionSpreadFacade.AccessMode.READ_ONLY : OptionSpreadFacade.AccessMode.READ_WRITE;
    }

    /** A read-only tab is locked: its orders are not submitted. */
    public boolean isLocked() {
        return content.isReadOnly();
    }

    public boolean isReady() {
        return ready;
    }

    /** The trading hotkeys of the tab work only where it may trade. */
    public boolean isKeyboardEnabled() {
        return !content.isReadOnly();
    }

    /** True once the view is in a frame. */
    public boolean hasFrame() {
        return view != null && view.getTabFrame() != null;
    }

    public SpreadBuilderView getTabPanel() {
        return getView();
    }

    public void showTab() {
        if (hasFrame()) {
            view.getTabFrame().setVisible(true);
            view.getTabFrame().toFront();
        }
    }

    public void clearLegs() {
        legs.clear();
    }

    /** Adds a whole contract, such as a stock or a combo, to the tab's contracts. */
    public void addContract(MarketDataContract contract) {
        List<MarketDataContract> contracts = new ArrayList<>(content.getContracts());
        contracts.add(contract);
        content.setContracts(contracts);
    }

    public void addLeg(MarketDataContract contract, OrderSide side, SelectionContext selection) {
        legs.add(new Leg(contract, side, selection));
    }

    /**
     * Takes the contracts into the content and runs the task on the event thread once they are
     * there.
     *
     * @param secondaryOption whether the secondary option side is shown
     */
    public void loadContracts(List<MarketDataContract> contracts, boolean secondaryOption, Runnable onLoaded) {
        content.setContracts(contracts);
        content.setSecondaryOption(secondaryOption);
        ready = true;
        if (onLoaded != null) {
            SwingUtilities.invokeLater(onLoaded);
        }
    }

    public OrderSource getOrderSource() {
        return OrderSource.SPREAD_BUILDER;
    }

    /** Orders take the presets of the underlying's security type. */
    public Object getOrderProfile() {
        return getChainHolder().getUnderlying().getSecType();
    }

    /** Spread orders start at the midpoint of bid and ask. */
    public void applyDefaults(OrderCreator creator) {
        creator.setPriceType(PriceType.BIDASK_MIDPOINT);
    }
}
