package elrelin;

import java.util.StringTokenizer;

import jfix.TextCodec;

import trader.common.tag.ActionTag;

/**
 * What is known of a security's description: the description itself and, where the contract has
 * one, its description in the local market's terms. A definition read from the server's message
 * also holds the terms of a fixed income security: standard tags 15 currency, 44 call or put
 * price, 63 settlement, 106 issuer name, 107 description, 134 and 135 bid and offer size, 225
 * issue date, 240 redemption date, 455 and 6070 identifiers, 969 minimum tick, 6035 local
 * description; and 7800 title, 7801 sector, 7802 restricted, 7803 base, 7804 base extra, 7805
 * maturity type, 7806 callable, 7807 putable, 7808 convertible, 7809 alias, 7810 alias explicit,
 * 7811 to 7813 first, last and next coupon date, 7814 amount outstanding, 7815 sinking, 7816
 * defaulted, 7817 in default, 7818 to 7821 identifiers 3, 5, 6 and 7, 7822 call or put right,
 * 7823 call or put detail, 7824 qualifier, 7825 sub label and 7826 attributes (key=value pairs
 * separated by ';'). Flags are Y or 1 when set.
 */
public class SecurityDefinition
{
	private final String m_description;
	private final String m_localDescription;
	private String m_title;
	private String m_sector;
	private boolean m_restricted;
	private String m_base;
	private String m_baseExtra;
	private FixedData.MaturityType m_maturityType;
	private String m_currency;
	private String m_attributes;
	private double m_minTick = Double.MAX_VALUE;
	private boolean m_callable;
	private boolean m_putable;
	private boolean m_convertible;
	private FixedData.Identifiers m_identifiers = new FixedData.Identifiers(null, null, null, null);
	private String m_settlement;
	private String m_alias;
	private boolean m_aliasExplicit;
	private String m_issueDate;
	private String m_firstCouponDate;
	private String m_lastCouponDate;
	private String m_nextCouponDate;
	private String m_redemptionDate;
	private double m_amountOutstanding = Double.MAX_VALUE;
	private boolean m_sinking;
	private boolean m_defaulted;
	private boolean m_inDefault;
	private String m_altId3;
	private String m_altId5;
	private String m_altId6;
	private String m_altId7;
	private double m_price = Double.MAX_VALUE;
	private String m_right;
	private String m_detail;
	private String m_name;
	private String m_qualifier;
	private boolean m_subLabel;

	public SecurityDefinition(String description, String localDescription)
	{
		m_description = description;
		m_localDescription = localDescription;
	}

	/** Reads the definition from the server's message; see the class comment for its tags. */
	public SecurityDefinition(TextCodec msg)
	{
		this(msg.getString(107), msg.getString(6035));
		m_title = msg.getString(7800);
		m_sector = msg.getString(7801);
		m_restricted = msg.getBoolean("7802");
		m_base = msg.getString(7803);
		m_baseExtra = msg.getString(7804);
		m_maturityType = FixedData.MaturityType.fromText(msg.getString(7805));
		m_currency = msg.getString(15);
		m_attributes = msg.getString(7826);
		m_minTick = msg.containsKey(969) ? msg.getDouble(969) : Double.MAX_VALUE;
		m_callable = msg.getBoolean("7806");
		m_putable = msg.getBoolean("7807");
		m_convertible = msg.getBoolean("7808");
		// the second identifier, when given, comes first, as in execution reports
		String primary = msg.containsKey(6070) ? msg.getString(6070) : msg.getString(455);
		String secondary = msg.containsKey(6070) ? msg.getString(455) : null;
		m_identifiers = new FixedData.Identifiers(primary, secondary, msg.getString(134), msg.getString(135));
		m_settlement = msg.getString(63);
		m_alias = msg.getString(7809);
		m_aliasExplicit = msg.getBoolean("7810");
		m_issueDate = msg.getString(225);
		m_firstCouponDate = msg.getString(7811);
		m_lastCouponDate = msg.getString(7812);
		m_nextCouponDate = msg.getString(7813);
		m_redemptionDate = msg.getString(240);
		m_amountOutstanding = msg.containsKey(7814) ? msg.getDouble(7814) : Double.MAX_VALUE;
		m_sinking = msg.getBoolean("7815");
		m_defaulted = msg.getBoolean("7816");
		m_inDefault = msg.getBoolean("7817");
		m_altId3 = msg.getString(7818);
		m_altId5 = msg.getString(7819);
		m_altId6 = msg.getString(7820);
		m_altId7 = msg.getString(7821);
		m_price = msg.containsKey(44) ? msg.getDouble(44) : Double.MAX_VALUE;
		m_right = msg.getString(7822);
		m_detail = msg.getString(7823);
		m_name = msg.getString(106);
		m_qualifier = msg.getString(7824);
		m_subLabel = msg.getBoolean("7825");
	}

