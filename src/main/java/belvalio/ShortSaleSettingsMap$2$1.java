package belvalio;

import veldaren.OrderSizeProvider;

/**
 * Reports the size handed to the callback, but takes side and type from the order.
 */
class ShortSaleSettingsMap$2$1
    implements OrderSizeProvider
{

    @Override
    public int getSize()
    {
        return this$0.val$sizeIn;
    }

    @Override
    public boolean isBuy()
    {
        return this$0.val$order.isBuy();
    }

    @Override
    public boolean isSell()
    {
        return this$0.val$order.isSell();
    }

    @Override
    public int getType()
    {
        return this$0.val$order.getType();
    }

    /**
     * Never a combo, whatever the wrapped order is.
     */
    @Override
    public boolean isCombo()
    {
        return false;
    }

    ShortSaleSettingsMap$2$1(ShortSaleSettingsMap$2 outer)
    {
        this$0 = outer;
    }

    final ShortSaleSettingsMap$2 this$0;
}
