/*
 * Holds one account's positions and cash, together with the net liquidation values and open-order
 * cash of all accounts and a model. From these it derives a target position set and per-contract
 * ratios. The constructor takes the fixed inputs, while currencies, option ratios and restricted
 * accounts arrive later through setters; isReady reports when all three are present. The target
 * and the conid ratios are computed on first request and then cached, so later changes to the
 * inputs do not alter them. The public methods at the end expose the same holdings under other
 * names, treating cash currencies as groups.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.AccountValueMap;
import jclient.AppContext;
import jclient.MarketDataContract;

import jcolumn.portfolio.ModelPosition;

import jfa.models.Model;

import jmarketrules.DefaultMarketRule;
import jmarketrules.MarketRule;
import jmarketrules.Quantity;

import jutils.ErrorLog;

public class PortfolioSnapshot {

    /**
     * Supplies contracts, mark prices and per-contract values by conid, and receives the target
     * for applying and finalizing.
     */
    final AccountSession portfolioHelper;
    private final PositionItem positions;
    /**
     * Net liquidation value keyed by AccountSpec for the session's accounts. getNlv reads it, and
     * buildTarget compares its account count with restrictedAccounts.
     */
    private final AccountValueMap nlvByAccount;
    /**
     * Open-order cash keyed by AccountSpec. getOpenOrders hands out copies and buildTarget works
     * on a copy, so this map is never changed here.
     */
    private final AccountCashMap openOrders;
    private final Model model;
    /**
     * Positions of restricted accounts keyed by AccountSpec. It is set after construction and must
     * be present for buildTarget, getRestrictedAccount and toString.
     */
    private ModelSnapshotMap restrictedAccounts;
    /**
     * Maps a cash currency to its currency contract so that getConids can turn cash holdings into
     * conids; getConids and toString need it set.
     */
    private ContractMap currencies;
    private ResultMap optionRatios;
    // ratio by conid, built lazily from the model weights
    private Map<Integer, Double> conidRatios;
    /**
     * Built by the first getTarget call and kept after that; toString builds a fresh target
     * instead of using this one.
     */
    private PositionItem target;

    PortfolioSnapshot(AccountSession portfolioHelper,
                      AccountValueMap accountsNLV,
                      PositionItem positions,
                      AccountCashMap openOrders,
                      Model model) {
        this.portfolioHelper = portfolioHelper;
        this.positions = positions;
        this.nlvByAccount = accountsNLV;
        this.openOrders = openOrders;
        this.model = model;
    }

    /**
     * A copy whose positions and cash can be changed without touching the source; the account
     * values, open orders, model and the inputs that arrived later are shared.
     */
    PortfolioSnapshot(PortfolioSnapshot source) {
        // The copy starts with no target and no conid ratios, so it computes both from its own
        // positions rather than inheriting the source's.
        this(source.portfolioHelper, source.nlvByAccount, new PositionItem(source.positions), source.openOrders, source.model);
        this.restrictedAccounts = source.restrictedAccounts;
        this.currencies = source.currencies;
        this.optionRatios = source.optionRatios;
    }

    /** The name of the account whose positions these are. */
    String getName() {
        return this.positions.getAccountId();
    }

    /** The quantity held, by contract id. */
    Map<Integer, Integer> getPositions() {
        return this.positions.getPositionMap();
    }

    /** The cash held, by currency. */
    Map<String, Double> getCashes() {
        return this.positions.getCashMap();
    }

    /** True when the account holds neither positions nor cash. */
    boolean isFlat() {
        return getPositions().isEmpty() && getCashes().isEmpty();
    }

    /** The net liquidation value of the account whose positions these are; 0 while it is unknown. */
    double getNetLiquidation() {
        return getNlv(this.positions.getAccountCode());
    }

    /** The cash held, one entry a currency. */
    List<CurrencyEntry> getCurrencyEntries() {
        List<CurrencyEntry> entries = new ArrayList<CurrencyEntry>();
        for (Map.Entry<String, Double> cash : getCashes().entrySet()) {
            // Currencies with a null amount are left out.
            if (cash.getValue() != null) {
                entries.add(new CurrencyEntry(cash.getKey(), cash.getValue()));
            }
        }
        return entries;
    }

    /** The cash held in the currency; 0 when there is none. */
    double getCurrencyAmount(String currency) {
        Double amount = getCashes().get(currency);
        return amount == null ? 0 : amount;
    }

    /** The cash held in the currency, in the base currency. */
    double getCurrencyValue(String currency) {
        return ModelManager.getRates().convert(getCurrencyAmount(currency), currency);
    }

    /** The contracts held, with their quantities and mark prices. */
    List<ContractEntry> getContractEntries() {
        List<ContractEntry> entries = new ArrayList<ContractEntry>();
        for (Map.Entry<Integer, Integer> position : getPositions().entrySet()) {
            MarketDataContract contract = this.portfolioHelper.getContract(position.getKey());
            // Positions whose contract the session doesn't know, or whose quantity is null, are
            // left out.
            if (contract == null || position.getValue() == null) {
                continue;
            }
            entries.add(new ContractEntry(contract, new Quantity(position.getValue()), this.portfolioHelper.getMarkPrice(contract)));
        }
        return entries;
    }

    /** The quantity held of the contract; 0 when there is none. */
    Quantity getContractQuantity(Integer conid) {
        Integer quantity = getPositions().get(conid);
        return new Quantity(quantity == null ? 0 : quantity);
    }

    /**
     * Collects the conids of all held contracts. For each cash currency that has a contract in
     * currencies, it adds that contract's conid as well; cash in a currency missing from the map
     * adds nothing.
     */
    Set<Integer> getConids() {
        Set<Integer> conidSet = new HashSet<>();
        conidSet.addAll(positions.getPositionMap().keySet());
        for (String currency : positions.getCashMap().keySet()) {
            MarketDataContract contract = currencies.get(currency);
            if (contract == null) continue;
            conidSet.add(contract.getConid());
            if (!DesktopBroadcaster.flag) continue;
            break;
        }
        return conidSet;
    }

    ContractMap getCurrencies() {
        return this.currencies;
    }

    void setCurrencies(ContractMap currencyByCashCurrency) {
        this.currencies = currencyByCashCurrency;
    }

    ResultMap getOptionRatios() {
        return this.optionRatios;
    }

    void setOptionRatios(ResultMap optionRatios) {
        this.optionRatios = optionRatios;
    }

    Model getModel() {
        return this.model;
    }

    void setRestrictedAccounts(ModelSnapshotMap restrictedAccounts) {
        this.restrictedAccounts = restrictedAccounts;
    }

    /**
     * True only once currencies, option ratios and restricted accounts have all been set, since
     * each stays null until its setter runs.
     */
    public boolean isReady() {
        if (!DesktopBroadcaster.flag ? this.currencies == null : DesktopBroadcaster.flag) return false;
        if (!DesktopBroadcaster.flag ? this.optionRatios == null : DesktopBroadcaster.flag) return false;
        if (!DesktopBroadcaster.flag ? this.restrictedAccounts == null : DesktopBroadcaster.flag) return false;
        return true;
    }

    /**
     * An account with no entry yields 0.0 instead of null.
     */
    public double getNlv(AccountSpec accountSpec) {
        Double d = this.nlvByAccount.get(accountSpec);
        if (!DesktopBroadcaster.flag ? d == null : DesktopBroadcaster.flag) {
            return 0.0;
        }
        return d;
    }

    /**
     * Returns a new CashBalances with the same entries, so the caller can change it without
     * touching openOrders; returns null when the account has none.
     */
    public CashBalances getOpenOrders(AccountSpec accountSpec) {
        CashBalances cashBalances = this.openOrders.get(accountSpec);
        if (!DesktopBroadcaster.flag ? cashBalances == null : DesktopBroadcaster.flag) {
            return null;
        }
        CashBalances copy = new CashBalances();
        copy.putAll(cashBalances);
        return copy;
    }

    /**
     * Returns a copy of the restricted account's PositionItem, or null when the account is not
     * restricted; restrictedAccounts must already be set.
     */
    PositionItem getRestrictedAccount(AccountSpec accountSpec) {
        PositionItem itemByAccount = this.restrictedAccounts.get(accountSpec);
        if (!DesktopBroadcaster.flag ? itemByAccount == null : DesktopBroadcaster.flag) {
            return null;
        }
        return new PositionItem(itemByAccount);
    }

    boolean isCashBalanced() {
        boolean balanced = AccountSession.isBalanced(this.nlvByAccount);
        if (!DesktopBroadcaster.flag) {
            balanced = !balanced;
        }
        return balanced;
    }

    /**
     * Builds the target on the first call and returns the cached one after that.
     */
    public PositionItem getTarget() {
        if (!DesktopBroadcaster.flag ? this.target == null : DesktopBroadcaster.flag) {
            this.target = this.buildTarget();
        }
        return this.target;
    }

    /**
     * Starts from copies of this account's positions and of the open-order map, then merges, adds
     * cash and hands the result to the session to apply and finalize.
     */
    private PositionItem buildTarget() {
        PositionItem positionItem = new PositionItem(this.positions);
        AccountCashMap openOrdersCopy = new AccountCashMap();
        openOrdersCopy.putAll(this.openOrders);
        // The restricted accounts are merged only when their count differs from the number of
        // accounts in nlvByAccount. Example: with 3 accounts and 1 restricted, 1 ≠ 3, so that
        // account's positions merge in and its open orders are dropped; with 3 restricted, the
        // merge is skipped.
        if (!DesktopBroadcaster.flag ? this.restrictedAccounts.size() != AccountSession.accountsOf(this.nlvByAccount).size() : DesktopBroadcaster.flag) {
            for (PositionItem restrictedItem : this.restrictedAccounts.values()) {
                positionItem.merge(restrictedItem);
                openOrdersCopy.remove(restrictedItem.getAccountCode());
                if (!DesktopBroadcaster.flag) continue;
                break;
            }
        }
        // This runs after the restricted loop, so this account's own open orders never add cash,
        // whether or not it is restricted.
        openOrdersCopy.remove(this.positions.getAccountCode());
        for (Map.Entry entry : openOrdersCopy.entrySet()) {
            // Only accounts that AccountInfo reports as active contribute their open-order cash.
            if (!trader.account.AccountInfo.isActive(((AccountSpec) entry.getKey()).getAccountId())) continue;
            this.portfolioHelper.addCashes(positionItem, (CashBalances) entry.getValue());
            if (!DesktopBroadcaster.flag) continue;
            break;
        }
        AccountSession.applyTarget(this.portfolioHelper, positionItem);
        this.portfolioHelper.finalizeTarget(positionItem);
        return positionItem;
    }

    /**
     * Computed once and then cached. Each held conid gets toShares(weight)/100 only if it has a
     * valid contract and a model position, looked up by the conid as a string, with a defined
     * weight; otherwise it gets no entry.
     */
    Map<Integer, Double> getConidRatios() {
        if (!DesktopBroadcaster.flag ? this.conidRatios != null : DesktopBroadcaster.flag) return this.conidRatios;
        HashMap<Integer, Double> map = new HashMap<Integer, Double>();
        for (Integer conid : this.positions.getPositionMap().keySet()) {
            ModelPosition position = this.model.getPosition("" + conid);
            MarketDataContract contract = this.portfolioHelper.getContract(conid);
            if (DesktopBroadcaster.flag) break;
            if (MarketDataContract.isInvalid(contract)) continue;
            if (!DesktopBroadcaster.flag ? position == null : DesktopBroadcaster.flag) continue;
            double weight = position.getWeight();
            if (!DesktopBroadcaster.flag ? ErrorLog.isDefined(weight) : DesktopBroadcaster.flag) {
                // Example: a weight of 10, a mark price of 50 and a converted dlvPerContract of
                // 100 give 10 × 50 / 100 = 5, so the stored ratio is 0.05.
                weight = this.toShares(position.getWeight(), contract) / 100.0;
                map.put(conid, weight);
            }
        }
        this.conidRatios = map;
        return this.conidRatios;
    }

    /**
     * Scales a weight by the mark price divided by dlvPerContract, converted to the contract's
     * price unit. Double.MAX_VALUE passes through unchanged. The session's per-conid dlv value
     * takes precedence over the contract's own. If either the price or the dlv value is invalid,
     * the error is logged and the weight comes back unscaled.
     */
    private double toShares(double weight, MarketDataContract contract) {
        if (!DesktopBroadcaster.flag ? weight == Double.MAX_VALUE : DesktopBroadcaster.flag) return weight;
        double markPrice = this.portfolioHelper.getMarkPrice(contract);
        Double sessionDlv = AccountSession.dlvPerContract(this.portfolioHelper).get(contract.getConid());
        double dlvPerContract = sessionDlv == null ? contract.getDlvPerContract() : sessionDlv;
        boolean valid = ErrorLog.isValid(markPrice);
        if (!DesktopBroadcaster.flag ? valid : DesktopBroadcaster.flag) {
            valid = ErrorLog.isValid(dlvPerContract);
        }
        if (valid) {
            return weight * markPrice / DesktopBroadcaster.getConverter().convert(dlvPerContract, contract.getPriceUnit());
        }
        ErrorLog.logError("Error: Invalid mark price %s OR dlvPerContract %s for conid %s",
                new Object[]{Double.valueOf(markPrice), Double.valueOf(dlvPerContract), Integer.valueOf(contract.getConid())});
        return weight;
    }

    /**
     * Dumps every input plus a freshly built target. It needs restrictedAccounts and currencies
     * set, and it rebuilds the target on each call without caching it.
     */
    @Override
    public String toString() {
        PositionItem positionItem;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\n" + this.positions.getAccountCode() + " positions:");
        stringBuilder.append(this.positions.getPositionMap());
        stringBuilder.append("\nCashes:");
        stringBuilder.append(this.positions.getCashMap());
        stringBuilder.append("\nAccountsNLV:");
        stringBuilder.append(this.nlvByAccount);
        stringBuilder.append("\n\nRestricted positions : ");
        for (PositionItem restrictedItem : this.restrictedAccounts.values()) {
            stringBuilder.append("\n" + restrictedItem.getAccountCode() + " positions:");
            stringBuilder.append(restrictedItem.getPositionMap());
            stringBuilder.append("\n" + restrictedItem.getAccountCode() + " Cashes:");
            stringBuilder.append(restrictedItem.getCashMap());
            if (DesktopBroadcaster.flag) break;
        }
        stringBuilder.append("\nOpen orders");
        stringBuilder.append(this.openOrders);
        stringBuilder.append("\nCurrency:");
        stringBuilder.append(this.currencies.keySet());
        stringBuilder.append("\nOptionRatios:");
        stringBuilder.append(this.getOptionRatios());
        stringBuilder.append("\nModel:");
        stringBuilder.append(this.model);
        stringBuilder.append("\n Target----------------------------");
        stringBuilder.append("\nPositions:");
        stringBuilder.append((positionItem = this.buildTarget()).getPositionMap());
        stringBuilder.append("\nCashes: ");
        stringBuilder.append(positionItem.getCashMap());
        stringBuilder.append("\n");
        return stringBuilder.toString();
    }

    /**
     * Gives the PositionItem itself, not a copy, so changes made through it alter this snapshot.
     */
    static PositionItem getPositions(PortfolioSnapshot snapshot) {
        return snapshot.positions;
    }

    /** The ids of the contracts held. */
    public Set<Integer> positionIds() {
        return new HashSet<Integer>(getPositions().keySet());
    }

    /** The net liquidation value of the account whose positions these are; 0 while it is unknown. */
    public double netLiquidationValue() {
        return getNetLiquidation();
    }

    /** The quantity held of the contract, as a rule of that amount. */
    public MarketRule marketRule(int conid) {
        return new DefaultMarketRule(getContractQuantity(conid).doubleValue());
    }

    /** The market value of the position in the contract, as the session's account data has it. */
    public double positionValue(int conid) {
        return AppContext.getInstance().getAccountModel().forSpec(this.positions.getAccountCode()).getMarketValue(conid);
    }

    /** The currencies that cash is held in. */
    public Set<String> groupNames() {
        return new HashSet<String>(getCashes().keySet());
    }

    /** The cash held in the currency. */
    public double groupQuantity(String currency) {
        return getCurrencyAmount(currency);
    }

    /** The cash held in the currency, in the base currency. */
    public double groupValue(String currency) {
        return getCurrencyValue(currency);
    }

}
