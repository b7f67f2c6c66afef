/*
 * Manages one spread-builder tab: it links an option combo editor to order placement, market-data
 * pricing, account tracking and window-group selection. Contract changes enter through setContract
 * or whenReady. Combo and synthetic contracts are handed to ContractChangeTask, and any other
 * contract goes through changeContract. That method updates the combo, chain selection and tab
 * panel, then rebuilds the spread quote that later feeds currentSpread. submit picks the contract
 * to trade, either the spread contract or a single leg, then sends the order directly or after a
 * price request. Helper objects built with this call back through package-level static accessors,
 * and registered listeners receive every SpreadBuilderEvent.
 */
package feature.spreadbuilder;

import jalrotor.AccountListener;
import jalrotor.def.AccountSpec;

import norrivio.attribs.combo.ReferenceBucketLabel;

import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import jclient.OrderCreator;
import jclient.PriceType;
import jclient.PriceSnapshot;
import jclient.Quote;
import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;
import jclient.AppContext;

import jalrorio.OrderDispatcher;

import jfix.OrderSide;
import jfix.InstrumentDetails;

import pelbetec.selection.Context;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionGroups;
import pelbetec.selection.SelectionMode;
import pelbetec.selection.SelectionSource;

import elrelin.SecDefList;

import belvalio.WindowGroup;

import jutils.ValueCallback;
import jutils.ErrorLog;

import trader.option.combo.OptionComboLayout;
import trader.option.combo.OptionCombo;
import trader.option.combo.ComboLeg;
import trader.order.OrderPriceRoundingStrategy;
import trader.order.OrderActionType;
import trader.order.OrderSource;
import trader.order.OrderHandler;
import trader.action.ActionHandler;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;
import trader.common.tag.TimeTagLabels;

import feature.event.EventPublisher;
import feature.optionchain.OptionChainHolder;
import feature.chainbuilder.ChainBuilderChain;
import feature.group.GroupContractItem;
import feature.group.GroupRegistry;
import feature.performance.perfgraph.PerformanceGraphTabable;
import feature.spreadscanner.ScanResult;

import veldaren.wintab.WintabAccountHolder;
import veldaren.wintab.Toggleable;
import veldaren.wintab.WintabAccountSource;
import veldaren.wintab.WintabCallback;

import obtator.jutils.ExceptionCauses;
import obtator.trader.common.DerivativeManagerHolder;

public class SpreadBuilder implements WintabAccountHolder, Toggleable, WintabAccountSource, DerivativeManagerHolder, SpreadBuilderContext {
    /**
     * Shared by all instances, so incrementAndGet hands out 1, 2, 3… across builders even when
     * they are created on different threads.
     */
    private static final AtomicInteger s_nextId = new AtomicInteger();

    private final int id = s_nextId.incrementAndGet();
    /**
     * A copy-on-write set lets fireEvent iterate while a listener adds or removes itself inside
     * onEvent, without a ConcurrentModificationException.
     */
    private final Set<WintabCallback> listeners;
    private final OptionCombo combo;
    private final WintabCallback chainListener;
    private final AccountListener accountListener;
    private final ActionHandler firstAction;
    private final ActionHandler secondAction;
    private final ActionHandler thirdAction;
    private SpreadBuilderState state;
    /**
     * Created by submit and handed to the order manager by sendOrder, directly or later through
     * sendPendingOrder; reset to null when submit finds no contract.
     */
    private OrderHandler pendingOrderHandler;
    /**
     * Builder-sourced quote for the current contract, made by refreshSpread; updateSpread falls
     * back to it when given an empty quote.
     */
    private Quote pendingSpread;
    /**
     * Last contract submit handled, compared by reference so a repeat automatic submit of the same
     * spread is skipped.
     */
    private MarketDataContract pendingContract;
    private ScanResult scanner;
    private final OrderActionType orderContext;
    /**
     * Never null once constructed: Quote.EMPTY stands for "no spread", and isEmpty checks are used
     * instead of null checks.
     */
    private Quote currentSpread;
    /**
     * Written only by setReady and read only by isActive; isReady reports the tab state instead.
     */
    private boolean ready;

