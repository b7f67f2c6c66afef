package talrenex;

import java.math.BigDecimal;

import jfix.InstrumentDetails;
import jfix.TextCodec;

/**
 * The contract of an execution, as its execution report describes it: conid (6008), symbol (55),
 * local symbol (6035), type (167), exchange (207), currency (15), expiry (200), strike (202),
 * right (201), multiplier (231), description (107), underlying (311) and open/close (77).
 */
public class ExecContract {
    final int m_conid;
    final String m_symbol;
    final String m_localSymbol;
    final InstrumentDetails m_secType;
    final InstrumentDetails m_underlyingType;
    final String m_exchange;
    final String m_primaryExchange;
    final String m_currency;
    final String m_expiry;
    final String m_strikeText;
    final char m_right;
    final String m_multiplier;
    final String m_description;
    final String m_tradingClass;
    final String m_underlying;
    final String m_openClose;

    public ExecContract(TextCodec msg) {
        m_conid = msg.getInt(6008);
        m_symbol = msg.getString(55);
        m_localSymbol = msg.containsKey(6035) ? msg.getString(6035) : m_symbol;
        m_secType = msg.containsKey(167) ? InstrumentDetails.fromFixValue(msg.getString(167)) : InstrumentDetails.DEFAULT;
        m_underlyingType = msg.containsKey(310) ? InstrumentDetails.fromFixValue(msg.getString(310)) : null;
        m_exchange = msg.getString(207);
        m_primaryExchange = msg.getString(306);
        m_currency = msg.getString(15);
        m_expiry = msg.containsKey(541) ? msg.getString(541) : msg.getString(200);
        m_strikeText = msg.getString(202);
        String right = msg.getString(201);
        m_right = right == null || right.isEmpty() ? ' ' : right.charAt(0);
        m_multiplier = msg.getString(231);
        m_description = msg.getString(107);
        m_tradingClass = msg.getString(6453);
        m_underlying = msg.getString(311);
        m_openClose = msg.getString(77);
    }

    /** "O" for an opening trade, "C" for a closing one, null when the report did not say. */
    public String getOpenClose() {
        return m_openClose;
    }

    public String getListingExchange() {
        return m_exchange;
    }

    /** The symbol of the underlying of a derivative, null for others. */
    public String getUnderlying() {
        return m_underlying;
    }

    public String getLocalSymbol() {
        return m_localSymbol;
    }

    /** The expiry as "yyyyMMdd", or the contract month "yyyyMM" when no day is given. */
    public String getExpiry() {
        return m_expiry;
    }

    /** The month of the expiry, "yyyyMM", or null without an expiry. */
    public String getContractMonth() {
        return m_expiry != null && m_expiry.length() >= 6 ? m_expiry.substring(0, 6) : null;
    }

    /** The strike, or Double.MAX_VALUE for a contract without one. */
    public double getStrike() {
        double strike = TextCodec.parseDouble(m_strikeText);
        return Double.isNaN(strike) ? Double.MAX_VALUE : strike;
    }

    /** The decimal pattern of the strike as it was sent, such as "0.00" for "12.50". */
    String strikePattern() {
        if (Double.isNaN(TextCodec.parseDouble(m_strikeText))) {
            return null;
        }
        int scale = Math.max(0, new BigDecimal(m_strikeText.trim()).scale());
        StringBuilder sb = new StringBuilder("0");
        if (scale > 0) {
            sb.append('.');
            for (int i = 0; i < scale; i++) {
                sb.append('0');
            }
        }
        return sb.toString();
    }
}
