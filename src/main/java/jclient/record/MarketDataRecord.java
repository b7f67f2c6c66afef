package jclient.record;

import java.text.NumberFormat;

import jclient.CellValue;
import jclient.MarketDataContract;
import jclient.VolumeFormatType;

import jmarketrules.PriceRule;

/**
 * The market data of one unit of a contract, such as its yield or its closes some days ago,
 * with the state of the data.
 */
public class MarketDataRecord extends SizeRecord {
    private final MarketDataContract m_contract;
    private final MarketDataUnit m_unit;
    private volatile boolean m_delayedFrozen;

    public MarketDataRecord(MarketDataContract contract, MarketDataUnit unit) {
        m_contract = contract;
        m_unit = unit;
    }

    public MarketDataContract getRecordContract() {
        return m_contract;
    }

    public MarketDataUnit getUnit() {
        return m_unit;
    }

    public boolean isDelayedFrozen() {
        return m_delayedFrozen;
    }

    /** The unit's value, or null when the record has none. */
    public Double getValue() {
        return hasValue("value") ? Double.valueOf(getValue("value")) : null;
    }

    public Double getDetailValue() {
        return hasValue("detail") ? Double.valueOf(getValue("detail")) : null;
    }

    public double getClose30DaysAgo() {
        return getValue("close30");
    }

    public double getClose60DaysAgo() {
        return getValue("close60");
    }

    public double getClose91DaysAgo() {
        return getValue("close91");
    }

    public double getClose182DaysAgo() {
        return getValue("close182");
    }

    public double getClose273DaysAgo() {
        return getValue("close273");
    }

    public double getCloseMonthToDate() {
        return getValue("closeMonthToDate");
    }

    public String formatClose30DaysAgo(PriceRule rule) {
        return formatClose("close30", rule);
    }

    public String formatClose60DaysAgo(PriceRule rule) {
        return formatClose("close60", rule);
    }

    public String formatClose91DaysAgo(PriceRule rule) {
        return formatClose("close91", rule);
    }

    public String formatClose182DaysAgo(PriceRule rule) {
        return formatClose("close182", rule);
    }

    public String formatClose273DaysAgo(PriceRule rule) {
        return formatClose("close273", rule);
    }

    public String formatCloseMonthToDate(PriceRule rule) {
        return formatClose("closeMonthToDate", rule);
    }

    /** The close as the contract's price rule writes prices, "" when the record has none. */
    private String formatClose(String field, PriceRule rule) {
        if (!hasValue(field)) {
            return "";
        }
        double close = getValue(field);
        return rule == null ? String.valueOf(close) : rule.format(close);
    }

    /** The value of the tick with the id as text, "" when the record has none. */
    public String getTickString(int tickId) {
        String field = "tick" + tickId;
        return hasValue(field) ? String.valueOf(getValue(field)) : "";
    }

    /**
     * The value as a whole-number volume: the cell's value where the row model keeps one, else the
     * record's own value of its unit; null when neither has a value.
     */
    public String format(VolumeFormatType type, CellValue cell) {
        double value = cell != null && cell != CellValue.EMPTY ? cell.getValue() : m_unit.doubleValue(this);
        if (value == Double.MAX_VALUE || Double.isNaN(value)) {
            return null;
        }
        return NumberFormat.getIntegerInstance().format(value);
    }
}
