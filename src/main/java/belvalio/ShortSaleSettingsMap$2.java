package belvalio;

import jclient.ContractDetails;
import jclient.Order;

import veldaren.OrderSizeProvider;

import optionmodel.order.CalcPriceCallback;

final class ShortSaleSettingsMap$2
    implements CalcPriceCallback
{

    ShortSaleSettingsMap$2(Order order, int i, ShortSaleSettingsMap$IShortSaleSizeComputer computer)
    {
        val$order = order;
        val$sizeIn = i;
        val$computer = computer;
    }

    /**
     * Always reports a size to the computer once details arrive; with no contract details the size
     * passed on is 0.
     */
    @Override
    public void onResult(ContractDetails contract)
    {
        int flag = AbstractContent.controlFlag;
        double d = val$order.getLimitPrice();
        OrderSizeProvider sizeProvider = new ShortSaleSettingsMap$2$1(this);
        int j = 0;
        if(flag == 0)
        {
            if(contract != null)
            {
                // Double.MAX_VALUE marks an order without a price
                int cmp = d > Double.MAX_VALUE ? 1 : d == Double.MAX_VALUE ? 0 : -1;
                if(flag == 0)
                {
                    if(cmp != 0)
                    {
                        // Scales the limit price by the ratio of the two multipliers, e.g. price
                        // 5.0 with multipliers 100 and 10 gives 5.0 / 10 = 0.5.
                        double d1 = d / (val$order.getContractDetails().getMultiplier() / contract.getMultiplier());
                        j = ShortSaleSettingsMap.getOrderContext().getShareSizeCalculator().computeSizeAtPrice(val$order, sizeProvider, contract, d1);
                        if(flag != 0)
                        {
                            cmp = ShortSaleSettingsMap.getOrderContext().getShareSizeCalculator().computeSize(val$order, sizeProvider, contract);
                            j = cmp;
                        }
                    } else
                    {
                        // Without a limit price the size is computed without a price.
                        cmp = ShortSaleSettingsMap.getOrderContext().getShareSizeCalculator().computeSize(val$order, sizeProvider, contract);
                        j = cmp;
                    }
                } else
                {
                    j = cmp;
                }
            }
            val$computer.onSizeComputed(j);
        }
    }

    final Order val$order;
    final int val$sizeIn;
    final ShortSaleSettingsMap$IShortSaleSizeComputer val$computer;
}
