package norrivio;

import feature.selector.FeatureKey;

import jibtypes.AttributeCategory;

import trader.common.tag.ActionTag;

/**
 * An attribute holding text.
 */
public class StringAttribute extends Attribute<String> {

	private static final long serialVersionUID = 1L;

	//---------------------------------------------------------------------------

	/**
	 * @param columnId the blotter column that shows the attribute, -1 for none
	 * @param helpId the help topic of the attribute
	 */
	public StringAttribute( int tag, AttributeCategory category, FeatureKey feature, int columnId, String helpId,
		ActionTag label)
	{
		super( tag, feature, label);
	}

	//---------------------------------------------------------------------------

	public String getValue()
	{
		return value();
	}

	public void setText( String text)
	{
		setValue( text);
	}

	@Override
	protected String parse( String text)
	{
		return text == null || text.length() == 0 ? null : text;
	}

}
