/*
 * Plans the transfers and orders that move a signed amount into or out of one account partition
 * and submits them through a ModelManager; a negative amount means divesting. plan() first checks
 * whether the portfolio is balanced. If it is, the planner rejects amounts below the minimum,
 * allocates by the saved model, or moves all cash with one transfer. Otherwise it fetches the
 * account's positions, or makes an empty snapshot, and continues in onDataReceived, which either
 * fully divests or compares targets with holdings. Each path that builds orders collects them in
 * one ModelInvestmentExecutor and submits it at its end.
 */
package portfolio.model;

import feature.partitions.Partition;

import jalrotor.def.AccountSpec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import jclient.AppContext;
import jclient.MarketDataContract;

import jcolumn.style.StyleDecoratedRenderer;

import jfa.models.Model;

import jfix.InstrumentDetails;

import jutils.ErrorLog;

import trader.cm.CurrencyConverter;

/**
 * Each instance is bound to one account, one amount and one executor, all fixed at construction.
 */
final class InvestmentStrategyPlanner {

    private final Partition account;
    private final double investAmount;
    private final PortfolioPair context;
    private final ModelManager orderSink;
    /**
     * Accumulates the transfers and orders of this plan; it is built from the sink's session and
     * handed back to the sink on submit.
     */
    private final ModelInvestmentExecutor orders;

    private double getInvestAmount() {
        return investAmount;
    }

    private ModelManager getOrderSink() {
        return orderSink;
    }

    private String describeOrders() {
        return orders.getDescription();
    }

    private static AppContext getClient() {
        return AppContext.getInstance();
    }

    private static CurrencyConverter getService() {
        return getClient().getCurrencyConverter();
    }

    private static String describeContract(MarketDataContract ec) {
        return StyleDecoratedRenderer.getTextContractDesc(ec);
    }

    InvestmentStrategyPlanner(Partition account, double investAmount, PortfolioPair context, ModelManager orderSink) {
        this.account = account;
        this.investAmount = investAmount;
        this.context = context;
        this.orderSink = orderSink;
        // The executor takes the sink both as its session source and as its sink, so orderSink
        // must already be set here.
        orders = new ModelInvestmentExecutor(this.account, this.orderSink.getSession(), this.orderSink);
    }

    void plan() {
        planInvestment();
    }

    /**
     * Shows a message to the user through the sink, unlike logInfo, which only writes to the error
     * log.
     */
    private void log(String message) {
        orderSink.showMessage(message);
    }

    void submit(ModelInvestmentExecutor orderSubmitter) {
        orderSink.submit(orderSubmitter);
    }

    private void planInvestment() {
        // A balanced portfolio needs no account data, so every branch here finishes synchronously.
        if (context.getPortfolio().isBalanced()) {
            // The comparison is signed, so negative amounts are tested against the minimum as they
            // stand; a rejected amount is reported and nothing is submitted.
            if (getInvestAmount() < Thresholds.MIN_AMOUNT) {
                logInfo("Ignore investment %s %s", account, investAmount);
                log("Invalid investment amount " + investAmount + " for " + account);
            } else if (context.getPortfolio().getModel() != null) {
                logInfo("Using saved target percentages");
                // Empty holdings map: with no account data on this path, option sizing below
                // starts from zero current positions.
                Map<Integer, Integer> accountCurrent = new HashMap<Integer, Integer>();
                ComponentUtil calc = buildCalculation(context.getPortfolio());
                applyTargetPercentages(context.getPortfolio(), context.getPortfolio().getRatios(), accountCurrent, calc);
            } else {
                logInfo("Invest all cash to new model %s", getInvestAmount());
                // Moves the whole amount from Core into the account in the base currency, with no
                // orders.
                orders.updateTransfer("Core", account.getAccountSpec().getName(), getService().getBaseCurrency(), getInvestAmount());
                submit(orders);
            }
        } else {
            // Only an account that holds value needs its positions fetched; AccountDataCallback is
            // given this planner for the reply.
            if (context.getPortfolio().getValueFor(account.getAccountSpec()) != 0) {
                getOrderSink().requestAccountData(account.getAccountSpec(), new AccountDataCallback(this));
            } else {
                // A zero-valued account skips the request and continues at once with an empty
                // snapshot whose name carries the executor's description.
                onDataReceived(new PositionItem(new AccountSnapshot(account.getAccountSpec(), "Empty" + describeOrders(), false)));
            }
        }
    }

