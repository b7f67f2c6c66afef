/*
 * Colors option cells by moneyness. applyColor checks that the contract is a non-null option and
 * that color coding is enabled. pickColorCode then compares the underlying's scaled last price
 * with the option's price and picks one of the two shared colorizers, whose paint applies the
 * color. applyColor returns true only when something was painted.
 */
package jcolumn;

import java.awt.Component;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;

import belvalio.UISettings;

public abstract class ColorCode {

	private static final ColorCode inTheMoney = new InTheMoneyColorizer("in the money");
	private static final ColorCode outOfTheMoney = new ThemeColorizer("out of the money");

    abstract void paint(Component target, UISettings mapping);

    private final String label;

    private ColorCode(String label)
    {
        super();
        this.label = label;
    }
    public static boolean applyColor(Component target, MarketDataContract contract, KeepAlivePreference pricingAgent)
    {
        if(MarketDataContract.isNull(contract))
            return false;
        if(!contract.isOption())
            return false;
        if(!AppContext.getInstance().getSettings().getUiSettings().isColorCodingEnabled())
            return false;
        ColorCode colorcode = pickColorCode(contract, pricingAgent);
        if(colorcode == null)
            return false;
        colorcode.paint(target, contract.getAppContext().getSettings().getUiSettings());
        return true;
    }

    private static ColorCode pickColorCode(MarketDataContract contract, KeepAlivePreference pricingAgent)
    {
        if(MarketDataContract.isNull(contract) || MarketDataContract.isNull(contract.getUnderlying()))
        {
            jutils.ErrorLog.warn((new StringBuilder()).append("ec ").append(contract).append(" or underlying ec ").append(contract != null ? ((Object) (contract.getDescription())) : "unknown").append("is null - should not happen").toString());
            return null;
        }

        double askPrice = trader.common.ContractPrices.priceOf((jfix.ContractDetails) contract);
        MarketDataContract underlying = contract.getUnderlying();
        double bidPrice = underlying.marketData().forPreference(pricingAgent).lastPrice();
        // Double.MAX_VALUE marks a missing price, so it is left unscaled; otherwise the last price
        // is scaled by the underlying's multiplier, e.g. 2.5 × 100 = 250.
        if(bidPrice != Double.MAX_VALUE)
            bidPrice *= underlying.getSizeRules().getMultiplier();

        // A missing price on either side forces ret to 0, which gives no color. Otherwise the
        // contract's own comparator orders the scaled underlying price against the option price.
        int ret = bidPrice == Double.MAX_VALUE || askPrice == Double.MAX_VALUE ? 0 : contract.getPriceComparator().compare(bidPrice, askPrice);
        // With ret > 0, right code '1' maps to in the money and any other code to out of the
        // money. When ret < 0 the mapping is reversed, and ret == 0 returns null.
        if (ret > 0)
            return contract.getRightCode() == '1' ? inTheMoney : outOfTheMoney;
        if (ret >= 0)
            return null;
        return contract.getRightCode() == '1' ? outOfTheMoney : inTheMoney;
    }

    @Override
    public String toString()
    {
        return "ColorCode [" + label + ']';
    }

    // Lets the subclasses reach the private constructor.
    ColorCode(String label, InTheMoneyColorizer marker)
    {
        this(label);
    }

}
