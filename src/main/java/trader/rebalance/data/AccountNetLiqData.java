/*
 * Holds per-account net liquidation values, positions and currency balances for rebalancing, and
 * loads them through a chain of asynchronous queries. queryAccountNlv opens a progress dialog and
 * passes its AtomicReference along the chain. AccountQueryCallback stores net liquidations and
 * account names, AccountPositionsCallback stores positions, and CurrencyPositionsCallback stores
 * currency balances and runs the caller's completion. The package-level static setters let those
 * callbacks write this object's private fields. Lookups fall back to the account data source when
 * the loaded data is absent, and some of them return Double.MAX_VALUE to mean no value.
 */
package trader.rebalance.data;

import feature.configure.panels.generic.ProgressDialog;

import jalrotor.AccountValue;
import jalrotor.def.AccountSpec;
import jalrotor.position.AccountPosition;

import java.awt.Component;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import jclient.AccountPositionsMap;
import jclient.AppContext;

import talrenex.AccountDataSource;
import talrenex.AccountKey;
import talrenex.ValueUnit;

import jfix.CurrencyBalances;
import jfix.CurrencyPositions;
import jfix.AccountPositionMap;

import jutils.ErrorLog;
import jutils.NumberUtils;

import trader.common.tag.TimeTagLabels;

public class AccountNetLiqData {
    /**
     * Key matched exactly against each AccountValue in updateFromAccountValues; values with any
     * other key are ignored.
     */
    private static final String NET_LIQUIDATION = "NetLiquidation"; //$NON-NLS-1$

    /** cached values */
    private final AccountDataStore model = new AccountDataStore(null);

    /** The account names of the last query */
    private List<String> accountNames;

    /** the positions per account, or null */
    private AccountPositionsMap positions;

    /** the currency positions per account, or null */
    private CurrencyPositions currencyPositions;

    private static AppContext getApi() {
        return AppContext.getInstance();
    }

    

    /**
     * Wraps the name in an AccountSpec and looks it up the same way as getNetLiq(AccountSpec).
     */
    public NetLiquidation getNetLiq(String name) {
        return getNetLiq(new AccountSpec(name));
    }

    public NetLiquidation getNetLiq(AccountSpec a) {
        return AccountDataStore.getNetLiq(model, a);
    }

    /** The account names, if populated */
    public List<String> getAccountNames() {
        return accountNames;
    }

    public double getValue(ValueUnit unit) {
        return AccountDataStore.getValue(model, unit);
    }


    /**
     * @return the balance of the given type, from the currency positions if loaded,
     * otherwise from the account source
     */
    private final double lookupValue(String balanceType, AccountSpec spec) {
        // Currency positions are used when they are loaded and hold balances for this account;
        // otherwise the balance comes from the account data source.
        CurrencyBalances values = currencyPositions == null ? null : currencyPositions.getBalances(spec);
        if (null == values)
            return getAccountSource(spec).getBalance(balanceType);
        Double value = values.get(balanceType);
        // A loaded balance set without this type yields Double.MAX_VALUE, the no-value marker that
        // getConvertedValue passes through unchanged.
        return null == value ? Double.MAX_VALUE : value.doubleValue();
    }

    /**
     * @return the converted cash balance value, or net-liquidation
     */
    public double getConvertedValue(String balanceType, AccountSpec accountSpec) {
        double result = lookupValue(balanceType, accountSpec);
        // The no-value marker is returned as is, so callers must compare against Double.MAX_VALUE
        // before using the number.
        if (result == Double.MAX_VALUE)
            return result;

        double exchangeRate = getApi().getAccountManager().getExchangeRate(balanceType);
        // A missing rate counts as 1 and leaves the amount unconverted: a balance of 1000 with
        // rate 0.8 gives 800, and with no rate it gives 1000.
        if (exchangeRate == Double.MAX_VALUE)
            exchangeRate = 1;

        return result * exchangeRate;
    }

