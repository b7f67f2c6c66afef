package nia;

import java.text.ParseException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.ib.jolt.ref.dividend.DividendSchedule;
import com.ib.jolt.ref.time.Expiry;

import feature.dividends.DividendPayment;

import jclient.MarketDataContract;

import jutils.ErrorLog;

/**
 * Turns the dividend payments of an underlying into the schedule that the models price with: the
 * amounts by ex-date, in the currency of the underlying.
 */
public final class DividendConverter {

    private DividendConverter() {
    }

    /**
     * The schedule of the payments; payments in another currency and payments without an ex-date
     * are left out, and payments on the same day are added up.
     */
    public static DividendSchedule convert(List<DividendPayment> payments, MarketDataContract underlying) {
        Map<Expiry, Double> amounts = new TreeMap<Expiry, Double>();
        String currency = underlying == null ? null : underlying.currency();
        if (payments != null) {
            for (DividendPayment payment : payments) {
                String exDate = payment.getExDate();
                if (exDate == null || (currency != null && payment.getCurrency() != null
                        && !currency.equals(payment.getCurrency()))) {
                    continue;
                }
                try {
                    Expiry date = Expiry.valueOf(exDate);
                    Double sum = amounts.get(date);
                    amounts.put(date, Double.valueOf(payment.getAmount() + (sum == null ? 0 : sum.doubleValue())));
                } catch (ParseException e) {
                    ErrorLog.warn("Dividend with bad ex-date " + exDate);
                }
            }
        }
        return new DividendSchedule(amounts);
    }
}