    /**
     * Handlers and listeners are built before the combo receives this. The combo listener is
     * attached after the combo exists, and the account listener registration at the end must be
     * balanced by destroy.
     */
    public SpreadBuilder(OptionChainHolder chainHolder, SpreadBuilderState state) {
        this.listeners = new CopyOnWriteArraySet<>();
        this.currentSpread = Quote.EMPTY;
        this.chainListener = new ComboChangeListener(this);
        orderContext = new SpreadOrderActionType(this);
        firstAction = new FirstActionHandler(this, TimeTagLabels.PRIMARY_ACTION.getText());
        secondAction = new SecondActionHandler(this, TimeTagLabels.SECONDARY_ACTION.getText());
        thirdAction = new ThirdActionHandler(this, TimeTagLabels.TERTIARY_ACTION.getText());
        accountListener = new SpreadAccountListener(this);
        this.state = state;

        OptionChainHolder chain = this.state.getChainHolder();
        ChainBuilderChain builder = null;
        // builder stays null unless the state's chain holder is a ChainBuilderChain, and the combo
        // receives that null as is.
        if (chain instanceof ChainBuilderChain) {
            chain = this.state.getChainHolder();
            builder = (ChainBuilderChain) chain;
        }
        // READ_ONLY access gets the read-only combo layout; every other mode gets the editable
        // one.
        OptionComboLayout layout = state.getAccessMode() == OptionSpreadFacade.AccessMode.READ_ONLY ? new OptionSpreadViewModel.OptionSpreadComboReadOnlyLayout() : new OptionSpreadViewModel.OptionSpreadComboLayout();

        // The combo's showing flag is taken once, here, from the tab content; getOrMakeContent may
        // create that content as a side effect.
        this.combo = new SpreadOptionCombo(this, layout, false, this.state.getOrMakeContent().isShowing(), chainHolder.getUnderlying(), builder, chainHolder, state);
        combo.addListener(chainListener);
        registerQuoteListener();
    }

    /** The number that tells this builder from the others of the session. */
    public int getId() {
        return id;
    }

    public OptionCombo getCombo() {
        return combo;
    }

    public SpreadBuilderState getTab() {
        return state;
    }

    public ActionHandler getFirstAction() {
        return firstAction;
    }

    public ActionHandler getSecondAction() {
        return secondAction;
    }

    public ActionHandler getThirdAction() {
        return thirdAction;
    }

