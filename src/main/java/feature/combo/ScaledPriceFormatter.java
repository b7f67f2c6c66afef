/*
 * Wraps another price formatter, or the price rule itself when none is given, and converts between
 * combo prices and displayed values by an integer ratio from the contract's legs. Formatting and
 * the unscale methods divide by that ratio, while parsing and the checked scaling methods multiply
 * by it. The ratio is replaced by 1.0 whenever the formatter context reports unscaled output for
 * this formatter. seeker returns a copy bound to another context, with the inner formatter rebound
 * too.
 */
package feature.combo;

import java.text.ParseException;

import jclient.MarketDataContract;

import jalrorio.ComboLeg;

import jmarketrules.PriceRule;

import belvalio.FormatterContext;
import belvalio.IPriceFormatter;

import jutils.ErrorLog;

import trader.common.PopupException;

public class ScaledPriceFormatter implements IPriceFormatter, PriceScaling
{
    private final MarketDataContract market;
    private final transient FormatterContext context;
    private final IPriceFormatter internal;
    /**
     * Ratio taken from a leg when the formatter is built; it stays the same for the formatter's
     * lifetime.
     */
    private final int factor;

    @Override
    public boolean isLimited()
    {
        return false;
    }

    @Override
    public boolean isCombined()
    {
        return false;
    }

    public ScaledPriceFormatter(MarketDataContract market, IPriceFormatter internal)
    {
        this(FormatterContext.NULL, market, internal);
    }

    public ScaledPriceFormatter(FormatterContext context, MarketDataContract market, IPriceFormatter internal)
    {
        this.context = context;
        this.market = market;

        this.internal = internal;

        // Requires at least one leg, and a second leg when the first is not of type '1'. Example:
        // a first leg of type '1' with ratio 2 gives a factor of 2, while any other first leg with
        // a second-leg ratio of 3 gives 3.
        ComboLeg leg = this.market.getLegs().getLeg(0);
        if (ComboConfigMgr.mode == 0)
        {
            // the factor comes from the first leg of type '1', else from the second leg
            factor = (leg.getType() != '1') ? (leg = this.market.getLegs().getLeg(1)).getRatio() : this.market.getLegs().getLeg(0).getRatio();
        }
        else
        {
            factor = leg.getRatio();
        }
    }

    /**
     * The same instance is returned when the context object is identical; otherwise a new
     * formatter is built for the new context, and its factor is recomputed from the same legs.
     */
    @Override
    public IPriceFormatter seeker(final FormatterContext context)
    {
        int mode = ComboConfigMgr.mode;

        ScaledPriceFormatter scaledpriceformatter = this;
        if (mode == 0)
        {
            scaledpriceformatter = this;
            if (this.context != context)
            {

                scaledpriceformatter = new ScaledPriceFormatter(context, market, internal != null ? internal.seeker(context) : null);
            }
        }
        return scaledpriceformatter;
    }

    @Override
    public String formatPrice(double amount, PriceRule rule)
    {
        return formatPriceWithFlag(amount, false, rule);
    }

    @Override
    public String formatPriceWithFlag(double amount, boolean flag, PriceRule rule)
    {
        return formatScaled(amount, rule, false);
    }

    @Override
    public String formatPriceLabel(double price, PriceRule pr)
    {
        return formatPriceLabelFlagged(price,false,pr);
    }
    @Override
    public String formatPriceLabelFlagged(double price, boolean flag, PriceRule pr)
    {
        return formatScaled(price, pr, true);
    }

    @Override
    public double unscalePrice(double price, PriceRule pr)
    {
       return unscaleScaled(price, pr, true);
    }

    @Override
    public Number parsePrice(String value, boolean flag, PriceRule rule) throws ParseException, PopupException
    {
       return   parseScaled(value, flag, rule, false);
    }

    @Override
    public double unscaleRaw(double price, PriceRule pr)
    {
        return unscaleScaled(price, pr, false);
    }



