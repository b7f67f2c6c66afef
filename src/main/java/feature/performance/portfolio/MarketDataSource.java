package feature.performance.portfolio;

import elradex.RiskNavServices;

import jclient.Contract;
import jclient.MarketDataContract;
import jclient.PriceType;
import jclient.record.CollectorQuoteRecord;
import jclient.record.QuoteRecord;

import jutils.ChartLogWriter;

/**
 * Where the portfolio entries of a risk analysis come from. A snapshot source serves entries that
 * were calculated once and ignores the updates that a live collector applies.
 */
public interface MarketDataSource {

    PortfolioEntry getEntry(Contract contract);

    ChartLogWriter.DebugArea getDebugArea();

    RiskNavServices.IaClientId getClientId();

    PriceType getPriceType();

    /** A new round of fetching starts. */
    void onFetchingBegins();

    /** The name of the source in the log. */
    default String id() {
        return String.valueOf(getClientId());
    }

    default boolean isLoaded() {
        return true;
    }

    /**
     * The data of a contract given with its market data; a source that keys its entries by
     * {@link Contract} alone has none.
     */
    default PortfolioData getData(MarketDataContract contract) {
        return PortfolioData.NONE;
    }

    default PortfolioEntry lookupEntry(Contract contract) {
        return getEntry(contract);
    }

    default PortfolioEntry getEntryView(Contract contract) {
        return getEntry(contract);
    }

    default boolean isSnapshotSupported() {
        return false;
    }

    default boolean isRealTime() {
        return true;
    }

    default boolean isDelayed() {
        return false;
    }

    default boolean isEnabled() {
        return true;
    }

    default boolean isReadOnly() {
        return true;
    }

    default boolean isPortfolioSource() {
        return false;
    }

    default void onContractReplaced(Contract contract, Contract replacement, boolean isExpired) {
    }

    default void onContractChanged(Contract contract, Contract changed) {
    }

    default void onQuote(Contract contract, QuoteRecord quote) {
    }

    default void applyRecord(Contract contract, CollectorQuoteRecord record) {
    }

    default void applyRelated(Contract target, Contract source) {
    }

    default void applyRelatedFlagged(Contract target, Contract source, boolean backwardNotForward) {
    }
}