    /**
     * Builds an allocation table from the model's delivery values: one row per delivering contract
     * plus a trailing Cash row, so it has deliveries + 1 rows. Every row starts with zero target
     * and zero current. The delivery value fills the sixth argument, and Cash gets
     * Double.MAX_VALUE there. The last flag marks whether the contract's account set contains this
     * account's key.
     */
    private ComponentUtil buildCalculation(PortfolioModel model) {
        Model target = model.getModel();
        Map<Integer, Double> marketValue = model.getDeliveries(orderSink);
        logInfo("Create calcuation from \nDLV target %s\n marketValue target %s", target, marketValue);

        // i counts rows, so after the loop the Cash row takes the last index.
        int i = 0;
        ComponentUtil calc = new ComponentUtil(marketValue.size() + 1, true);

        for (Map.Entry<Integer, Double> row : marketValue.entrySet()) {
            MarketDataContract ec = getOrderSink().getContract(row.getKey());
            Double mv = row.getValue();
            Set<String> accounts = getClient().getAccountIndex().accountsFor(ec);
            calc.addRow(i++, ec.getConid(), describeContract(ec), 0.0, 0.0, mv, ec.getInstrumentDetails().isCashSettled(), accounts.contains(account.getAccountSpec().getKey()));
        }
        calc.addRow(i, "Cash", getService().getBaseCurrency(), 0.0, 0.0, Double.MAX_VALUE, true, false);
        return calc;
    }

    /**
     * Allocates the whole amount across the table, then builds orders in two passes. First, each
     * row not named in ratios gets an order for its allocated amount. Then each ratio entry sizes
     * an option from its underlying. accountCurrent gives positions already held, and
     * accountTarget is passed through the first pass and read in the second as quantity added per
     * underlying.
     */
    private void applyTargetPercentages(
            PortfolioModel model,
            ResultMap ratios,
            Map<Integer, Integer> accountCurrent,
            ComponentUtil calc
            ) {
        final double totalInvestAmount = getInvestAmount();
        final AccountSpec accountSpec = account.getAccountSpec();
        calc.allocate(totalInvestAmount);

        logInfo("Plan to invest : %s \n%s", ErrorLog.format(totalInvestAmount), calc);
        final Map<Integer, Integer> accountTarget = new HashMap<Integer, Integer>();

        // Ids present in ratios are options that the second pass sizes, so they are skipped here.
        for (int i = 0; i < calc.size(); i++) {
            Object id = calc.getId(i);
            if (ratios.containsKey(id)) {
                continue;
            }
            double value = calc.getAmount(i);

            // Insignificant amounts make no order; these orders are given by value with
            // Integer.MAX_VALUE as their size, and the flag passed is true only when the total is
            // negative.
            if (ErrorLog.isSignificant(value)) {
                MarketDataContract ec = getOrderSink().getContract((Integer) id);
                orders.createOrder(Integer.MAX_VALUE, value, totalInvestAmount < 0, ec, id, accountSpec, accountTarget);
            }
        }

        for (Map.Entry<Integer, Double> row : ratios.entrySet()) {
            // Null, zero and Double.MAX_VALUE ratios cannot size an option, so they are logged and
            // skipped.
            if (row.getValue() == null || row.getValue() == 0 || row.getValue() == Double.MAX_VALUE) {
                logInfo("Ignore Option %s has invalid ratio %s", row.getKey(), row.getValue());
                continue;
            }
            MarketDataContract option = getOrderSink().getContract(row.getKey());
            MarketDataContract underlying = getOrderSink().getContract(option.getUnderlyingConid());

            // Missing holdings count as zero.
            final Integer optionPosition = accountCurrent.get(option.getConid());
            Integer optionPositionFinal = optionPosition == null ? 0 : optionPosition;
            final Integer underlyingPosition = accountCurrent.get(underlying.getConid());
            Integer underlyingPositionFinal = underlyingPosition == null ? 0 : underlyingPosition;

            Integer addedQty = accountTarget.get(underlying.getConid());
            // The underlying total is what the account holds plus what the first pass added for
            // it.
            final int totalUnderlying = addedQty == null ? underlyingPositionFinal : underlyingPositionFinal + addedQty;
            // Rounds down to whole lots by integer division, which truncates toward zero: 380 with
            // lot size 100 gives 300, and -250 gives -200.
            final int underlyingRoundByLotSize = totalUnderlying / underlying.getLotSize() * underlying.getLotSize();
            // Target option count, truncated: 300 underlying at ratio 0.5 with multiplier 100
            // gives (int) 1.5 = 1, and size is the change from the current option position.
            final int positionFinal = (int) (underlyingRoundByLotSize * row.getValue() / option.getMultiplier());
            final int size = positionFinal - optionPositionFinal;

            // Already at target, so no order is made.
            if (size == 0) {
                logInfo("Ignore Option %s underlyingRoundByLotSize = %s ratio = %s pos{final=%s, cur=%s}", describeContract(option), underlyingRoundByLotSize, row.getValue(), positionFinal, optionPosition);
                continue;
            }

            // Signed value of the change at the sink's market value per contract.
            final double value = getOrderSink().getMarketValue(option) * size;

            logInfo("Create Option %s underlyingRoundByLotSize = %s size = %s value = %s ratio = %s pos{final=%s, cur=%s}", describeContract(option), underlyingRoundByLotSize, size, value, row.getValue(), positionFinal, optionPosition);
            // Option orders pass null for the target map.
            orders.createOrder(size, value, totalInvestAmount < 0, option, row.getKey(), accountSpec, null);
        }
        // After all orders are added, one transfer of the full amount goes from Core to the
        // account, labelled with the reference currency's code.
        orders.updateTransfer("Core", accountSpec.getName(), getService().getReferenceCurrency().getCode(), totalInvestAmount);
        submit(orders);
    }

