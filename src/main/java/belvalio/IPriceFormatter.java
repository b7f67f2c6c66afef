package belvalio;

import java.text.ParseException;

import jmarketrules.PriceRule;
import trader.common.PopupException;

/**
 * Turns prices into text and back. A formatter may show prices scaled, as combos do; the scale
 * methods go between shown and traded prices. The price rule decides the decimals and increments.
 */
public interface IPriceFormatter
{
	/** Shows prices as they are, in the decimals of the price rule. */
	IPriceFormatter DEFAULT = new IPriceFormatter()
	{
	};

	default boolean isLimited()
	{
		return false;
	}

	default boolean isCombined()
	{
		return false;
	}

	/** The formatter to use for the context; this one unless it depends on the context. */
	default IPriceFormatter seeker(FormatterContext context)
	{
		return this;
	}

	default IPriceFormatter withContext(FormatterContext context)
	{
		return seeker(context);
	}

	default double scaleFactor()
	{
		return 1.0;
	}

	/** True when the prices are rates rather than amounts. */
	default boolean showsRate()
	{
		return false;
	}

	default String formatPrice(double amount, PriceRule rule)
	{
		return formatPriceWithFlag(amount, false, rule);
	}

	default String formatPriceWithFlag(double amount, boolean flag, PriceRule rule)
	{
		return (rule != null ? rule : PriceRule.DEFAULT).format(amount);
	}

	default String formatPriceLabel(double price, PriceRule rule)
	{
		return formatPrice(price, rule);
	}

	default String formatPriceLabelFlagged(double price, boolean flag, PriceRule rule)
	{
		return formatPriceWithFlag(price, flag, rule);
	}

	default Number parsePrice(String value, boolean flag, PriceRule rule) throws ParseException, PopupException
	{
		return parsePriceQuiet(value, rule);
	}

	default Number parsePriceLabel(String value, boolean flag, PriceRule rule) throws ParseException, PopupException
	{
		return parsePrice(value, flag, rule);
	}

	default Number parsePriceQuiet(String value, PriceRule rule) throws ParseException
	{
		try
		{
			return Double.valueOf(value.trim());
		}
		catch (NumberFormatException e)
		{
			throw new ParseException(value, 0);
		}
	}

	/** The traded price of a shown price. */
	default double unscalePrice(double price, PriceRule rule)
	{
		return price / scaleFactor();
	}

	default double unscaleRaw(double price, PriceRule rule)
	{
		return unscalePrice(price, rule);
	}

	default double unscalePriceQuiet(double price, PriceRule rule)
	{
		return unscalePrice(price, rule);
	}

	default double unscalePriceChecked(double price, boolean flag, PriceRule rule) throws PopupException
	{
		return unscalePrice(price, rule);
	}

	/** The shown price of a traded price. */
	default double scalePriceChecked(double amount, boolean flag, PriceRule rule) throws PopupException
	{
		return amount * scaleFactor();
	}

	/** Rounds the price to the increments of the rule. */
	default double adjustPrice(double price, PriceRule rule)
	{
		return rule != null ? rule.roundPrice(price) : price;
	}

	default double convertPrice(double price, PriceRule rule)
	{
		return unscalePrice(price, rule);
	}
}
