package jtable.row;

import jclient.ClientContext;

import talrenex.calc.CalcContext;

/**
 * Something that has a position value.
 */
public interface PositionValues {

    double getValue();

    /**
     * The position value of a row that is neither a combo nor a portfolio position: the row's own
     * value when it has one, else Double.MAX_VALUE, which marks a missing value.
     */
    static double positionValueWith(ClientContext row, Object basis, boolean frozen, CalcContext calcContext) {
        Object value = row;
        return value instanceof PositionValues ? ((PositionValues) value).getValue() : Double.MAX_VALUE;
    }
}