    /**
     * Continues the unbalanced path with the account's positions and cash. It ends in full
     * divestment, target allocation, a cash-only transfer or a message.
     */
    private void onDataReceived(PositionItem modelData) {
        logInfo("On data received AccountModelData %s", account);

        final double assetsValue = context.getPortfolio().getValueFor(account.getAccountSpec());
        final double investAmount = getInvestAmount();

        // Fully divests when a withdrawal would leave under 10 in assets: 500 held and -495
        // requested leaves 5, so everything is sold rather than allocated.
        if (investAmount < 0 && (assetsValue + investAmount) < 10 ) {  // maybe fully divest
            logInfo("FullDivest %s %s\nPos=%s\nCash=%s", assetsValue, investAmount, modelData.getPositions(), modelData.getCash());
            divestPositions(modelData, context.getPortfolio().getCurrencyPairs());
            return;
        }

        // Later steps add tradables to this new PositionItem and prepare it, not the one received.
        final PositionItem modelDataNotEmpty = new PositionItem(modelData);    // copy
        final Tradables tradables = context.getPortfolio().getCashesFor(modelDataNotEmpty.getAccountId());

        // Tradable cash entries for the account are added only when present and non-empty.
        if(tradables != null && !tradables.isEmpty()) {
            getOrderSink().addTradables(modelDataNotEmpty, tradables);
        }
        getOrderSink().prepareData(modelDataNotEmpty);

        final ComponentUtil calc = buildDivestCalculation(context.getPortfolio(), context.getSettings(), modelDataNotEmpty);
        // The test is negated, so a positive total, and also a NaN one, goes on to allocation; a
        // zero or negative total is not split by the targets.
        if (!(calc.getTotal() <= 0)) {
            applyTargetPercentages(context.getPortfolio(), context.getPortfolio().getRatios(), modelDataNotEmpty.getPositions(), calc);
        } else {
            logInfo("Global model have negative total\n%s", calc);
            // Without a usable total, a deposit still moves as plain cash, while a withdrawal
            // cannot be planned and is only reported.
            if (investAmount > 0) {
                orders.updateTransfer("Core", account.getAccountSpec().getName(), getService().getBaseCurrency(), investAmount);
                submit(orders);
            } else {
                log("Unable to calculate divestment for negative total for " + account);
                logInfo("Unable to calculate divestment for negative total %s", account);
            }
        }
    }

