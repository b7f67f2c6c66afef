package jclient;

import jclient.record.KeepAlivePreference;
import jclient.record.QuoteRecord;

/**
 * Tells whether the market data that a row shows for a contract is subscribed.
 */
public final class SubscriptionChecker {
    private SubscriptionChecker() {
    }

    /**
     * A row that shows live data of a contract whose quotes arrive in real time is subscribed; a
     * restricted contract cannot be; any other may be.
     */
    public static DataNotAvailableRenderer.SubscriptionPossibility getSubscriptionPossibility(MarketDataRow row, MarketDataContract contract) {
        if (contract.isRestricted()) {
            return DataNotAvailableRenderer.SubscriptionPossibility.RESTRICTED;
        }
        QuoteRecord record = contract.getRecords().getRecord(KeepAlivePreference.CACHE_IS_OK);
        boolean live = row.getTopView() == TopView.LIVE;
        if (contract.isQuoted() && record != null && (live ? record.isRealtime() : !record.isDelayed())) {
            return DataNotAvailableRenderer.SubscriptionPossibility.SUBSCRIBED;
        }
        return DataNotAvailableRenderer.SubscriptionPossibility.AVAILABLE;
    }
}
