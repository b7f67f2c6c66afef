package veldaren;

/**
 * Tells the size and the side of an order.
 */
public interface OrderSizeProvider
{
    int getSize();

    boolean isBuy();

    boolean isSell();

    int getType();

    boolean isCombo();
}
