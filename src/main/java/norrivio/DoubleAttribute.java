package norrivio;

import java.text.NumberFormat;

import feature.selector.FeatureKey;

import jclient.Quote;

import jfix.TextCodec;

import jibtypes.OrderState;

import jmarketrules.PriceRule;

import jutils.ErrorLog;

import trader.common.PopupException;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * An attribute holding a number. Double.MAX_VALUE stands for no value.
 */
public class DoubleAttribute extends Attribute<Double> {

	private static final long serialVersionUID = 1L;

	/** Formats the value for display when no price rule is given. */
	protected final NumberFormat numberFormat = NumberFormat.getNumberInstance();

	//---------------------------------------------------------------------------

	/**
	 * @param orderType the order type the attribute belongs to
	 * @param columnId the blotter column that shows the attribute, -1 for none
	 * @param helpId the help topic of the attribute
	 */
	public DoubleAttribute( int tag, String orderType, FeatureKey feature, int columnId, String helpId, ActionTag label)
	{
		super( tag, feature, label);
	}

	//---------------------------------------------------------------------------

	public double getValue()
	{
		Double value = value();
		return value == null ? Double.MAX_VALUE : value.doubleValue();
	}

	public void setValue( double value)
	{
		super.setValue( Double.valueOf( value));
	}

	@Override
	public void setValue( Double value)
	{
		setValue( value == null ? Double.MAX_VALUE : value.doubleValue());
	}

	protected static boolean isUnset( double value)
	{
		return ErrorLog.isUnset( value);
	}

	//---------------------------------------------------------------------------

	/** Refuses a value that is not a number. */
	protected void validate( double value, Quote quote, OrderState orderState)
		throws PopupException
	{
		if (!ErrorLog.isValid( value))
			throw( new PopupException( TimeTagLabels.INVALID_AMOUNT));
	}

	@Override
	protected void check( Double value, Quote quote)
		throws PopupException
	{
		validate( value.doubleValue(), quote, quote == null ? null : quote.getState());
	}

	//---------------------------------------------------------------------------

	@Override
	public String getDisplayText( PriceRule priceRule, Quote quote)
	{
		double value = getValue();

		if (!ErrorLog.hasValue( value))
			return "";

		return priceRule != null ? priceRule.format( value) : numberFormat.format( value);
	}

	@Override
	public String getValueString( Quote quote)
	{
		double value = getValue();
		return isUnset( value) ? null : Double.toString( value);
	}

	@Override
	protected Double parse( String text)
	{
		double value = TextCodec.parseDouble( text);
		return isUnset( value) ? null : Double.valueOf( value);
	}

}
