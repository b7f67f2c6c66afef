package elrelin;

import jfix.InstrumentDetails;
import jfix.OptionRight;
import jfix.TextCodec;

/**
 * A security definition as the server sends it: the contract id with the symbol, type, exchange
 * and option terms of the contract.
 */
public class SecDef implements jalrorio.strategy.StrategyDefinition
{
	private final int m_conid;
	private final String m_symbol;
	private final String m_localSymbol;
	private final InstrumentDetails m_secType;
	private final String m_exchange;
	private final String m_currency;
	private final String m_expiry;
	private final double m_strike;
	private final char m_right;
	private final double m_multiplier;
	private final String m_fundFamily;
	private final double m_price;
	private final SecDef m_underlying;
	private final LegDefinition m_legs;
	private String m_description;
	private final Attributes m_attributes = new Attributes();
	private volatile char m_action;
	private volatile double m_quantity;
	private volatile int m_orderType;

	/** A definition known only by contract id and exchange, such as a combo leg. */
	public SecDef(int conid, String exchange)
	{
		m_conid = conid;
		m_exchange = exchange;
		m_symbol = null;
		m_localSymbol = null;
		m_secType = InstrumentDetails.DEFAULT;
		m_currency = null;
		m_expiry = null;
		m_strike = Double.MAX_VALUE;
		m_right = ' ';
		m_multiplier = 1.0;
		m_fundFamily = null;
		m_price = Double.MAX_VALUE;
		m_underlying = null;
		m_legs = null;
	}

	/**
	 * Reads a definition message: 6008 contract id, 55 symbol, 6035 local symbol, 167 type, 207
	 * exchange, 15 currency, 200 expiry, 202 strike, 201 right, 231 multiplier, 107 description,
	 * 6350 fund family, 44 price, 311 underlying contract id and 555 the combo legs.
	 */
	public SecDef(TextCodec msg)
	{
		m_conid = msg.getInt(6008);
		m_symbol = msg.getString(55);
		m_localSymbol = msg.getString(6035);
		m_secType = msg.containsKey(167) ? InstrumentDetails.fromFixValue(msg.getString(167)) : InstrumentDetails.DEFAULT;
		m_exchange = msg.getString(207);
		m_currency = msg.getString(15);
		m_expiry = msg.getString(200);
		m_strike = msg.containsKey(202) ? msg.getDouble(202) : Double.MAX_VALUE;
		String right = msg.getString(201);
		m_right = "1".equals(right) ? 'C' : "0".equals(right) ? 'P' : ' ';
		m_multiplier = msg.containsKey(231) ? msg.getDouble(231) : 1.0;
		m_description = msg.getString(107);
		m_fundFamily = msg.getString(6350);
		m_price = msg.containsKey(44) ? msg.getDouble(44) : Double.MAX_VALUE;
		m_underlying = msg.containsKey(311) ? new SecDef(msg.getInt(311), m_exchange) : null;
		m_legs = msg.containsKey(555) ? new LegDefinition(msg) : null;
	}

	/** True for null and for definitions the server marked excluded. */
	public static boolean isExcluded(SecDef def)
	{
		return def == null || def.m_secType == InstrumentDetails.EXCLUDED;
	}

	public int getId()
	{
		return m_conid;
	}

	public int getConid()
	{
		return m_conid;
	}

	public int getContractId()
	{
		return m_conid;
	}

	public String getSymbol()
	{
		return m_symbol;
	}

	public String getName()
	{
		return m_symbol;
	}

	public String getLocalSymbol()
	{
		return m_localSymbol;
	}

	/** The local symbol, which names the contract on its exchange, or the symbol when there is none. */
	public String getCode()
	{
		return m_localSymbol != null && !m_localSymbol.isEmpty() ? m_localSymbol : m_symbol;
	}

	public String getSymbolOrCode()
	{
		return m_symbol != null && !m_symbol.isEmpty() ? m_symbol : getCode();
	}

	public InstrumentDetails getSecType()
	{
		return m_secType;
	}

	public InstrumentDetails getType()
	{
		return m_secType;
	}

	public InstrumentDetails getDetails()
	{
		return m_secType;
	}

	/** The text that tells contracts of one type apart: the local symbol of a derivative. */
	public String getDetail()
	{
		return m_secType.isDerivative() ? m_localSymbol : null;
	}

	public String getExchange()
	{
		return m_exchange;
	}

	public String getExchangeId()
	{
		return m_exchange;
	}

	public String getCurrency()
	{
		return m_currency;
	}

	public String getExpiry()
	{
		return m_expiry;
	}

	public String getExpiryCode()
	{
		return m_expiry;
	}

	public double getStrike()
	{
		return m_strike;
	}

	/** 'C', 'P' or a blank. */
	public char getRight()
	{
		return m_right;
	}

	/** The side a volatility series is drawn for: the option right. */
	public char getSide()
	{
		return OptionRight.fromChar(m_right) == OptionRight.NONE ? ' ' : m_right;
	}

	public double getMultiplier()
	{
		return m_multiplier;
	}

	/**
	 * The unit that prices of the contract are quoted in, as a part of its currency: definition
	 * messages carry none, so prices are in the currency itself.
	 */
	public double getPriceUnit()
	{
		return 1.0;
	}

	/**
	 * The display factor of the definition, which scales the value of a position; null when the
	 * definition has none, which holds for every definition message.
	 */
	public DisplayFactor getIconHolder()
	{
		return null;
	}

	/** What travels with the definition to the orders made from it. */
	public Attributes getAttributes()
	{
		return m_attributes;
	}

	/** The settings that the orders made from a definition take, such as the message to show. */
	public static class Attributes
	{
		private volatile String m_message;

		public String getMessage()
		{
			return m_message;
		}

		public void setMessage(String message)
		{
			m_message = message;
		}
	}

	/** Scales the value of a position in a contract. */
	public interface DisplayFactor
	{
		double getFactor();
	}

	public double getPrice()
	{
		return m_price;
	}

	/** The reference value of the contract: its price. */
	public double getBaseValue()
	{
		return m_price;
	}

	public String getFundFamily()
	{
		return m_fundFamily;
	}

	public String getDescription()
	{
		return m_description;
	}

	public void setDescription(String description)
	{
		m_description = description;
	}

	public SecDef getUnderlying()
	{
		return m_underlying;
	}

	@Override
	public LegDefinition getLegDefinition()
	{
		return m_legs;
	}

	/** A combo's definition is its own strategy definition. */
	@Override
	public SecDef getSecDef()
	{
		return this;
	}

	public boolean isInvalid()
	{
		return m_conid == 0;
	}

	/** A definition can be chosen when it is valid and its type can be traded. */
	public boolean isEligible()
	{
		return !isInvalid() && m_secType.isSupported();
	}

	/** The contract of the definition, as the session knows it. */
	public jclient.MarketDataContract getContract()
	{
		return jclient.AppContext.getInstance().getContracts().create(this);
	}

	/**
	 * Keeps the order that the definition was looked up for: the side ('1' buy, '2' sell), the
	 * quantity and the order type (1 market, 2 limit).
	 */
	public void setOrder(char action, double quantity, int orderType)
	{
		m_action = action;
		m_quantity = quantity;
		m_orderType = orderType;
	}

	public char getAction()
	{
		return m_action;
	}

	public double getQuantity()
	{
		return m_quantity;
	}

	public int getOrderType()
	{
		return m_orderType;
	}

	@Override
	public String toString()
	{
		return getSymbolOrCode() + " " + m_secType + (m_exchange == null ? "" : " @" + m_exchange);
	}
}
