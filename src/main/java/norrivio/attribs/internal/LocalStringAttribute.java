package norrivio.attribs.internal;

import jclient.Quote;

import jibtypes.AttributeCategory;

import norrivio.StringAttribute;

/**
 * Text that the client keeps with an order for itself: it is never sent with the order.
 */
public abstract class LocalStringAttribute extends StringAttribute {

	private static final long serialVersionUID = 1L;

	protected LocalStringAttribute()
	{
		super( -1, AttributeCategory.GENERAL, null, -1, "", null);
	}

	@Override
	public void encode( Quote quote, StringBuffer dest)
	{
	}

}
