package belvalio;

import java.util.StringTokenizer;

import jfix.ConidExchangePair;

import jutils.ErrorLog;

import jxmlable.SettingsValueExtractor;

final class DelayedMarketDataList$1 implements SettingsValueExtractor<ConidExchangePair>
{
    @Override
    public ConidExchangePair fromTokens(StringTokenizer attrs) {
        String idStr = null;
        try {
            idStr = attrs.hasMoreTokens() ? attrs.nextToken() : null;
        } catch (NumberFormatException ex) {
            throw ex;
        }
        String exchange = null;
        try {
            exchange = attrs.hasMoreTokens() ? attrs.nextToken() : null;
        } catch (NumberFormatException ex) {
            throw ex;
        }
        int conid = 0;
        try {
            // A missing or empty token, or a conid that is not an integer, yields null rather than
            // an exception.
            if (!ErrorLog.isNotEmpty(idStr) || !ErrorLog.isNotEmpty(exchange)) {
                return null;
            }
            conid = Integer.valueOf(idStr).intValue();
        } catch (NumberFormatException ex) {
            return null;
        }
        return new ConidExchangePair(conid, exchange);
    }

    @Override
    public String[] toTokens(ConidExchangePair value) {
        return new String[] { Integer.toString(value.getConid()), value.getExchange() };
    }
}
