package portfolio.model;

import feature.partitions.Partition;

import jalrotor.def.AccountSpec;
import jalrotor.models.AccountService;
import jalrotor.models.Callback;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ExchangeRules;

import jcolumn.style.StyleDecoratedRenderer;

import jfix.InstrumentDetails;
import jfix.OrderSide;
import jfix.SecurityType;
import jfix.TransferOrder;

import jmarketrules.Amount;
import jmarketrules.Rounding;

import jutils.ErrorLog;

import portfolio.BasicExecutionListener;

import trader.cm.CurrencyConverter;
import trader.cm.TradingContext;

/**
 * Builds the orders and transfers needed to invest an account into a model.
 */
class ModelInvestmentExecutor implements AccountExecution {

    /**
     * Transfers whose absolute amount is below this are never built, so an amount of 0.005 in
     * either direction is dropped.
     */
    private static final double MIN_ORDER_SIZE = 0.009;

    protected final DesktopBroadcaster owner;
    /**
     * Taken from the counter shared with BasicExecutionListener, so ids stay distinct across both
     * kinds of object.
     */
    private final int executorId = BasicExecutionListener.ID_COUNTER.incrementAndGet();
    private final Investment accountModel;
    protected final List<OrderPlan> plans = new ArrayList<OrderPlan>();
    protected final List<OrderLine> orders = new ArrayList<OrderLine>();
    private final String description;
    private TransferOrder transfer;
    private boolean cancelled;
    private boolean running;

    private boolean submitted;

    public int getId() {
        return executorId;
    }

    public String getDescription() {
        return description;
    }


    public AccountSpec getAccountSpec() {
        return accountModel.getAccount();
    }

    public List<OrderPlan> getPlans() {
        return plans;
    }

    public Investment getAccountModel() {
        return accountModel;
    }


    public DesktopBroadcaster getOwner() {
        return owner;
    }

    /**
     * @return transfer
     */
    public TransferOrder getTransfer() {
        return transfer;
    }

    /**
     * @return cancelled
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Marks this executor as cancelled.
     */
    public void cancel() {
        cancelled = true;
    }

    protected static AppContext getAppContext() {
        return AppContext.getInstance();
    }

    protected static TradingContext getTradingContext() {
        return getAppContext().getTradingContext();
    }

    /** The session whose restrictions the orders respect. */
    protected static AppContext getContext() {
        return getAppContext();
    }

    /** The exchange rates that amounts are converted with. */
    protected static CurrencyConverter getRates() {
        return getAppContext().getCurrencyConverter();
    }


    /**
     * @return the service used to cancel transfers of non-core accounts
     */
    private static AccountService getAccountService() {
        return getTradingContext().getAccountService();
    }

    /**
     * The description includes the id and model, and log prefixes every message with it.
     */
    ModelInvestmentExecutor(DesktopBroadcaster owner, Investment accountModel) {
        this.accountModel = accountModel;
        this.owner = owner;
        this.description = String.format("ModelInvestmentExecutor %s for %s", getId(), accountModel); //$NON-NLS-1$
    }

    /**
     * The executor of an investment planned for the partition: the marks of its orders come from
     * the model's manager.
     */
    ModelInvestmentExecutor(Partition account, AppContext session, ModelManager manager) {
        this(new DesktopBroadcaster(manager), new Investment(account.getAccountSpec(), Investment.Type.AMOUNT, 0));
    }

    /**
     * Asks the session to delete the model of the account; the answer is logged.
     */
    void deleteModel() {
        getAppContext().getModelManager().deleteModel(getAccountSpec(), new Callback<Boolean>() {
            @Override
            public void execute(Boolean deleted) {
                log("model %s deleted: %s", getAccountSpec(), deleted);
            }
        });
    }

    /**
     * Logs the created orders and hands this executor to its owner.
     */
    public void submit() {
        // Set before the empty check, so isSubmitted is true even when no order was created.
        submitted = true;
        if (orders.isEmpty()) {
            log("NO Order created"); //$NON-NLS-1$
            // The owner is told about the submission even when there are no orders.
            owner.onExecutorSubmitted(this);
            return;
        }

        String header = OrderLine.header();
        // Only an initial capacity guess of one header length per row plus the header; the builder
        // grows if rows are longer.
        StringBuilder builder = new StringBuilder(header.length() * (orders.size() + 1));
        // write header
        builder.append(header);

        Formatter str = new Formatter(builder);
        // write each row
        for (OrderLine level : orders) {
            level.format(str);
        }
        log("Order Plans:\n" + str.toString()); //$NON-NLS-1$

        owner.onExecutorSubmitted(this);
    }

    boolean isSubmitted() {
        return submitted;
    }

