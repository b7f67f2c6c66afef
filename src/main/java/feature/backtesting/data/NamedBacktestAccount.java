/*
 * A market data contract identified by a conid, a name and an account code, with fixed answers for
 * everything else: default instrument details, exchange "BACKTEST", currency USD, multiplier 100
 * and market data switched off. Its records are kept by a NoChangeRecordTracker built around the
 * contract. The given code is returned unchanged as the account code.
 */
package feature.backtesting.data;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractSpec;
import jclient.record.RecordTracker;

import jfix.InstrumentDetails;

public class NamedBacktestAccount extends MarketDataContract {
    private final String accountCode;

    @Override
    public InstrumentDetails getInstrumentDetails() {
        return InstrumentDetails.DEFAULT;
    }

    @Override
    public String getExchange() {
        return "BACKTEST";
    }

    @Override
    public String getCurrency() {
        return "USD";
    }

    @Override
    protected RecordTracker createRecordTracker() {
        return new NoChangeRecordTracker(this);
    }

    @Override
    public int getMultiplier() {
        return 100;
    }

    @Override
    protected boolean supportsMarketData() {
        return false;
    }

    @Override
    public String getAccountCode() {
        return this.accountCode;
    }

    /**
     * The name goes into the spec before the super call and onto the descriptor afterwards, so
     * both spec and descriptor carry it as symbol.
     */
    public NamedBacktestAccount(final int conid, final String name, final String code) {
        super(buildConfig(conid, name), conid, null);
        this.getDescriptor().setSymbol(name);
        this.getDescriptor().setLocalSymbol(name);
        this.accountCode = code;
    }

    private static ContractSpec buildConfig(final int conid, final String name) {
        final ContractSpec config = new ContractSpec(AppContext.current(), conid, InstrumentDetails.DEFAULT);
        config.setSymbol(name);
        return config;
    }
}
