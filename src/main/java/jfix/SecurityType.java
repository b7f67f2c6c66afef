package jfix;

/**
 * An instrument kind that is a security type of the server (FIX tag 167): stocks, options,
 * futures, bonds and the others. The kinds of InstrumentDetails that are security types are
 * instances of this class; the formatting subclasses add their own texts.
 */
public class SecurityType extends InstrumentDetails
{
	/** For the formatting subclasses, which give their own code and name. */
	protected SecurityType()
	{
	}

	SecurityType(String code, String displayName, int flags)
	{
		super(code, displayName, flags);
	}

	/** True for stocks, the only equity security type. */
	public boolean isEquity()
	{
		return this == STOCK;
	}

	/** The security type with this code or display name, or null when none has it. */
	public static SecurityType fromName(String name)
	{
		InstrumentDetails details = InstrumentDetails.fromName(name);
		return details instanceof SecurityType ? (SecurityType) details : null;
	}
}