    /**
     * @param quote the quantity, side and currency to trade
     * @param side whether the order goes through the core account
     * @param contract the contract to trade
     * @param portId the id shown for the order
     * @param account the account to trade for
     * @param portfolioPoS signed quantities by contract id
     */
    void createOrder(PositionChange quote, boolean side, MarketDataContract contract, Object portId, AccountSpec account, HashMap<Integer, Integer> portfolioPoS) {
        // Quantity must be non-negative; the direction comes from getSide, never from the sign.
        assert quote.getQuantity() >= 0;

        // Restricted accounts are checked before the zero test, so they are skipped even when the
        // quantity is zero.
        if (getAppContext().getRestrictions().getRestrictedAccounts(contract).contains(account.getKey())) {
            log("ignoring %s  %s  %s", portId, StyleDecoratedRenderer.getTextContractDesc(contract), getAppContext().getRestrictions().getRestrictedAccounts(contract).contains(account.getKey()));
            return;
        }
        if (quote.getQuantity() == 0) {
            log("No order to create");
            return;
        }

        String startCurrency = getTradingContext().getBaseCurrency();
        double rateConversion = owner.getRate(contract);

        // Quantities are rounded to whole units, e.g. 12.6 becomes 13; coreQuantity scales by the
        // rate first, e.g. 10 at 1.5 gives 15.
        int orderQuantity = (int) Math.round(quote.getQuantity());
        char orderSide = quote.getSide();
        int coreQuantity = (int) Math.round(quote.getQuantity() * rateConversion);
        // Cash in the base currency is traded from the other side, so the side flips and both
        // quantities become the base-converted amount.
        if (contract.getSecType() == SecurityType.CASH) {
            if (ErrorLog.isEqual(contract.getCurrency(), startCurrency)) {
                orderSide = OrderSide.opposite(orderSide);
                coreQuantity = (int) Math.round(getTradingContext().convertToBase(quote.getQuantity(), quote.getCurrency()));
                orderQuantity = coreQuantity;
            }
        }

        // A non-core account is settled through the core account: cash goes out in the quote
        // currency and comes back in the base currency; other contracts move by a transfer order
        // on the opposite side.
        if (side && !account.isCore()) {
            if (contract.getSecType() == SecurityType.CASH) {
                sendTransfer(account.getName(), "Core", quote.getCurrency(), quote.getQuantity());
                sendTransfer("Core", account.getName(), startCurrency, coreQuantity);
            } else {
                addTransferOrder(account.getName(), "Core", contract, OrderSide.fromChar(OrderSide.opposite(orderSide)), orderQuantity, rateConversion);
            }

            // the order itself is placed for the core account
            account = account.getCoreAccount();
        }

        // External exchanges get no OrderLine or OrderPlan; the owner handles them instead.
        if (ExchangeRules.isExternal(contract.getExchange())) {
            owner.handleExternalOrder(contract, side);
        } else {
            OrderLine ordersFIX = new OrderLine(portId, contract, true, orderSide, orderQuantity, Double.MAX_VALUE, rateConversion);
            orders.add(ordersFIX);

            OrderPlan plan = new OrderPlan(contract, account, getDescription(), orderSide, orderQuantity);
            plans.add(plan);

            // Only stocks update the position map, and a later order for the same contract id
            // replaces the earlier entry.
            if (contract.getSecType() == SecurityType.STOCK) {
                // positive quantity for side '1', negative otherwise
                portfolioPoS.put(contract.getConid(), plan.getSide() == 49 ? orderQuantity : -orderQuantity);
            }
        }
    }