    private Number parseScaled(String value, boolean flag, PriceRule rule, boolean priceLabelFlag) throws ParseException, PopupException{
        double factor = scaleDivisor();
        if (internal == null)
        {
            // Without an inner formatter the text is read with Double.parseDouble, so bad input
            // throws NumberFormatException rather than ParseException. Example: "1.25" with factor
            // 2 gives 2.5.
            return new Double(Double.parseDouble(value) * factor);
        }
        Number number = priceLabelFlag?internal.parsePriceLabel(value, flag, rule) : internal.parsePrice(value, flag, rule);
        return new Double(number.doubleValue() * factor);
    }


    // 1.0 when the context wants unscaled prices, otherwise the factor
    private  final  double scaleDivisor(){
        boolean isActive = context.isUnscaled(this) ? true : false;
        int i = isActive ? 1 : 0;
        if(ComboConfigMgr.mode==0) {
            if(isActive){
                return 1.0;
            }
            i = factor;
        }

        return i;
    }

    /**
     * Divides the amount by the factor before formatting. Example: 5.0 with factor 2 is formatted
     * as 2.5, either by the rule or by the inner formatter's label or plain method.
     */
    private String formatScaled(double amount, PriceRule rule, boolean label)
    {
        double divisor = amount;
        if (ComboConfigMgr.mode == 0)
        {
            // Values rejected by ErrorLog.isValidValue are shown as ErrorLog.INVALID_VALUE and
            // never reach the division.
            if (!ErrorLog.isValidValue(divisor))
            {
                return ErrorLog.INVALID_VALUE;
            }

            divisor = scaleDivisor();
        }


        double scaled = divisor;
        if (internal == null)
        {
            return rule.format(amount / scaled, market);
        }
        return label ? internal.formatPriceLabel(amount / scaled, rule) : internal.formatPrice(amount / scaled, rule);
    }

    /**
     * Divides first, then lets the inner formatter apply its own unscaling; the label flag picks
     * unscalePrice over unscaleRaw.
     */
    private double unscaleScaled(double amount, PriceRule rule, boolean label)
    {
        double factor = scaleDivisor();
        if (internal == null)
        {
            return amount / factor;
        }
        return label ? internal.unscalePrice(amount / factor, rule) : internal.unscaleRaw(amount / factor, rule);
    }

    @Override
    public double scalePriceChecked(double amount, boolean flag, PriceRule rule) throws PopupException
    {
        return scaleValue(amount, flag, rule, false);
    }

    /**
     * The flag only chooses which inner conversion runs; its result is multiplied by the factor
     * either way.
     */
    private double scaleValue(double amount, boolean flag, PriceRule rule, boolean dispatchByRatio) throws PopupException
    {
        double factor = scaleDivisor();
        if (internal == null)
        {
            return amount * factor;
        }
        double scaled = dispatchByRatio ? internal.unscalePriceChecked(amount, flag, rule) : internal.scalePriceChecked(amount, flag, rule);
        return scaled * factor;
    }

    /**
     * A PopupException becomes null, but a ParseException still propagates to the caller.
     */
    @Override
    public Number parsePriceQuiet(String value, PriceRule pr) throws ParseException
    {
        Number number = null;

        try
        {
            number = parsePrice(value, false, pr);
        }
        catch (PopupException _ex)
        {
            number = null;
        }
        return number;
    }

    /**
     * Delegates to scalePriceChecked, so the price is multiplied by the factor, and
     * Double.MAX_VALUE is returned when it throws a PopupException.
     */
    @Override
    public double unscalePriceQuiet(double price, PriceRule pr)
    {
        double amount = Double.MAX_VALUE;
        try
        {
            amount = scalePriceChecked(price, false, pr);
        }
        catch (PopupException _ex)
        {
            amount = Double.MAX_VALUE;
        }
        return amount;
    }

    @Override
    public Number parsePriceLabel(String values, boolean flag, PriceRule pr) throws ParseException, PopupException
    {
        return parseScaled(values,flag, pr, true);
    }

    @Override
    public double unscalePriceChecked(double price, boolean flag, PriceRule pr) throws PopupException
    {
        return scaleValue(price, flag, pr, true);
    }

    /**
     * Returns the raw ratio even when the context asks for unscaled prices.
     */
    @Override
    public double scaleFactor()
    {
        return factor;
    }




}
