/*
 * Plans moving one account's positions and cash between the Core strategy and a model. Positions
 * and currency amounts are added, scaled by a scale factor set through an accessor, and
 * sendPositions turns them into position transfers plus cash transfers merged per currency.
 * onModelChecked then submits them, currency transfers first, only if the model check passed.
 * requestPositions starts a load through DialogFlags with a ModelPositionCallback bound to this
 * plan.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jfix.PositionTransfer;
import jfix.TransferKind;
import jutils.ErrorLog;
import portfolio.DialogFlags;
import portfolio.PortfolioPosition;

// collect data for a single account

class ModelTransferPlan {

    private final String accountId;

    private final String modelName;

    private final ArrayList positions = new ArrayList();

    /**
     * Keyed by currency, so adding a second position in the same currency replaces the first.
     */
    private final Map currencyPositions = new HashMap();

    /**
     * Double.MAX_VALUE means not yet computed; getTotalValue fills it and reset restores the
     * sentinel.
     */
    private double totalValue = Double.MAX_VALUE;

    /**
     * Stays Double.MAX_VALUE until set through accessSetScaleFactor. Every quantity and amount is
     * multiplied by it, so it must be set before totals or transfers are built.
     */
    private double scaleFactor = Double.MAX_VALUE;

    private final List currencyTransfers = new ArrayList();

    private final List positionTransfers = new ArrayList();

    public ModelTransferPlan(String accountId, String modelName) {
        this.accountId = accountId;
        this.modelName = modelName;
    }

    /**
     * Adds each currency amount, scaled and rounded, times its rate to the position total; rates
     * come from lookupCachedRate with a fresh map on each call. Example: positions worth 1000,
     * scale 1 and a cash amount of -1500 at rate 1 give -500, so false.
     */
    public boolean hasPositiveValue() {
        double total = getTotalValue();
        HashMap rates = new HashMap();
        Iterator iterator = currencyPositions.values().iterator();
        while(iterator.hasNext()) {
            CurrencyPosition r = (CurrencyPosition)iterator.next();
            double rate = PositionsTransferWizard.lookupCachedRate(rates, CurrencyPosition.accessCurrency(r));
            total += rate*Math.round(CurrencyPosition.accessAmount(r)*scaleFactor);
        }
        return total > 0.0;
    }

    public void clearCurrencyPositions() {
        currencyPositions.clear();
    }

    /**
     * Restores both sentinels so the next getTotalValue recomputes with the current scale factor.
     */
    public void reset() {
        totalValue = Double.MAX_VALUE;
        scaleFactor = Double.MAX_VALUE;
        positions.clear();
        currencyPositions.clear();
    }

    public void addPosition(PortfolioPosition position) {
        positions.add(position);
    }

    public void addCurrencyPosition(CurrencyPosition position) {
        currencyPositions.put(CurrencyPosition.accessCurrency(position), position);
    }

    public double getTotalValue() {
        // Computed once and cached using the scale factor current at that moment; a later change
        // of scaleFactor is not seen until reset. Example: positions valued 400 and 600 at scale
        // 0.5 give 500.
        if(totalValue == Double.MAX_VALUE) {
            totalValue = 0.0;
            Iterator iterator = positions.iterator();
            while(iterator.hasNext()) {
                PortfolioPosition position = (PortfolioPosition)iterator.next();
                totalValue += scaleFactor*position.getMarketValue();
            }
        }
        return totalValue;
    }

    public void requestPositions() {
        DialogFlags.load(new AccountSpec(accountId, modelName), Callbacks.wrap(new ModelPositionCallback(this)));
    }

    /**
     * Builds the transfers but does not submit them; onModelChecked does that. A position whose
     * security type requires a cash transfer also adds a cash transfer of its value. All cash
     * transfers are merged per currency and appended to the queued lists, after anything already
     * there.
     */
    private void sendPositions(Map rates) {
        List currencyPositions = new ArrayList();
        Iterator iterator = this.currencyPositions.values().iterator();
        while(iterator.hasNext()) {
            CurrencyPosition position = (CurrencyPosition)iterator.next();
            PositionTransfer request = createCurrencyPosition(position);
            ErrorLog.logInfo(" send currency position %s", new Object[]{request});
            currencyPositions.add(request);
        }
        List positionTransfers = new ArrayList();
        Iterator it = positions.iterator();
        while(it.hasNext()) {
            PortfolioPosition position = (PortfolioPosition)it.next();
            PositionTransfer request = createPositionTransfer(position, rates);
            ErrorLog.logInfo(" send position transfer %s", new Object[]{request});
            positionTransfers.add(request);
            if(position.getContract().getSecType().requiresCashTransfer()) {
                // Example: quantity 100 at price 50 with multiplier 1 gives 5000 in the position's
                // currency, passed through ErrorLog.round with 2.
                double stockValue = request.getQuantity();
                double positionValue = ErrorLog.round(stockValue*request.getPrice()*position.getContract().getMultiplier(), 2);
                String sourceStrategy = request.getSourceStrategy();
                String targetCurrency = request.getTargetStrategy();
                // Uses the request's target and source strategies in the same slots, so the cash
                // moves the same way as the position.
                PositionTransfer currencyTransfer = new PositionTransfer(accountId, targetCurrency, sourceStrategy, position.getCurrency(), positionValue, 1);
                currencyPositions.add(currencyTransfer);
            }
        }

        // Merging lets cash from currency positions and from position values in the same currency
        // net out into one transfer.
        List transfers = mergeByCurrency(currencyPositions);
        this.currencyTransfers.addAll(transfers);
        this.positionTransfers.addAll(positionTransfers);
    }

    private void onModelChecked(Boolean arg) {
        // A false result only logs a warning; nothing queued is submitted.
        if(!arg.booleanValue()) {
            ErrorLog.logWarning(" Can't transfer to closed model %s for account %s", new Object[]{modelName, accountId});
        } else {
            sendTransfers();
        }
    }

    private void sendTransfers() {
        Iterator itc = currencyTransfers.iterator();
        while(itc.hasNext()) {
            PositionTransfer transfer = (PositionTransfer)itc.next();
            PositionsTransferWizard.appContext().submitTransfer(transfer);
            ErrorLog.logInfo(" send currency position %s", new Object[]{transfer});
        }
        Iterator itp = positionTransfers.iterator();
        while(itp.hasNext()) {
            PositionTransfer transfer = (PositionTransfer)itp.next();
            PositionsTransferWizard.appContext().submitTransfer(transfer);
            ErrorLog.logInfo(" send position transfer %s", new Object[]{transfer});
        }
    }

    /**
     * Nets transfers per currency, changing the first transfer seen for each currency in place.
     * With the same target strategy the quantities add. With a different target, equal quantities
     * cancel and the currency is dropped; otherwise the larger keeps the difference. Example: USD
     * 500 to the model, then USD 200 to Core, leaves USD 300 to the model. The result follows
     * HashMap order.
     */
    private List mergeByCurrency(List transfers) {
        Map currencyOrders = new HashMap();
        Iterator it = transfers.iterator();
        while(it.hasNext()) {
            PositionTransfer entry = (PositionTransfer)it.next();
            String currency = entry.getCurrency();
            PositionTransfer existing = (PositionTransfer)currencyOrders.get(currency);
            if(existing == null) {
                currencyOrders.put(currency, entry);
                continue;
            }
            if(existing.getTargetStrategy().equals(entry.getTargetStrategy())) {
                existing.setQuantity(existing.getQuantity() + entry.getQuantity());
            } else if(existing.getQuantity() == entry.getQuantity()) {
                currencyOrders.remove(currency);
            } else if(existing.getQuantity() > entry.getQuantity()) {
                existing.setQuantity(existing.getQuantity() - entry.getQuantity());
            } else {
                entry.setQuantity(entry.getQuantity() - existing.getQuantity());
                currencyOrders.put(currency, entry);
            }
        }
        return new ArrayList(currencyOrders.values());
    }

    private PositionTransfer createPositionTransfer(PortfolioPosition position, Map rates) {
        // Absolute scaled quantity, rounded and cast to int: quantity -150 at scale 0.5 gives 75.
        // The direction is carried by the strategies below.
        int quantity = (int)Math.round(Math.abs(position.getQuantity()*scaleFactor));
        // The rates map is keyed by contract, and the price found there is passed through
        // atLeastMinimum.
        AccountRates positionRate = (AccountRates)rates.get(position.getContract());
        double rate = PositionsTransferWizard.atLeastMinimum(AccountRates.accessPrice(positionRate));
        String sourceStrategy;
        String targetStrategy;
        // Positive holdings move from Core to the model; zero or negative ones move from the model
        // back to Core.
        if(position.getQuantity() > 0) {
            sourceStrategy = "Core";
            targetStrategy = modelName;
        } else {
            sourceStrategy = modelName;
            targetStrategy = "Core";
        }
        return new PositionTransfer(accountId, targetStrategy, sourceStrategy, position.getContract(), quantity, rate, TransferKind.POSITION, 1);
    }

    private PositionTransfer createCurrencyPosition(CurrencyPosition position) {
        // The amount is scaled and rounded to a whole number, so 1234.6 at scale 1 gives 1235.
        // This transfer always goes from Core to the model.
        double transfer = Math.round(CurrencyPosition.accessAmount(position)*scaleFactor);
        return new PositionTransfer(accountId, modelName, "Core", CurrencyPosition.accessCurrency(position), transfer, 1);
    }

    // Accessors for other classes of this package
    static void accessSendPositions(ModelTransferPlan plan, Map rates) {
        plan.sendPositions(rates);
    }

    static String accessAccountId(ModelTransferPlan plan) {
        return plan.accountId;
    }

    static double accessScaleFactor(ModelTransferPlan plan) {
        return plan.scaleFactor;
    }

    /**
     * Stores and returns the new scale factor; a total already cached is not recomputed.
     */
    static double accessSetScaleFactor(ModelTransferPlan plan, double scaleFactor) {
        plan.scaleFactor = scaleFactor;
        return scaleFactor;
    }

    static void accessOnModelChecked(ModelTransferPlan plan, Boolean result) {
        plan.onModelChecked(result);
    }

    static List accessCurrencyTransfers(ModelTransferPlan plan) {
        return plan.currencyTransfers;
    }

    static List accessPositionTransfers(ModelTransferPlan plan) {
        return plan.positionTransfers;
    }
}