    /**
     * Integer.MAX_VALUE as order means the quantity is derived from describedAmount. Returns the
     * signed cash required, or 0 when the amount is unset, the account is restricted or the quantity
     * rounds to 0.
     */
    double createOrder(int order, double describedAmount, boolean buy, MarketDataContract contract, Object description,
            AccountSpec accountSpec, Map<Integer, Integer> skewMap) {
        if (order == Integer.MAX_VALUE && ErrorLog.isUnset(describedAmount)) {

            log("Ignore [%s %s] by %s %s", description, StyleDecoratedRenderer.getTextContractDesc(contract),
                    ErrorLog.isUnset(describedAmount), getContext().getRestrictions()
                    .getRestrictedAccounts(contract).contains(accountSpec.getAccountId()));
            return 0;

        } else if (getContext().getRestrictions().getRestrictedAccounts(contract).contains(accountSpec.getAccountId())) {

            log("Ignore [%s %s] by %s %s", description, StyleDecoratedRenderer.getTextContractDesc(contract),
                    ErrorLog.isUnset(describedAmount), getContext().getRestrictions()
                    .getRestrictedAccounts(contract).contains(accountSpec.getAccountId()));
            return 0;

        } else {

            double mark = owner.getMarkPrice(contract);
            boolean roundUp = false;
            if (order == Integer.MAX_VALUE) {
                // Amount over mark and multiplier, e.g. 10000 / 50 / 100 = 2. An invalid mark gives 0, so
                // no order is made.
                double quantity = (ErrorLog.isValid(mark)) ? describedAmount / mark / contract.getMultiplier() : 0;

                // calculate quantity, rounded by the direction of the amount
                roundUp = buy ? describedAmount > 0 : describedAmount < 0;
                order = roundUp ? (int) Rounding.roundUp(quantity) : (int) Rounding.roundDown(quantity);
            }

            if (order == 0) {
                return 0d;
            }

            AccountSpec account = accountSpec;
            // A buy for a non-core account is placed on the core account. The matching position or FX
            // cash moves are recorded between the model and Core first.
            if (buy && !accountSpec.isCore()) {
                if (contract.getSecType() != InstrumentDetails.FX) {
                    order = -order;
                    addPosition(accountSpec.getModelId(), "Core", contract, order, mark);
                } else {
                    // The terminal currency is the symbol when the contract is quoted in the base currency,
                    // otherwise the quote currency.
                    String terminal = ErrorLog.isEqual(contract.getCurrency(), getRates().getBaseCurrency()) ? contract.getSymbol() : contract
                            .getCurrency();
                    double usd = mark * contract.getMultiplier() * order
                            / getRates().convert(1.0, terminal);
                    addCash(accountSpec.getModelId(), "Core", terminal, usd);
                    addCash("Core", accountSpec.getModelId(), getRates().getBaseCurrency(), mark * contract.getMultiplier() * order);
                    order = -order;
                }
                account = accountSpec.toCore();
            }

            // The side starts at 49 and is flipped once for a buy, for a non-base FX contract and for a
            // negative quantity.
            int side = 49;
            if (buy) {
                side = OrderSide.flip((char) side);
            }
            double factor = 1;

            // FX contracts not quoted in the base currency trade the other way
            if (contract.getSecType() == InstrumentDetails.FX) {
                if (!ErrorLog.isEqual(contract.getCurrency(), getRates().getBaseCurrency())) {
                    factor = -1;
                    side = OrderSide.flip((char) side);
                }
            }

            // From here the quantity is always positive and the direction lives only in the side.
            if (order < 0) {
                order *= -1;
                side = OrderSide.flip((char) side);
            }

            OrderPlan portfolioEntry = new OrderPlan(contract, account, getDescription(), (char) side, order);
            this.orders.add(new OrderSummary(description, contract, roundUp, (char) side, order,
                    describedAmount, mark));
            plans.add(portfolioEntry);

            // E.g. 2 * 50 * 100 = 10000. Positive for side 49, negative otherwise, and inverted again
            // for non-base FX.
            double requiredCash = order * mark * contract.getMultiplier();
            int sideMultiplier = (portfolioEntry.getSide() == 49) ? 1 : -1;
            requiredCash *= factor * sideMultiplier;

            // Stores the signed quantity per conid, replacing any earlier entry for the same conid.
            if (contract.getSecType() == InstrumentDetails.SKEW) {
                Integer conid = contract.getConid();
                int entrySide = portfolioEntry.getSide();
                int entryOrder = (entrySide == 49) ? order : -order;
                skewMap.put(conid, entryOrder);
            }
            return requiredCash;
        }
    }

    /**
     * @param startCurrency the account the transfer starts from
     * @param endCurrency the account the transfer goes to
     * @param cashId the cash currency id
     * @param cashNeeded the amount
     */
    void updateTransfer(String startCurrency, String endCurrency, String cashId, double cashNeeded) {
        // Only the last significant amount is kept; an amount below the minimum leaves any earlier
        // transfer in place.
        if (Math.abs(cashNeeded) >= MIN_ORDER_SIZE) {
            transfer = buildTransfer(startCurrency, endCurrency, cashId, cashNeeded);
        }
    }

    /**
     * @param accountName
     * @param coreAcountId
     * @param contract the contract to transfer
     * @param transferQty signed quantity, positive to buy
     * @param transferRateCur the rate
     */
    void addTransfer(String accountName, String coreAcountId, MarketDataContract contract, int transferQty, double transferRateCur) {
        // The sign picks the side and the size is sent unsigned, e.g. -40 becomes a SELL of 40;
        // zero would become a SELL of 0, which the assertion below rejects.
        addTransferOrder(accountName, coreAcountId, contract, transferQty > 0 ? OrderSide.BUY : OrderSide.SELL, Math.abs(transferQty), transferRateCur);
    }

