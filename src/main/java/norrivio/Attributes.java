package norrivio;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import belvalio.OrderSolicitedEnum;
import belvalio.RevocableExerciseType;
import belvalio.RoutingStrategy;

import jfix.FixCommissionPolicy;
import jfix.FixOptionExercise;
import jfix.FixSolicitation;
import jfix.FixTriggerMethod;
import jfix.RoutingOptions;

import jutils.DateTime;

import norrivio.attribs.ETradeOnly;
import norrivio.attribs.FavorPriceImprovements;
import norrivio.attribs.FirmQuoteOnly;
import norrivio.attribs.NbboPriceCap;
import norrivio.attribs.PreOpenReroute;
import norrivio.attribs.RoutingStrategyAttribute;
import norrivio.attribs.TradingToolId;
import norrivio.attribs.WorkThisOrder;
import norrivio.attribs.blotter.Solicited;
import norrivio.attribs.exercise.OptionExerciseRevocable;

/**
 * The attributes of one order. Each attribute class has at most one copy here, which holds the
 * order's value for it; the order's plain settings (flags, account, keys) are kept by name.
 */
public class Attributes implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map<Object, Object> m_values = new LinkedHashMap<Object, Object>();

	//---------------------------------------------------------------------------

	/** Adds the attribute, replacing the one of the same class. */
	public void add( Attribute<?> attribute)
	{
		m_values.put( attribute.getClass(), attribute);
	}

	public void remove( Attribute<?> attribute)
	{
		m_values.remove( attribute.getClass());
	}

	/** The attribute of the class, or null when the order has none. */
	@SuppressWarnings("rawtypes")
	public Attribute find( Class<?> type)
	{
		Object found = m_values.get( type);
		return found instanceof Attribute ? (Attribute) found : null;
	}

	/** The attributes of the order, in the order they were added. */
	public List<Attribute<?>> getAll()
	{
		List<Attribute<?>> all = new ArrayList<Attribute<?>>();
		for (Object value : m_values.values())
		{
			if (value instanceof Attribute)
				all.add( (Attribute<?>) value);
		}
		return all;
	}

	public boolean contains( Class<?> type)
	{
		return find( type) != null;
	}

	public boolean has( Class<?> type)
	{
		return contains( type);
	}

	/** The value of the attribute of the class, or null when the order has none. */
	@SuppressWarnings("unchecked")
	public <T> T get( Class<?> type)
	{
		Attribute<?> found = find( type);
		return found == null ? null : (T) found.currentValue();
	}

	/** The value of the order's attribute of the same class, or the default when it has none. */
	public <T> T getValue( Attribute<?> attribute, T defaultValue)
	{
		T value = get( attribute.getClass());
		return value != null ? value : defaultValue;
	}

	/** The whole number held by the attribute of the class; Integer.MAX_VALUE when unset. */
	public int getInt( Class<?> type)
	{
		Object value = get( type);
		return value instanceof Number ? ((Number) value).intValue() : Integer.MAX_VALUE;
	}

	/**
	 * Gives the order an attribute of the class holding the value, made like the class's
	 * INSTANCE.
	 */
	public <T> void put( Class<? extends Attribute<T>> type, T value)
	{
		try
		{
			Constructor<? extends Attribute<T>> constructor = type.getDeclaredConstructor();
			constructor.setAccessible( true);
			Attribute<T> attribute = constructor.newInstance();
			attribute.setValue( value);
			add( attribute);
		}
		catch( ReflectiveOperationException ex)
		{
			throw new IllegalArgumentException( "Attribute " + type.getName() + " cannot be made", ex);
		}
	}

	//---------------------------------------------------------------------------

	private boolean isFlag( String name)
	{
		return Boolean.TRUE.equals( m_values.get( name));
	}

	private void setField( String name, Object value)
	{
		if (value == null)
			m_values.remove( name);
		else
			m_values.put( name, value);
	}

	@SuppressWarnings("unchecked")
	private <T> T field( String name)
	{
		return (T) m_values.get( name);
	}

	//---------------------------------------------------------------------------

	/** Whether the order was marked by its source, e.g. as an away trade. */
	public boolean isFlagged()
	{
		return isFlag( "flagged");
	}

	public DateTime getTimestamp()
	{
		return field( "timestamp");
	}

	public String getPrimaryKey()
	{
		return field( "primaryKey");
	}

	public String getSecondaryKey()
	{
		return field( "secondaryKey");
	}

	/** The id of the trading tool that made the order. */
	public String getToolId()
	{
		return get( TradingToolId.class);
	}

	//---------------------------------------------------------------------------

	public boolean hasOptionExercise()
	{
		return m_values.containsKey( "optionExercise");
	}

	public FixOptionExercise getOptionExercise()
	{
		return field( "optionExercise");
	}

	public FixOptionExercise optionExercise()
	{
		return getOptionExercise();
	}

	public RevocableExerciseType revocableExerciseType()
	{
		return getValue( OptionExerciseRevocable.INSTANCE, RevocableExerciseType.NONE);
	}

	//---------------------------------------------------------------------------

	public boolean isSelectedCompany()
	{
		return isFlag( "selectedCompany");
	}

	public void setSelectedCompany( boolean value)
	{
		setField( "selectedCompany", Boolean.valueOf( value));
	}

	public boolean isHiddenFlag()
	{
		return isFlag( "hiddenFlag");
	}

	public void setHiddenFlag( boolean value)
	{
		setField( "hiddenFlag", Boolean.valueOf( value));
	}

	public boolean isHiddenOrder()
	{
		return isFlag( "hiddenOrder");
	}

	public void setHiddenOrder( boolean value)
	{
		setField( "hiddenOrder", Boolean.valueOf( value));
	}

	public boolean isAutoCancelParent()
	{
		return isFlag( "autoCancelParent");
	}

	public void setAutoCancelParent( boolean value)
	{
		setField( "autoCancelParent", Boolean.valueOf( value));
	}

	public boolean isOrderTypeEnabled()
	{
		return isFlag( "orderTypeEnabled");
	}

	public void setOrderTypeEnabled( boolean value)
	{
		setField( "orderTypeEnabled", Boolean.valueOf( value));
	}

	public boolean isConscost()
	{
		return isFlag( "conscost");
	}

	public void setConscost( boolean value)
	{
		setField( "conscost", Boolean.valueOf( value));
	}

	public boolean isPostOnly()
	{
		return isFlag( "postOnly");
	}

	public void setPostOnly( boolean value)
	{
		setField( "postOnly", Boolean.valueOf( value));
	}

	public boolean isIndication()
	{
		return isFlag( "indication");
	}

	public void setIndication( boolean value)
	{
		setField( "indication", Boolean.valueOf( value));
	}

	public boolean isShortSale()
	{
		return isFlag( "shortSale");
	}

	public void setShortSale( boolean value)
	{
		setField( "shortSale", Boolean.valueOf( value));
	}

	public String getAccount()
	{
		return field( "account");
	}

	public void setAccount( String account)
	{
		setField( "account", account);
	}

	public FixTriggerMethod getTriggerMethod()
	{
		FixTriggerMethod value = field( "triggerMethod");
		return value != null ? value : FixTriggerMethod.DEFAULT;
	}

	public void setTriggerMethod( FixTriggerMethod value)
	{
		setField( "triggerMethod", value);
	}

	public FixSolicitation getSolicitation()
	{
		FixSolicitation value = field( "solicitation");
		return value != null ? value : FixSolicitation.DEFAULT;
	}

	public void setSolicitation( FixSolicitation value)
	{
		setField( "solicitation", value);
	}

	public FixCommissionPolicy getCommissionPolicy()
	{
		FixCommissionPolicy value = field( "commissionPolicy");
		return value != null ? value : FixCommissionPolicy.DEFAULT;
	}

	public void setCommissionPolicy( FixCommissionPolicy value)
	{
		setField( "commissionPolicy", value);
	}

	public RoutingOptions getRouting()
	{
		RoutingOptions value = field( "routing");
		return value != null ? value : RoutingOptions.DEFAULT;
	}

	public void setRouting( RoutingOptions value)
	{
		setField( "routing", value);
	}

	/** The limit price that the order was saved with. */
	public void setPrice( double price)
	{
		setField( "price", Double.valueOf( price));
	}

	/** The execution that the order reports, such as an away trade. */
	public void setExecId( String execId)
	{
		setField( "execId", execId);
	}

	/** The id of the source that the reported execution came from. */
	public void setSourceId( String sourceId)
	{
		setField( "sourceId", sourceId);
	}

	public String getDuration()
	{
		return field( "duration");
	}

	public void setDuration( String duration)
	{
		setField( "duration", duration);
	}

	//---------------------------------------------------------------------------

	public boolean isWorkThisOrder()
	{
		return Boolean.TRUE.equals( get( WorkThisOrder.class));
	}

	public void setWorkThisOrder( boolean value)
	{
		put( WorkThisOrder.class, Boolean.valueOf( value));
	}

	public OrderSolicitedEnum getSolicited()
	{
		return get( Solicited.class);
	}

	public void setSolicited( OrderSolicitedEnum value)
	{
		put( Solicited.class, value);
	}

	/** The solicited value the order was entered with. */
	public void setSolicitedInitial( OrderSolicitedEnum value)
	{
		setField( "solicitedInitial", value);
	}

	public OrderSolicitedEnum getSolicitedByBroker()
	{
		return field( "solicitedByBroker");
	}

	public void setSolicitedByBroker( OrderSolicitedEnum value)
	{
		setField( "solicitedByBroker", value);
	}

	/** The solicited-by-broker value the order was entered with. */
	public void setSolicitedByBrokerInitial( OrderSolicitedEnum value)
	{
		setField( "solicitedByBrokerInitial", value);
	}

	//---------------------------------------------------------------------------

	public void setETradeOnly( boolean value)
	{
		put( ETradeOnly.class, Boolean.valueOf( value));
	}

	public void setFirmQuoteOnly( boolean value)
	{
		put( FirmQuoteOnly.class, Boolean.valueOf( value));
	}

	public void setPreOpenReroute( boolean value)
	{
		put( PreOpenReroute.class, Boolean.valueOf( value));
	}

	public void setFavorPriceImprovements( boolean value)
	{
		put( FavorPriceImprovements.class, Boolean.valueOf( value));
	}

	public void setNbboPriceCap( double value)
	{
		put( NbboPriceCap.class, Double.valueOf( value));
	}

	public void setRoutingStrategy( RoutingStrategy strategy)
	{
		put( RoutingStrategyAttribute.class, strategy);
	}

}