    /**
     * Builds a table of target against current value. Targets and currency pairs come from
     * settings when present, otherwise from the model. The rows are the target contracts that
     * resolve, then the target currencies that have a pair contract, then a final base currency
     * row, giving positions + currencies + 1 rows. Each row has Double.MAX_VALUE in the sixth
     * argument.
     */
    private ComponentUtil buildDivestCalculation(
            PortfolioModel model,
            PortfolioIdealModel settings,
            PositionItem assetsData) {
        final PositionItem targetItem = (settings == null) ? model.getTarget(orderSink) : settings.getTarget(orderSink);
        final Map<Integer, Integer> assets = assetsData.getPositions();
        // Holds target positions; this local hides the field of the same name inside this method.
        final Map<Integer, Integer> orders = targetItem.getPositions();
        final Map<String, Double> assetsCash = assetsData.getCash();
        final Map<String, Double> cash = targetItem.getCash();

        // A set, so contracts that compare equal add only one row.
        final Set<MarketDataContract> positions = new HashSet<MarketDataContract>(orders.size());

        for (Integer conid : orders.keySet()) {
            MarketDataContract ec = getOrderSink().getContract(conid);
            if(MarketDataContract.isMissing(ec)) {
                continue;
            }
            positions.add(ec);
        }

        final ContractTable tradables = settings != null ? settings.getCurrencyPairs() : model.getCurrencyPairs();

        final Map<String, MarketDataContract> currencies = new HashMap<String, MarketDataContract>(cash.size());
        for (String cur : cash.keySet()) {
            MarketDataContract ec = tradables.get(cur);
            if(MarketDataContract.isMissing(ec)) {
                continue;
            }
            currencies.put(cur, ec);
        }

        int i = 0;
        final ComponentUtil calc = new ComponentUtil(positions.size() + currencies.size() + 1, false);

        for (MarketDataContract ec : positions) {
            Integer id = ec.getConid();
            // A contract the account does not hold counts as 0.
            Double current = assets.containsKey(id) ? assets.get(id) : 0.0;
            Integer target = orders.get(id);
            // Contract rows hold values: quantity times market value, for both target and current.
            double mv = getOrderSink().getMarketValue(ec);
            Set<String> accounts = getClient().getAccountIndex().accountsFor(ec);
            calc.addRow(i++, id, describeContract(ec), target * mv, current * mv, Double.MAX_VALUE, ec.getInstrumentDetails().isCashSettled(), accounts.contains(account.getAccountSpec().getKey()));
        }
        for (Iterator<Map.Entry<String, MarketDataContract>> iterator = currencies.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, MarketDataContract> row = iterator.next();
            MarketDataContract ec = row.getValue();
            String sym = row.getKey();
            Double current = assetsCash.get(sym);
            Double target = cash.get(sym);
            // Currency rows are converted to base; a currency absent from the account's cash
            // counts as 0.
            double mv = getService().toBase(target, sym);
            double amt = current != null ? getService().toBase(current, sym) : 0;
            calc.addRow(i++, ec.getConid(), describeContract(ec), mv, amt, Double.MAX_VALUE, true, false);
        }
        // The base currency row uses raw amounts with no conversion, and the currency name serves
        // as its id.
        String base = getService().getBaseCurrency();
        Double current = assetsCash.get(base);
        Double target = cash.get(base);
        double amt = target != null ? target : 0.0;
        double camt = current != null ? current : 0.0;
        calc.addRow(i, base, base, amt, camt, Double.MAX_VALUE, true, false);
        return calc;
    }

