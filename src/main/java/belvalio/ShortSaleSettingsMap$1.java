package belvalio;

import jclient.Order;

class ShortSaleSettingsMap$1
    implements ShortSaleSettingsMap$IShortSaleSizeComputer
{

    ShortSaleSettingsMap$1(ShortSaleSettingsMap map, Order order, int i)
    {
        this$0 = map;
        val$order = order;
        val$filledSize = i;
    }

    /**
     * The size reported here is carried into a nested callback, which then computes the short-sale
     * size for the same order and filled size.
     */
    @Override
    public void onSizeComputed(int i)
    {
        ShortSaleSettingsMap$1$1 computer = new ShortSaleSettingsMap$1$1(this, i);
        ShortSaleSettingsMap.computeShortSaleSize(val$order, val$filledSize, computer);
    }

    final Order val$order;
    final int val$filledSize;
    final ShortSaleSettingsMap this$0;
}