    /**
     * @param isQuantity true if required the quantity, false for the market value
     */
    public double getPositionValue(int id, AccountSpec account, boolean isQuantity) {
        // Quantities come from the loaded positions and market values from the account data
        // source, so the two answers come from different sources.
        return isQuantity ? lookupPosition(id, account) : getModelPositionValue(
                id, account);
    }

    /**
     * @return the quantity, 0 if there is no position, or Double.MAX_VALUE if the
     * positions are not loaded yet
     */
    private double lookupPosition(int id, AccountSpec account) {
        // Positions not loaded gives Double.MAX_VALUE, while a loaded map without the account or
        // without the position gives 0.
        if (positions == null)
            return Double.MAX_VALUE;
        AccountPositionMap accountPositions = (AccountPositionMap) positions.get(account);
        if (null == accountPositions)
            return 0;
        AccountPosition position = accountPositions.getPosition(id);
        return null == position ? 0 : position.getQuantity();
    }

    /**
     * @return the cached model market value
     */
    private double getModelPositionValue(int id, AccountSpec account) {
        return getAccountSource(account).getMarketValue(id);
    }

    /**
     * (Re)load the values asynchronously
     */
    public void queryAccountNlv(Component location, Runnable modelUpdateCompletion) {
        String modelName = getApi().getAccountManager().getSelectedModel().getName();
        ErrorLog.log("FARebalanceData: querying model positions for model %s", new Object[]{modelName}); //$NON-NLS-1$

        // Display please wait window.
        final AtomicReference<ProgressDialog> dlg = new AtomicReference<>();
        // The cancel action is given the same reference as the callbacks.
        final ProgressDialog progressDialog = new ProgressDialog(SwingUtilities.windowForComponent(location), new CancelQueryAction(this, TimeTagLabels.ACCOUNT_QUERY, dlg));
        dlg.set(progressDialog);
        progressDialog.open();
        progressDialog.setMessage("Query account NLV");
        // Returns before any results arrive; AccountQueryCallback receives them, continues with
        // positions and then currency positions, and finally runs modelUpdateCompletion.
        getApi().getModelService().queryAccountNlv(modelName, new AccountQueryCallback(this, dlg, modelName, modelUpdateCompletion));
    }

    private AccountDataSource getAccountSource(AccountSpec spec) {
        // With model accounts, the sources are keyed by an AccountKey built from the account name;
        // otherwise they are keyed by the AccountSpec itself.
        return getApi().getAccountManager().usesModelAccounts()
            ? getApi().getAccountSources().get(new AccountKey(spec.getName()))
            : getApi().getAccountSources().get(spec);
    }

    public void setNetLiq(AccountSpec a, NetLiquidation netLiq) {
        AccountDataStore.setNetLiq(model, a, netLiq);
    }

    /**
     * Each matching value overwrites the stored value for its account, so if an account appears
     * twice in the array, the later entry wins.
     */
    public void updateFromAccountValues(AccountValue[] values) {
        for (int i = 0; i < values.length; i++) {
            if (NET_LIQUIDATION.equals(values[i].getKey()))
                setNetLiq(values[i].getAccount(), new NetLiquidation(NumberUtils.parseDouble(values[i].getValue()),
                        values[i].getCurrency()));
        }
    }

    /**
     * Package-level access to the application context for NetLiquidation and the query callbacks.
     */
    static AppContext getSharedApi() {
        return getApi();
    }

    /**
     * Package-level setters the query callbacks use to store results on this object; each returns
     * the value it stored.
     */
    static List setAccountNames(AccountNetLiqData data, List accountNames) {
        data.accountNames = accountNames;
        return accountNames;
    }

    static AccountPositionsMap setPositions(AccountNetLiqData data, AccountPositionsMap positions) {
        data.positions = positions;
        return positions;
    }

    static CurrencyPositions setCurrencyPositions(AccountNetLiqData data, CurrencyPositions currencyPositions) {
        data.currencyPositions = currencyPositions;
        return currencyPositions;
    }
}
