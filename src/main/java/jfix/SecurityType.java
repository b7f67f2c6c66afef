package jfix;

import java.util.List;

import feature.description.DescriptionContext;
import feature.description.DescriptionResult;
import feature.description.FieldItem;
import jclient.ContractFieldTag;
import jutils.ErrorLog;
import trader.common.tag.TimeTagLabels;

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

	/** True when the name is given and names the currency, e.g. "US Treasury USD" for "USD". */
	static boolean matchesName(String currency, String name)
	{
		return ErrorLog.isNotEmpty(currency) && ErrorLog.isNotEmpty(name) && name.toUpperCase().contains(currency.toUpperCase());
	}

	/** The description of a contract, as {@link #describe(SecurityInfo, DescriptionContext)}. */
	@Override
	public DescriptionResult buildDescription(SecurityInfo info, DescriptionContext context)
	{
		return describe(info, context);
	}

	/** The description of a contract; that of the instrument kinds unless the type has its own. */
	public DescriptionResult describe(SecurityInfo info, DescriptionContext context)
	{
		return super.buildDescription(info, context);
	}

	/** The fields that describe a contract of the type, as {@link #getTags()}. */
	@Override
	public List<ContractFieldTag> getContractFields()
	{
		return getTags();
	}

	/** The fields that describe a contract of the type. */
	public List<ContractFieldTag> getTags()
	{
		return super.getContractFields();
	}

	/** The name of a contract without its details: its symbol. */
	public String getBaseName(SecurityInfo info)
	{
		return info.getSymbol();
	}

	/** The full name of a contract: that of {@link #buildName(SecurityInfo, int)} with the currency. */
	public String getFullName(SecurityInfo info)
	{
		return buildName(info, 1);
	}

	/**
	 * A name made of the contract's base name and exchange, and the currency when the flags hold
	 * 1, as {@link #buildName(String, String, String, String, boolean, boolean, boolean)}.
	 */
	protected String buildName(SecurityInfo info, int flags)
	{
		return buildName(ErrorLog.toText(getBaseName(info)).trim(), info.getExchange(), null, info.getCurrency(), (flags & 1) != 0, true, false);
	}

	/** The text of a contract's label: its local symbol. */
	public String getLabelText(SecurityInfo info)
	{
		return ErrorLog.toText(info.getLocalSymbol());
	}

	/** The exchanges a contract trades on, separated by commas. */
	public String getExchanges(SecurityInfo info)
	{
		return info.getExchangeNames();
	}

	/** Where the contract may be traded, for a description: its exchange. */
	protected void appendSideDescription(SecurityInfo info, DescriptionResult result)
	{
		result.add(new FieldItem(TimeTagLabels.PERMITTED, jutils.ExchangeNames.display(info.getExchange())));
	}

	/** The exchanges a contract trades on and its primary exchange, for a description. */
	protected void describeExchanges(DescriptionResult result, SecurityInfo info)
	{
		result.add(new FieldItem(TimeTagLabels.VALID_EXCHANGES, getExchanges(info)));
		result.add(new FieldItem(TimeTagLabels.PRIMARY_EXCHANGE, getPrimaryExchange(info)));
	}

	/** The closing line of a description, as {@link #addFooter(DescriptionResult)}. */
	protected void appendOwner(DescriptionResult result)
	{
		addFooter(result);
	}
}