    /**
     * Divests everything in the account. Each position is transferred to Core with an order under
     * the core account. Cash-settled and foreign cash values are swapped into base currency, and
     * the summed base cash moves in one final transfer. The model is then deleted unless the sink
     * retains it, and the executor is submitted.
     */
    private void divestPositions(PositionItem modeldata, ContractTable stocks) {
        final AccountSpec acc = account.getAccountSpec();
        final AccountSpec accCore = acc.getCoreSpec();

        double cash = 0;
        final Map<Integer, Integer> accountCurrent = new HashMap<Integer, Integer>();
        acc.getKey();
        final String baseCurrency = getService().getBaseCurrency();
        String accountName = acc.getName();
        MarketDataContract ec;
        for (Iterator<Map.Entry<Integer, Integer>> iterator = modeldata.getPositions().entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<Integer, Integer> row = iterator.next();
            ec = getOrderSink().getContract(row.getKey());
            if(MarketDataContract.isMissing(ec)) {
                logInfo("Error: no EC for conid " + row.getKey() + " when divesting from " + acc);
                continue;
            }
            // EXCLUDED instruments count as zero and make no transfer or order.
            int pos = ec.getInstrumentDetails() == InstrumentDetails.EXCLUDED ? 0 : row.getValue();
            if (Math.abs(pos) != 0) {
                final String sym = ec.getCurrency();
                double price = getService().convertPrice(getOrderSink().getPrice(ec), sym);
                // An invalid price falls back to the minimum amount; any price is then raised to
                // at least that minimum and rounded to 2 decimals.
                price = ErrorLog.isValid(price) ? price : Thresholds.MIN_AMOUNT;
                price = ErrorLog.round(Math.max(Thresholds.MIN_AMOUNT, price), 2);
                orders.addTransfer(accountName, "Core", ec, pos, price);
                // Value in the contract's currency, for example price 20.5, position 100 and
                // multiplier 1 give 2050, which is then converted to base.
                double value = price * pos * ec.getMultiplier();
                double inBase = ErrorLog.round(getService().toBase(value, sym), 2);
                logInfo("FullDivestment Positions transfer %s pos=%s pv=%s bpv=%s price=%s", describeContract(ec), pos, value, inBase, price);
                // Only cash-settled positions add to the cash total; in a foreign currency their
                // value goes to Core and the base amount comes back.
                if (ec.getInstrumentDetails().isCashSettled()) {
                    cash += inBase;
                    if (!baseCurrency.equals(sym)) {
                        orders.sendTransfer(accountName, "Core", sym, value);
                        orders.sendTransfer("Core", accountName, baseCurrency, inBase);
                    }
                }
                orders.createOrder(pos, inBase, true, ec, row.getKey(), accCore, accountCurrent);
            }
        }
        for (Map.Entry<String, Double> row : modeldata.getCash().entrySet()) {
            String sym = row.getKey();
            double value = (double) row.getValue();
            value = ErrorLog.round(value, 2);
            double inBase = ErrorLog.round(getService().toBase(value, sym), 2);
            // The BASE key is skipped.
            if ("BASE".equals(sym)) {
                continue;
            }
            // The negated >= skips amounts below the minimum in size and also NaN.
            if (!(Math.abs(value) >= Thresholds.MIN_AMOUNT)) {
                continue;
            }
            logInfo("FullDivestment Currency %s fv=%s bv=%s", sym, value, inBase);
            cash += inBase;
            // Base cash counts toward the total but needs no exchange.
            if (sym.equals(getService().getBaseCurrency())) {
                continue;
            }
            orders.sendTransfer(accountName, "Core", sym, value);
            // The base amount comes back only above the minimum, and a conversion order is made
            // only if a pair contract exists, with the quantity truncated to int.
            if (Math.abs(inBase) > Thresholds.MIN_AMOUNT) {
                orders.sendTransfer("Core", accountName, baseCurrency, inBase);
            }
            MarketDataContract convertor = stocks.get(sym);
            if (!MarketDataContract.isMissing(convertor)) {
                orders.createOrder((int) value, inBase, true, convertor, sym, accCore, accountCurrent);
            }
        }
        // All collected base cash moves in one transfer if it reaches the minimum in size.
        if (Math.abs(cash) >= Thresholds.MIN_AMOUNT) {
            orders.updateTransfer(accountName, "Core", baseCurrency, cash);
        }
        if (!getOrderSink().isModelRetained()) {
            logInfo("DeleteModel--");
            orders.deleteModel();
        }
        submit(orders);
    }

    /**
     * Prefixes the class name and formats with String.format, so any % in str is read as a format
     * token.
     */
    static final void logInfo(String str, Object... params) {
        ErrorLog.log("InvestmentStrategyPlanner: " + String.format(str, params));
    }

    /**
     * Static bridges that give other classes in the package this planner's account, its user
     * message and its data entry point.
     */
    static Partition getAccount(InvestmentStrategyPlanner planner) {
        return planner.account;
    }

    static void logMessage(InvestmentStrategyPlanner planner, String message) {
        planner.log(message);
    }

    static void handleData(InvestmentStrategyPlanner planner, PositionItem data) {
        planner.onDataReceived(data);
    }
}
