package norrivio;

import feature.selector.FeatureKey;

import jclient.Quote;

import jibtypes.AttributeCategory;

import trader.common.PopupException;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * An attribute holding a whole number. Integer.MAX_VALUE stands for no value.
 */
public class IntegerAttribute extends Attribute<Integer> {

	private static final long serialVersionUID = 1L;

	private final boolean m_signed;

	//---------------------------------------------------------------------------

	/**
	 * @param columnId the blotter column that shows the attribute, -1 for none
	 * @param signed whether negative values are allowed
	 * @param helpId the help topic of the attribute
	 */
	public IntegerAttribute( int tag, AttributeCategory category, FeatureKey feature, int columnId, boolean signed,
		String helpId, ActionTag label)
	{
		super( tag, feature, label);
		m_signed = signed;
	}

	//---------------------------------------------------------------------------

	public int getValue()
	{
		Integer value = value();
		return value == null ? Integer.MAX_VALUE : value.intValue();
	}

	@Override
	protected void check( Integer value, Quote quote)
		throws PopupException
	{
		if (value.intValue() == Integer.MAX_VALUE || (!m_signed && value.intValue() < 0))
			throw( new PopupException( TimeTagLabels.INVALID_AMOUNT));
	}

	@Override
	protected Integer parse( String text)
		throws AttributeException
	{
		if (text == null || text.trim().length() == 0)
			return null;

		try
		{
			return Integer.valueOf( text.trim());
		}
		catch( NumberFormatException ex)
		{
			throw( new AttributeException( ex));
		}
	}

}
