package feature.backtesting.data;

import jfix.ConidExchangePair;

import jutils.ErrorLog;

import scanner.ConfigItem;
import scanner.filter.AbstractField;
import scanner.filter.ComboField;
import scanner.filter.ComboValue;
import scanner.filter.FilterKindVisitor;
import scanner.filter.SimpleFilter;

/**
 * Finds the contract of a benchmark: the benchmark filter's value with the code names it in its
 * configuration, with a conid and an exchange.
 */
class BenchmarkPairResolver implements FilterKindVisitor {
    private final String m_code;
    private ConidExchangePair m_pair;

    BenchmarkPairResolver(String code) {
        m_code = code;
    }

    @Override
    public void visit(SimpleFilter filter) {
        AbstractField field = filter.getField();
        if (field instanceof ComboField) {
            ComboValue value = ((ComboField) field).getValues().findByCode(m_code);
            ConfigItem item = value == null ? null : value.getConfigItem();
            String conid = item == null ? null : item.getString("conid");
            if (ErrorLog.isNotEmpty(conid)) {
                String exchange = item.getString("exchange");
                m_pair = new ConidExchangePair(Integer.parseInt(conid.trim()),
                        ErrorLog.isEmpty(exchange) ? ConidExchangePair.ANY_EXCHANGE : exchange);
            }
        }
    }

    /**
     * The benchmark's contract, or null when the filter does not name one.
     */
    ConidExchangePair getPair() {
        return m_pair;
    }
}
