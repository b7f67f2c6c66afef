package feature.dividends;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import feature.mt.HistoryCallback;
import feature.mt.shared.history.Adjustment;
import feature.mt.shared.history.AdjustmentInfo;
import feature.mt.shared.history.HistoryEntries;
import feature.mt.shared.history.HistoryResult;

import generictick.DividendData;

import jclient.MarketDataContract;

/**
 * Answers dividend requests from the dividends that the market data of the contract gives.
 */
public final class DividendRequester {

    private DividendRequester() {
    }

    /**
     * Gives the callback the contract's dividends that go ex within the given number of years from
     * today, or tells it that market data has none for the contract.
     */
    public static void request(MarketDataContract contract, int years, HistoryCallback callback) {
        if (!DividendData.isSupported(contract)) {
            callback.onDataUnavailable("no dividend data for " + (contract == null ? null : contract.getSymbol()));
            return;
        }
        DividendData data = contract.getTickData().getDividendData();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, years);
        String today = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
        String last = new SimpleDateFormat("yyyyMMdd").format(end.getTime());
        HistoryEntries entries = new HistoryEntries();
        for (Map.Entry<String, Double> e : data.getAmountsByExDate().subMap(today, last + "~").entrySet()) {
            entries.put(e.getKey(), new AdjustmentInfo(e.getValue().doubleValue(), e.getKey(), contract.getCurrency(),
                    contract.getSymbol(), contract.getDescription(), Adjustment.DividendPaymentType.REGULAR, null));
        }
        callback.onDividendsLoaded(new HistoryResult(entries));
    }
}
