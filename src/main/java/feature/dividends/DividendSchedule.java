package feature.dividends;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import jclient.MarketDataContract;

/**
 * The dividend payments of a contract, by ex-date. A pending schedule is still loading.
 */
public class DividendSchedule {
    private final List<DividendPayment> payments;
    private final boolean pending;

    public DividendSchedule(List<DividendPayment> payments, boolean pending) {
        List<DividendPayment> sorted = new ArrayList<DividendPayment>(payments);
        Collections.sort(sorted);
        this.payments = Collections.unmodifiableList(sorted);
        this.pending = pending;
    }

    public boolean isPending() {
        return pending;
    }

    public int getPaymentCount() {
        return payments.size();
    }

    /** The first payment with an ex-date from today on, or null when none is left. */
    public DividendPayment getNextPayment() {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (DividendPayment payment : payments) {
            if (payment.getExDate() != null && payment.getExDate().compareTo(today) >= 0) {
                return payment;
            }
        }
        return null;
    }

    /** The next payment for a brief text, else every payment that matters for the contract. */
    public String format(MarketDataContract contract, boolean brief) {
        if (brief) {
            DividendPayment next = getNextPayment();
            return next == null ? "" : next.toString();
        }
        return formatList(payments, false, false, true, contract);
    }

    /**
     * The payments joined by "; ". With nextOnly only the first is shown, with specialOnly only
     * special payments, and with validOnly only those valid for the contract's expiry.
     */
    public static String formatList(List<DividendPayment> payments, boolean nextOnly, boolean specialOnly,
            boolean validOnly, MarketDataContract contract) {
        StringBuilder text = new StringBuilder();
        for (DividendPayment payment : payments) {
            if (specialOnly && !payment.isSpecial()) {
                continue;
            }
            if (validOnly && contract != null && !payment.isValidFor(contract.getExpiryDate())) {
                continue;
            }
            if (text.length() > 0) {
                text.append("; ");
            }
            text.append(payment);
            if (nextOnly) {
                break;
            }
        }
        return text.toString();
    }
}
