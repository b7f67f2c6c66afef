package norrivio.attribs;

import java.text.SimpleDateFormat;

import jibtypes.AttributeCategory;

import jutils.ExpiryKey;

import norrivio.StringAttribute;

import trader.common.tag.ActionTag;

/**
 * The date on which the order is cancelled unless it has filled.
 */
public class AutoCancelDate extends StringAttribute {

	private static final long serialVersionUID = 1L;

	public AutoCancelDate()
	{
		super( -1, AttributeCategory.GENERAL, null, -1, "", new ActionTag( "AUTO_CANCEL_DATE"));
	}

	/** The date of the expiry as it is shown, e.g. "2024-03-15"; empty for none. */
	public static String format( ExpiryKey expiry)
	{
		return expiry == null ? "" : new SimpleDateFormat( "yyyy-MM-dd").format( expiry.toDate());
	}

}