    /** Records the move of the signed quantity of the contract between the two accounts, as addTransfer. */
    void addPosition(String accountName, String coreAccountId, MarketDataContract contract, int quantity, double rate) {
        addTransfer(accountName, coreAccountId, contract, quantity, rate);
    }

    /** Records the move of the cash amount between the two accounts, as sendTransfer. */
    void addCash(String accountName, String coreAccountId, String currency, double amount) {
        sendTransfer(accountName, coreAccountId, currency, amount);
    }

    /**
     * @param accountName
     * @param coreAccountId
     * @param whatTransfert
     * @param direction the side
     * @param quantity the quantity
     * @param fundToIssueRate the fx rate for the funds.
     */
    void addTransferOrder(String accountName, String coreAccountId, MarketDataContract whatTransfert, OrderSide direction, int quantity,
            double fundToIssueRate) {
        assert quantity > 0;
        // A rate of exactly 0.0001 is used unchanged; any other rate is rounded by the contract's
        // price rules and floored at 0.01.
        double priceLimit = fundToIssueRate == 0.0001 ? fundToIssueRate : Math.max(0.01, whatTransfert.getPriceRules().roundPrice(fundToIssueRate));
        TransferOrder order = new TransferOrder(getAccountModel().getAccountName(), coreAccountId, accountName, whatTransfert,
                Math.abs(quantity), priceLimit, direction, getId());
        owner.submitTransfer(order);
    }

    /**
     * @param accountName
     * @param coreAccountId
     * @param contract
     * @param rebalance
     * @param lastMarketPrice
     */
    void addRebalance(String accountName, String coreAccountId, MarketDataContract contract, Amount rebalance, double lastMarketPrice) {
        // Built with quantity 0 and then given the fractional absolute amount; a zero rebalance
        // becomes a SELL.
        TransferOrder order = new TransferOrder(getAccountModel().getAccountName(), coreAccountId, accountName, contract,
                0, lastMarketPrice, rebalance.getValue() > 0.0 ? OrderSide.BUY : OrderSide.SELL, getId());
        order.setQuantity(Math.abs(rebalance.getValue()));
        owner.submitRebalance(order);
    }

    /**
     * @param accountName
     * @param coreAccountId
     * @param cashId the cash currency id
     * @param transferQty the amount
     */
    void sendTransfer(String accountName, String coreAccountId, String cashId, double transferQty) {
        if (Math.abs(transferQty) >= MIN_ORDER_SIZE) {
            owner.submitTransfer(buildTransfer(accountName, coreAccountId, cashId, transferQty));
        }
    }

    private TransferOrder buildTransfer(String accountName, String coreAcountId, String clearingId, double transferQty) {
        // a negative amount is a positive transfer the other way
        if (transferQty < 0) {
            return buildTransfer(coreAcountId, accountName, clearingId, -transferQty);
        }

        return new TransferOrder(getAccountModel().getAccountName(), coreAcountId,
                accountName, clearingId, ErrorLog.round(transferQty, 2), getId());
    }

    /**
     * @param action
     */
    public void handleAction(InvestmentInstance.ActionType action) {
        // Replace and CancelReplace first cancel the pending transfer and go on through the
        // callback; other values do nothing.
        switch (action) {
            case Cancel:
                owner.onAction(this, InvestmentInstance.ActionType.Cancel);
                break;
            case CancelReplace:
            case Replace:
                cancelTransfer(getOwner().createActionCallback(new ActionCallback(this, action)));
                break;
        }
    }

    private void cancelTransfer(final Callback<Boolean> actionCallback) {
        // Only the first call goes on; running is not cleared in this class, so later calls return
        // at once without calling the callback.
        if (!running) {
            running = true;
        } else {
            return;
        }

        if (transfer != null) {
            // Transfers to the core account are removed locally and reported at once; others are
            // cancelled through the account service.
            if (transfer.getToAccount().equals("Core")) {
                getAppContext().removeTransfer(transfer);
                actionCallback.execute(true);
            } else {
                // A false return means the cancellation was not started, so failure is reported
                // straight away.
                if (!getAccountService().cancelTransfer(transfer, new TransferCancelCallback(actionCallback))) {
                    actionCallback.execute(false);
                }
            }
            log("transfer %s ", transfer); //$NON-NLS-1$
        } else {
            log("Canceled Or Empty"); //$NON-NLS-1$
            // With no transfer there is nothing to cancel, so the action reports success.
            actionCallback.execute(true);
        }
    }

    void log(String format, Object... params) {
        // The description is joined to the message with no separator.
        ErrorLog.log(getDescription() + String.format(format, params));
    }
}