    public boolean isReady() {
        return state.isReady();
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    private static AppContext getAppContext() {
        return AppContext.getInstance();
    }

    public OptionSpreadConfig getSpreadConfig() {
        return getAppContext().getSettings().getOptionSettings().getSpreadConfig();
    }

    private boolean hasContent() {
        return getTab().getOrMakeContent().isShowing();
    }

    public boolean hasLegs() {
        return combo.hasLegs();
    }

    @Override
    public MarketDataContract getContract() {
        return combo.getContract();
    }

    /**
     * amount is signed by submit: a sell of 3 arrives as -3. The event also needs a frame, because
     * its source is the tab panel's owner window.
     */
    private void postScanEvent(MarketDataContract contract, int amount) {
        // Only reported when a scan is attached or the probability lab drives the combo
        if (scanner != null || getCombo().getContext() == Context.PROBABILITY_LAB) {

            if (state.hasFrame()) {
                EventPublisher.publish(new ScanResult(state.getTabPanel().getOwner(), scanner != null ? scanner.getPreset() : null, contract, Context.SPREAD_BUILDER, amount));
            }
        }
    }


    private void submitDefault() {
        submit(false, null);
    }

    public void submitWithCreator(ValueCallback<OrderCreator> creatorCallback) {
        submit(true, creatorCallback);
    }

    /**
     * Contract choice: a non-empty spread contract wins. Otherwise a single remaining leg supplies
     * contract, side and the absolute ratio as quantity; for example, a SELL leg with ratio -2
     * trades 2 and posts -2. With no spread and no single leg, the contract stays empty and the
     * spread is cleared.
     */
    private void submit(boolean userActivated, final ValueCallback<OrderCreator> creatorCallback) {
        MarketDataContract smallestContract = null;
        OrderSide side = OrderSide.BUY;
        int quantity = 1;
        boolean isSimpleCombo = false;
        MarketDataContract selectedContract = combo.getSpreadContract();
        if (!MarketDataContract.isEmpty(selectedContract)) {
            selectedContract = combo.getSpreadContract();
            smallestContract = selectedContract;
        }

        if (MarketDataContract.isEmpty(smallestContract)) {
            ComboLeg onlyLeg = combo.onlyOneLeg();
            if (onlyLeg != null) {
                smallestContract = onlyLeg.getContract();
                isSimpleCombo = true;
                side = onlyLeg.getSide();
                quantity = Math.abs(onlyLeg.getRatio());
            }
        }

        // An unchanged contract is only resubmitted for a single leg or on user request
        if (pendingContract == smallestContract && !isSimpleCombo && !userActivated)
            return;

        // Recorded before the empty check, so a second automatic submit with still no contract
        // also returns early at the guard above.
        pendingContract = smallestContract;

        if (MarketDataContract.isEmpty(smallestContract)) {
            // With nothing to trade, a later sendPendingOrder has no handler from this call.
            pendingOrderHandler = null;
            setSpread(Quote.EMPTY);
            return;
        }

        final MarketDataContract contract = smallestContract;
        // The contract is dispatched before the scan event and the panel refresh, whatever path
        // the order then takes.
        OrderDispatcher.dispatch(contract, null, new ContractDispatchCallback(this));
        postScanEvent(contract, side == OrderSide.BUY ? quantity : -quantity);

        if (hasContent()) {
            getTab().getTabPanel().refresh();
        }

        final OrderCreator creator;
        // The callback first fills a throwaway CALLBACK-sourced creator, only to read its side and
        // price type. A set side overrides the leg's or default side. The same callback runs again
        // in sendOrder on the creator actually placed.
        if (creatorCallback != null) {
            creator = new OrderCreator(OrderSource.CALLBACK);
            creatorCallback.accept(creator);
            boolean orderSide = OrderSide.isUnset(creator.getSide()) ? true : false;
            if (!orderSide) {
                char sideChar = creator.getSide();
                side = OrderSide.fromCode(sideChar);
            }
        } else
            creator = null;

        final OrderSide finalSide = side;

        // One flag object is shared by the pending handler and the price callback created below.
        final AtomicBoolean ab = new AtomicBoolean();
        pendingOrderHandler = new PendingOrderHandler(this, finalSide, ab);
        // Double.MAX_VALUE is the combo's "no limit price" marker. In that case a price is
        // requested first: bid/ask midpoint unless the creator names a non-DEFAULT type.
        if (getCombo().getLimitPrice() == Double.MAX_VALUE) {
            PriceType priceTypeToUse = PriceType.BIDASK_MIDPOINT;
            if (creator != null && creator.getPriceType() != null && creator.getPriceType() != PriceType.DEFAULT)
                priceTypeToUse = creator.getPriceType();

            PriceSnapshot PriceSnapshot = resolvePriceSnapshot(contract);
            PriceType finalPriceTypeToUse = priceTypeToUse;


            PriceSnapshot.requestPrice(finalPriceTypeToUse, 6000,
                    new PriceReadyCallback(this, contract, ab, creatorCallback)
            );
        } else
            sendOrder(contract, creatorCallback, pendingOrderHandler);
    }

    /**
     * True only when: the current spread is non-empty and not builder-sourced, the given quote is
     * CLONED, and both share the same InstrumentDetails reference, which must be DEFAULT.
     */
    private boolean matchesCombo(Quote sc) {
        if (Quote.isEmpty(currentSpread))
            return false;

        if (currentSpread.getSource() == OrderSource.SPREAD_BUILDER)
            return false;

        if (sc.getSource() != OrderSource.CLONED)
            return false;

        InstrumentDetails mydetails = sc.getInstrumentDetails();
        InstrumentDetails otherDetails = currentSpread.getInstrumentDetails();
        if (mydetails == otherDetails)
            if (sc.getInstrumentDetails() == InstrumentDetails.DEFAULT)
                return true;

        return false;
    }

    private static void copyComboState(Quote src, Quote dest) {
        // The destination keeps its own description
        String description = dest.getDescription();
        dest.setContract(src.getContract());
        dest.setDescription(description);

        dest.setAccount(src.getAccount());

        String label = src.getAttributes().get(ReferenceBucketLabel.class);
        // A missing label in the source removes the destination's label, so the destination never
        // keeps one the source lacks.
        if (label == null) {
            dest.getAttributes().remove(ReferenceBucketLabel.KEY);
        } else {
            dest.getAttributes().put(ReferenceBucketLabel.class, label);
        }
    }


    private static PriceSnapshot resolvePriceSnapshot(MarketDataContract contract) {
        // AS_IS asks for the snapshot without changing how its subscription is kept alive.
        return contract.getMarketData().getSnapshot(KeepAlivePreference.AS_IS);
    }

    private static OrderHandler wrapHandler(OrderHandler handler) {
        return new WrappedOrderHandler(handler);
    }


    /**
     * Order settings are layered: tab order source, no auto-submit, no preview, tab profile, then
     * state defaults. The caller's callback runs last, so its values override all of these.
     */
    private void sendOrder(MarketDataContract contract, ValueCallback<OrderCreator> settingsCallback, OrderHandler handler) {

        OrderCreator creator = new OrderCreator(this.getTab().getOrderSource());
        creator.setAutoSubmit(false);
        creator.setPreview(false);
        creator.getAttributes().setProfile(this.getTab().getOrderProfile());
        this.state.applyDefaults(creator);
        if (settingsCallback != null)
            settingsCallback.accept(creator);

        getAppContext().getOrderManager().placeOrder(contract, creator, wrapHandler(handler));
    }

    /**
     * Delivery is synchronous on the caller's thread, and every listener gets the same event
     * instance.
     */
    public void fireEvent(Object event, OptionSpreadEvent.Type reason) {
        SpreadBuilderEvent ose = new SpreadBuilderEvent(event, reason);

        for (WintabCallback listener : listeners) {
            listener.onEvent(ose);
        }
    }

    /**
     * Price sources in order: the combo limit when the quote's contract is this builder's spread
     * contract (by reference). Next, the bid for a long or the ask for a short, rounded less
     * aggressively for the quote's side. Last, when override is set, an asynchronous midpoint
     * request that SpreadPriceUpdater applies later.
     */
    private void updatePrice(Quote sc, boolean valuesChangedOverride) {
        double newPrice = Double.MAX_VALUE;
        if (sc.getContract() == combo.getSpreadContract())
            newPrice = getCombo().getLimitPrice();

        // Without a combo price fall back to the market side of the quote
        if (newPrice == Double.MAX_VALUE) {
            if (sc.isLong() && resolvePriceSnapshot(sc.getContract()).hasBidPrice()) {
                newPrice = sc.getPriceIncrement().round(resolvePriceSnapshot(sc.getContract()).getBidPrice(), OrderPriceRoundingStrategy.LESS_AGGRESSIVE.round(sc.getSide()));
            } else if (sc.isShort() && resolvePriceSnapshot(sc.getContract()).hasAskPrice()) {
                newPrice = sc.getPriceIncrement().round(resolvePriceSnapshot(sc.getContract()).getAskPrice(), OrderPriceRoundingStrategy.LESS_AGGRESSIVE.round(sc.getSide()));
            }
        }

        if (valuesChangedOverride) {

            if (newPrice == Double.MAX_VALUE) {
                resolvePriceSnapshot(sc.getContract()).requestPrice(PriceType.BIDASK_MIDPOINT, 6000, wrapRunnable(
                        new SpreadPriceUpdater(this, sc)));
            }
        }

        // When no source yields a price, the quote keeps whatever price it had.
        if (newPrice != Double.MAX_VALUE)
            sc.setPrice(newPrice);

    }

    private static Runnable wrapRunnable(Runnable handler) {
        return new WrappedRunnable(handler);
    }


    @Override
    public void setContract(MarketDataContract contract) {
        // Routed as a non-user change, so changeContract may bring the tab to the front.
        whenReady(contract, false);
    }

    /**
     * Combo and synthetic contracts are handed to ContractChangeTask together with the runnables.
     * Any other contract is applied here, then the runnables run here, and one that throws is
     * logged without stopping the rest.
     */
    public void whenReady(final MarketDataContract contract, final boolean userActivated, final Runnable... runnables) {
        // The deferred task receives userActivated and the runnables, so they run on its schedule
        // rather than after this method returns.
        if (isRestricted(contract)) {
            ExceptionCauses.invoke(
                    new ContractChangeTask(this, contract, userActivated, runnables));
            return;
        }

        changeContract(contract, userActivated);

        // A runnable that throws is logged and the remaining ones still run; with no varargs, the
        // loop does nothing.
        for (Runnable runnable : runnables) {
            try {
                runnable.run();
            } catch (Exception e) {
                ErrorLog.error("Error processing onReady", e);
            }
        }
    }


    /**
     * A quote is created only when the normalized contract differs by reference from the pending
     * one; the old pending quote is disposed first. The new quote becomes current only if no
     * spread is set, so an existing spread is kept.
     */
    public void refreshSpread() {
        MarketDataContract contract = MarketDataContract.normalize(getContract());

        if (!(pendingSpread != null && (pendingSpread.getContract() == contract))) {

            if (pendingSpread != null)
                this.pendingSpread.dispose();

            pendingSpread = new Quote(contract, OrderSource.SPREAD_BUILDER);
            if (Quote.isEmpty(this.getSpread()))
                updateSpread(pendingSpread);
        }
    }

    private void changeContract(MarketDataContract contract, boolean userActivated, Runnable... runnables) {
        // isValidContract is true when the contract already equals the builder's own, or both are
        // empty, so a repeat setContract(X) does nothing, while setContract(Y) runs the full
        // update.
        if (!isValidContract(contract)) {
            if (pendingSpread != null) {
                pendingSpread.dispose();
                pendingSpread = null;
            }

            // Clearing the scan stops postScanEvent for this contract unless the combo context is
            // the probability lab.
            scanner = null;
            combo.setContract(contract, runnables);

            // The chain selection and tab panel are updated before listeners hear CONTRACT, so
            // handlers see the new contract everywhere.
            state.getChainHolder().getSelectionModel().select(contract);

            state.getTabPanel().setContract(contract);

            fireEvent(this, OptionSpreadEvent.Type.CONTRACT);
            refreshSpread();
            showSelection();
            // The tab is raised only for complete contracts set programmatically; user-driven
            // changes leave the window order alone.
            if (!MarketDataContract.isIncomplete(contract) && !userActivated)
                state.showTab();

            if (hasContent())
                ErrorLog.runSafely(new ContentRefreshTask(this));
        }
    }

    /**
     * Publishes a one-item selection of the builder's contract within the frame's window group;
     * without a frame, nothing is published.
     */
    private void showSelection() {
        if (state.hasFrame()) {
            MultiTabFrame tab = state.getTabPanel().getFrame();
            WindowGroup group = SelectionGroups.getGroup(tab);
            SelectedItem[] items = {new GroupContractItem(getContract(), null,
                    null, group, tab, SelectionMode.DEFAULT)};
            Selection s = new Selection(items, Context.SPREAD_BUILDER, items);
            GroupRegistry.getInstance().select(s);
        }
    }

    /**
     * Sends the last submitted contract, not the combo's current one, to the linked performance
     * graphs.
     */
    private void showLegSelection() {
        if (state.hasFrame()) {
            MultiTabFrame tab = state.getTabPanel().getFrame();
            dispatchContract(tab, this.pendingContract);
        }
    }

    private void showDefaultGroup() {
        if (state.hasFrame()) {
            MultiTabFrame window = state.getTabPanel().getFrame();
            dispatchWindow(window);
        }
    }

    /**
     * An empty contract reaches no graph.
     */
    public static final void dispatchContract(Window sourceWindow, MarketDataContract nep) {
        if (!MarketDataContract.isEmpty(nep))
            for (PerformanceGraphTabable graph : collectPerfGraphs(sourceWindow))
                graph.acceptSpread(sourceWindow, nep);
    }

    /**
     * Each graph found is told this source window's spread builder is closing; destroy calls this
     * through showDefaultGroup.
     */
    public static final void dispatchWindow(Window sourceWindow) {

        for (PerformanceGraphTabable graph : collectPerfGraphs(sourceWindow))
            graph.spreadBuilderClosing(sourceWindow);
    }

    /**
     * Scans every AWT frame: a frame counts only if it is a MultiTabFrame in a linked group that
     * is the source's own group, and only its selected tab is checked. The source window itself
     * can therefore be included.
     */
    private static final List<PerformanceGraphTabable> collectPerfGraphs(Window sourceWindow) {
        List<PerformanceGraphTabable> tabs = new ArrayList<>();

        WindowGroup group = SelectionGroups.getGroup(sourceWindow);
        Frame[] frames = Frame.getFrames();
        int j = (frames).length;

        for (int i = 0; i < j; i++) {
            Frame w = frames[i];
            if ((w instanceof MultiTabFrame) && WindowGroup.isLinked(((MultiTabFrame) w).getWindowGroup()))
                if (((MultiTabFrame) w).getWindowGroup() == group) {
                    TabContent tab = ((MultiTabFrame) w).getSelectedTab();
                    if (tab instanceof PerformanceGraphTabable)
                        tabs.add((PerformanceGraphTabable) tab);
                }
        }

        return tabs;
    }

    @Deprecated
    public void setSecDefs(SecDefList secDefs, boolean updateSource) {
        combo.setSecDefs(secDefs, updateSource);
    }

    @Deprecated
    public SecDefList getSecDefs() {
        return combo.getSecDefs();
    }

    public boolean hasOrderLegs() {
        return combo.hasOrderLegs();
    }

    public void insertLeg(MarketDataContract contract, OrderSide pt, SelectionSource entity) {
        insertLegWithQuantity(contract, pt, 1, entity);
    }

    /**
     * Three outcomes: when the combo is full, in replace mode and has a replace contract, leg 1 is
     * swapped; otherwise a free slot takes an insert; otherwise LEG_REJECTED.
     */
    public void insertLegWithQuantity(MarketDataContract contract, OrderSide pt, int quantity, SelectionSource entity) {
        boolean updateCombo;
        if (!this.combo.canInsertLeg() && this.combo.isReplaceMode() && !MarketDataContract.isEmpty(this.combo.getReplaceContract())) {
            // Byt leg om kontraktet inte stämmer
            if (this.combo.getReplaceContract().matches(contract))
                return;

            if (!state.getChainHolder().isComboEnabled())
                return;

            this.combo.removeLeg(this.combo.getLegs().get(1), true);

            // Derivatives replace the removed leg; any other contract is added as a plain leg.
            updateCombo = contract.isDerivative() ? this.combo.replaceLeg(contract, pt, quantity, false) : this.combo.addLeg(contract, pt, quantity);

            if (!updateCombo) {
                fireEvent(entity, OptionSpreadEvent.Type.LEG_INSERT_FAILED);
                return;
            }
            // Legs are committed only after a successful swap, so a failure fires
            // LEG_INSERT_FAILED without a commit.
            this.combo.commitLegs();
            fireEvent(entity, OptionSpreadEvent.Type.LEG_INSERTED);
            return;
        }

        if (this.combo.canInsertLeg()) {

            // Derivatives go through insertLeg; other contracts through addLeg, with the same
            // quantity.
            updateCombo = contract.isDerivative() ? this.combo.insertLeg(contract, pt, quantity, false) : this.combo.addLeg(contract, pt, quantity);

            if (!updateCombo) {
                fireEvent(entity, OptionSpreadEvent.Type.LEG_INSERT_FAILED);
            } else
                fireEvent(entity, OptionSpreadEvent.Type.LEG_INSERTED);

        } else
            fireEvent(entity, OptionSpreadEvent.Type.LEG_REJECTED);
    }


    @Override
    public boolean isValidContract(MarketDataContract contractToTest) {
        // An empty contract is valid only while the builder's own is empty; any other contract
        // must be the very same instance.
        return MarketDataContract.isEmpty(contractToTest) ? MarketDataContract.isEmpty(getContract()) : contractToTest == getContract();
    }

    @Override
    public void destroy() {
        // Graphs are notified before listeners are cleared and the combo is destroyed, while the
        // frame can still be reached.
        showDefaultGroup();
        listeners.clear();

        scanner = null;
        combo.destroy();
        currentSpread = Quote.EMPTY;

        // Balances the registration made in the constructor.
        unregisterQuoteListener();
    }

    @Override
    public boolean isActive() {
        // Needs both a non-empty spread and the flag setReady stores.
        return !Quote.isEmpty(currentSpread) && ready;
    }

    @Override
    public AccountSpec getAccount() {
        // Null while no spread is set; otherwise the spread's account.
        return !Quote.isEmpty(currentSpread) ? currentSpread.getAccount() : null;
    }

    @Override
    public AccountSpec getAccountSpec() {
        return getAccount();
    }

    /** The account follows the spread, which the user may place for any account. */
    @Override
    public boolean allowsAccountChange() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        // Toggling is fixed off: isEnabled always reports false, and setEnabled ignores its
        // argument.
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    public OrderSide getLegPriceType(MarketDataContract contract) {
        return combo.getLegSide(contract);
    }

    private void registerQuoteListener() {
        getAppContext().getAccountManager().addListener(accountListener);
    }

    private void unregisterQuoteListener() {
        getAppContext().getAccountManager().removeListener(accountListener);
    }

    @Override
    public Quote getSpread() {
        return currentSpread;
    }

    @Override
    public final void setSpread(Quote quote) {
        // Runs through ExceptionCauses.invoke as SetSpreadTask; submit uses this path to clear the
        // spread.
        ExceptionCauses.invoke(
                new SetSpreadTask(this, quote));
    }

    private void updateSpread(Quote quote) {
        // A CLONED current spread given an empty quote is blanked in place and kept, with no
        // events fired.
        if (Quote.isEmpty(quote)) {
            if (!Quote.isEmpty(currentSpread))
                if (currentSpread.getSource() == OrderSource.CLONED) {
                    currentSpread.setContract(MarketDataContract.EMPTY);
                    return;
                }
        }

        // An empty quote falls back to the pending spread
        if (pendingSpread != null && Quote.isEmpty(quote))
            quote = pendingSpread;

        quote = Quote.isEmpty(quote) ? Quote.EMPTY : quote;

        // NEW_COMBO fires only for a different quote instance, while ORDER_STATUS fires on every
        // call that gets this far.
        if (currentSpread != quote) {
            currentSpread = quote;

            fireEvent(this, OptionSpreadEvent.Type.NEW_COMBO);
            ErrorLog.runSafely(new NewComboTask(this));
        }

        fireEvent(this, OptionSpreadEvent.Type.ORDER_STATUS);
    }

    @Override
    public SpreadBuilder getSpreadBuilder() {
        return this;
    }

    /** True while the builder's own contract is a combo or synthetic one. */
    @Override
    public boolean isRestricted() {
        return isRestricted(getContract());
    }

    /**
     * Empty contracts are never restricted; otherwise only combo or synthetic details qualify.
     */
    public boolean isRestricted(MarketDataContract contract) {
        if (MarketDataContract.isEmpty(contract))
            return false;

        if (contract.getDetails().isCombo())
            return true;

        if (contract.getDetails().isSynthetic())
            return true;

        return false;
    }

    @Override
    public void addListener(WintabCallback listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(WintabCallback listener) {
        listeners.remove(listener);
    }

    public void resetCombo() {
        getCombo().reset();
    }


    public double getSpreadValue() {
        Quote sc = getSpread();
        // Without a spread, this returns the combo limit, which may be the Double.MAX_VALUE
        // marker.
        return Quote.isEmpty(sc) ? getCombo().getLimitPrice() : getSpread().getPrice();
    }

    public void setSpreadPrice(double price) {
        // The combo limit is set even without a spread; with one, both its attribute price and its
        // quote price are set as well.
        getCombo().setLimitPrice(price);
        Quote sc = getSpread();

        if (Quote.isEmpty(sc))
            return;

        getSpread().getAttributes().setPrice(price);
        sc = getSpread();

        sc.setPrice(price);

    }

    /**
     * While content is showing, the save is logged and the combo is not marked saved; with no
     * content, it is marked saved without a log.
     */
    private void saveSpread() {
        Quote sc = getSpread();

        if (!Quote.isEmpty(sc)) {
            getAppContext().getOrderManager()
                    .saveSpread(sc, getTab().getOrderSource());

            if (hasContent()) {
                logSave(sc, "save");
                return;
            }

            getCombo().markSaved();
        }
    }

    private void logSave(Quote sc, String suffix) {
        ErrorLog.runSafely(new SpreadLogTask(this, sc, suffix));
    }


    /**
     * Acts only when the spread's contract differs from the builder's. A single leg scales a copy,
     * so the current spread keeps its quantity: ratio -2 with quantity 5 sends 10.
     */
    private void adjustQuantity() {
        if (isContractDifferent()) {
            Quote sc = getSpread();
            ComboLeg leg = combo.onlyOneLeg();
            if (leg != null) {
                // Scale a copy of the spread by the single leg's ratio
                sc = new Quote(sc);

                sc.setQuantity(Math.abs(leg.getRatio()) * sc.getQuantity());
            }

            applyOrderAction(sc, orderContext);
        }
    }

    public boolean isContractDifferent() {
        // An empty spread or an incomplete contract counts as "not different", so no action
        // follows.
        if (Quote.isEmpty(getSpread()) || MarketDataContract.isIncomplete(getSpread().getContract()))
            return false;

        return getSpread().getContract() != getContract();
    }

    private static final void applyOrderAction(Quote quote, OrderActionType context) {
        getAppContext().getOrderManager().applyAction(quote, context);
    }


    protected void onCheckMargin() {
        // The same guard as isContractDifferent, written inline: margin is checked only for a
        // complete spread on another contract.
        if (Quote.isEmpty(getSpread()) || MarketDataContract.isIncomplete(getSpread().getContract()) || getSpread().getContract() == getContract())
            return;

        final Quote managedSpread = getSpread();

        ErrorLog.runSafely(new MarginCheckTask(this, managedSpread));
    }

    public void setScanner(ScanResult selectedPreset) {
        this.scanner = selectedPreset;
        // The combo gets the same scan result, so both sides report from one preset.
        getCombo().setScanResult(selectedPreset);
    }

    // accessors used by the helper classes of this builder
    static void submitDefault(SpreadBuilder builder) {
        // Package-level static accessors let helper classes built with this builder reach its
        // private members without making them public.
        builder.submitDefault();
    }

    static void saveSpread(SpreadBuilder builder) {
        builder.saveSpread();
    }

    static void adjustQuantity(SpreadBuilder builder) {
        builder.adjustQuantity();
    }

    static void updatePrice(SpreadBuilder builder, Quote spread) {
        // Always passes false, so a price is set only from the combo limit or the quote's bid or
        // ask.
        builder.updatePrice(spread, false);
    }

    static void changeContract(SpreadBuilder builder, MarketDataContract contract, boolean userActivated, Runnable... runnables) {
        builder.changeContract(contract, userActivated, runnables);
    }

    static void updateSpread(SpreadBuilder builder, Quote quote) {
        builder.updateSpread(quote);
    }

    static void sendPendingOrder(SpreadBuilder builder, MarketDataContract contract, ValueCallback<OrderCreator> settingsCallback) {
        // Uses the handler from the latest submit, which is null after a submit that found no
        // contract.
        builder.sendOrder(contract, settingsCallback, builder.pendingOrderHandler);
    }
}
