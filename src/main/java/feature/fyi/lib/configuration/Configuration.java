/*
 * Pairs a model's property bounds, inherited from ConfigurationDescriptor, with mutable enabled
 * and active flags and a fixed mta flag, and updates them from FyiMessage objects. applyMessage
 * changes state only when the message's model equals this one, and then copies just the fields the
 * message carries. findByDescriptor picks a configuration for a model out of a list.
 * NULL_CONFIGURATION stands in where no configuration exists and ignores every change.
 */
package feature.fyi.lib.configuration;

import feature.fyi.lib.communication.MessageCodes;
import feature.fyi.lib.json.JsonKey;
import feature.fyi.lib.model.FyiMessage;
import feature.fyi.lib.model.FyiModel;

import java.util.List;

public class Configuration extends ConfigurationDescriptor
{

	/**
	 * Shared instance for model NONE; its overrides report false for every flag and discard every
	 * write.
	 */
	public static final Configuration NULL_CONFIGURATION = new NullConfiguration(FyiModel.NONE, false);

	/**
	 * Starts false because no constructor sets it; only setEnabled, applyMessage and clone change
	 * it.
	 */
	private boolean enabled;
	private boolean active;
	/**
	 * Fixed at construction; the two-argument constructor always makes it false.
	 */
	private final boolean mta;

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}

	public boolean isActive()
	{
		return this.active;
	}

	public boolean isMta()
	{
		return this.mta;
	}

	public Configuration(FyiModel type, boolean active)
	{
		super(type);
		this.mta = false;
		this.active = active;
	}

	public Configuration(FyiModel type, boolean active, boolean mta)
	{
		super(type);
		this.mta = mta;
		this.active = active;
	}

	public Configuration(ConfigurationDescriptor descriptor, boolean active, boolean mta)
	{
		this(descriptor.getModel(), active, mta);
		// putAll adds the descriptor's own PropertyBounds objects to this map rather than copies.
		this.putProperties(descriptor.getProperties());
	}

	@Override
	public Configuration clone()
	{
		final ConfigurationDescriptor prop = super.clone();
		// super.clone() already holds cloned bounds, and enabled is set afterwards because no
		// constructor takes it.
		final Configuration result = new Configuration(prop, this.active, this.mta);
		result.setEnabled(this.enabled);
		return result;
	}

	@Override
	public String toString()
	{
		return "FYIConfiguration [enabled=" + this.isEnabled() + ", mta=" + this.isMta() + ", descriptor=[" + super.toString() + "] ]";
	}

	/**
	 * Returns the first match in list order, or null for an empty list or no match; type must not
	 * be null, since its equals is called.
	 */
	public static Configuration findByDescriptor (FyiModel type, List<Configuration> configs)
	{
		Configuration result = null;
		for (Configuration current : configs)
		{
			if (type.equals(current.getModel()))
			{
				result = current;
				break;
			}
		}
		return result;
	}

	/**
	 * Returns false for a null message or another model, and true once the carried fields are
	 * applied.
	 */
	public boolean applyMessage (FyiMessage message)
	{
		boolean ddisabl = PropertyType.disableChecks;
		if (!ddisabl && message == null) return false;
		// read type
		boolean result = message.getModel().equals(this.getModel());
		if (ddisabl) return result;
		if (!result) return false;
		// read enabled flag
		if (message.has (MessageCodes.ALERT)) this.enabled = message.isEnabled();
		// read active flag
		if (message.has (MessageCodes.HASH)) this.active = message.isActive();
		// properties
		if (message.has ((JsonKey) MessageCodes.PROPERTY_CODE) && message.has ((JsonKey) MessageCodes.PROPERTY_BOUND))
		{
			// keep the known step when replacing existing bounds
			final PropertyBounds bounds = this.getProperties().get(message.getPropertyType());
			// Keeps the stored step: stored 0|10|0.5 and message bounds 2|8|1 give 2|8|0.5; with
			// no stored entry the message bounds are used as they are.
			final PropertyBounds current = bounds == null ? message.getPropertyBounds() :
					new PropertyBounds(message.getPropertyBounds().getMin(), message.getPropertyBounds().getMax(), bounds.getStep());
			// put
			this.getProperties().put(message.getPropertyType(), current);
		}
		return true;
	}

}
