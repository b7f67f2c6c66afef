package cybezo.data;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The liquid (regular) trading hours of a contract: its daily session, once the contract's
 * trading hours have been read.
 */
public class LiquidHours {
    /** A session as the contract details give it, such as "0930-1600". */
    private static final Pattern SESSION = Pattern.compile("(\\d{2})(\\d{2})-(\\d{2})(\\d{2})");

    private volatile TradingHours m_hours;

    /** The daily session, or null while the hours are not known. */
    public TradingHours getTradingHours() {
        return m_hours;
    }

    /**
     * Reads the session from the contract's trading hours, such as "20261218:0930-1600;20261219:CLOSED"
     * (the first session given counts), and tells the callback; without a session the hours stay as
     * they were and the callback is told that they are unavailable.
     */
    public void load(String tradingHours, LiquidHoursCallback callback) {
        Matcher m = tradingHours == null ? null : SESSION.matcher(tradingHours);
        if (m == null || !m.find()) {
            callback.onLiquidHoursUnavailable();
            return;
        }
        long open = millisOf(m.group(1), m.group(2));
        long close = millisOf(m.group(3), m.group(4));
        if (close <= open) {
            callback.onLiquidHoursUnavailable();
            return;
        }
        m_hours = new TradingHours(open, close);
        callback.onLiquidHours(this);
    }

    private static long millisOf(String hours, String minutes) {
        return (Integer.parseInt(hours) * 60L + Integer.parseInt(minutes)) * 60000L;
    }
}
