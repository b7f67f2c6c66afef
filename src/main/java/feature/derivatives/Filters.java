/*
 * A factory for exchange filters. A null exchange or the literal "ANYEXCH" gives a shared
 * accept-all filter on the exchange column; any other value gives an equality filter on that
 * column.
 */
package feature.derivatives;

import elrelin.ColumnIdEnum;

/**
 * utility functions to create filters.
 */
public enum Filters {
    ; // utility enum

    public static DerivativeFilter exchange(String exch) {
        if (exch == null) {
            return ANY_EXCHANGE;
        }
        if (!"ANYEXCH".equals(exch)) {
            return new ColumnEqualsFilter(ColumnIdEnum.EXCHANGE, exch);
        }
        return ANY_EXCHANGE;
    }

    private static DerivativeFilter any(ColumnIdEnum column) {
        return new AcceptAllFilter(column);
    }

    /**
     * A single instance is created at class initialisation and shared by every caller that asks
     * for any exchange.
     */
    private final static DerivativeFilter ANY_EXCHANGE = any(ColumnIdEnum.EXCHANGE);
}