	public boolean hasDescription()
	{
		return m_description != null && !m_description.trim().isEmpty();
	}

	/** The description, as the description text formats it. */
	public Object descriptionData()
	{
		return m_description;
	}

	/** The local description, or null when the security has none. */
	public String localDescription()
	{
		return m_localDescription;
	}

	public boolean hasTitle()
	{
		return m_title != null && !m_title.isEmpty();
	}

	public String getTitle()
	{
		return m_title;
	}

	public String getSector()
	{
		return m_sector;
	}

	/** True when the user may not trade the security. */
	public boolean isRestricted()
	{
		return m_restricted;
	}

	/** True when a call or put right, or its detail, is known. */
	public boolean hasSideDescription()
	{
		return m_right != null && !m_right.isEmpty() || m_detail != null && !m_detail.isEmpty();
	}

	public String getBase()
	{
		return m_base;
	}

	public String getBaseExtra()
	{
		return m_baseExtra;
	}

	/** How the security matures; null when not known. */
	public FixedData.MaturityType getMaturityType()
	{
		return m_maturityType;
	}

	public String getCurrency()
	{
		return m_currency;
	}

	/** The value of the attribute named by the tag's key; null when the definition has none. */
	public String getAttribute(ActionTag tag)
	{
		if (m_attributes == null)
			return null;
		StringTokenizer st = new StringTokenizer(m_attributes, ";");
		while (st.hasMoreTokens())
		{
			String pair = st.nextToken();
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).trim().equals(tag.getKey()))
				return pair.substring(eq + 1).trim();
		}
		return null;
	}

	/** The minimum price increment; Double.MAX_VALUE when not known. */
	public double getMinTick()
	{
		return m_minTick;
	}

	public boolean isCallable()
	{
		return m_callable;
	}

	public boolean isPutable()
	{
		return m_putable;
	}

	public boolean isConvertible()
	{
		return m_convertible;
	}

	public FixedData.Identifiers getIdentifiers()
	{
		return m_identifiers;
	}

	public String getSettlement()
	{
		return m_settlement;
	}

	public String getAlias()
	{
		return m_alias;
	}

	/** True when the alias was set for the security rather than taken from its type. */
	public boolean isAliasExplicit()
	{
		return m_aliasExplicit;
	}

	public String getIssueDate()
	{
		return m_issueDate;
	}

	public String getFirstCouponDate()
	{
		return m_firstCouponDate;
	}

	public String getLastCouponDate()
	{
		return m_lastCouponDate;
	}

	public String getNextCouponDate()
	{
		return m_nextCouponDate;
	}

	public String getRedemptionDate()
	{
		return m_redemptionDate;
	}

	/** The amount outstanding; Double.MAX_VALUE when not known. */
	public double getAmountOutstanding()
	{
		return m_amountOutstanding;
	}

	public boolean isSinking()
	{
		return m_sinking;
	}

	public boolean isDefaulted()
	{
		return m_defaulted;
	}

	public boolean isInDefault()
	{
		return m_inDefault;
	}

	public String getAltId3()
	{
		return m_altId3;
	}

	public String getAltId5()
	{
		return m_altId5;
	}

	public String getAltId6()
	{
		return m_altId6;
	}

	public String getAltId7()
	{
		return m_altId7;
	}

	/** True when the price of the next call or put is known. */
	public boolean hasPrice()
	{
		return m_price != Double.MAX_VALUE && !Double.isNaN(m_price);
	}

	public double getPrice()
	{
		return m_price;
	}

	/** The right of the next call or put: C, P or CD; null when none. */
	public String getRight()
	{
		return m_right;
	}

	public String getDetail()
	{
		return m_detail;
	}

	/** The name of the issuer. */
	public String getName()
	{
		return m_name;
	}

	public boolean hasSubLabel()
	{
		return m_subLabel;
	}

	public String getQualifier()
	{
		return m_qualifier;
	}
}
