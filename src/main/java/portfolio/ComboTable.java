package portfolio;

import feature.combo.position.ComboPositionAggregation;

import jclient.Contract;

import jfix.OrderSide;

/**
 * The combination position that a contract is a leg of: its quantity and its side under an
 * aggregation, and whether a contract is held against the combination's direction.
 */
public interface ComboTable {

    double getQuantity(ComboPositionAggregation aggregation);

    OrderSide getSide(ComboPositionAggregation aggregation);

    boolean isReversed(Contract contract);
}
