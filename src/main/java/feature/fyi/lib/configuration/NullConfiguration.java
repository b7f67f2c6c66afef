/*
 * A do-nothing configuration behind Configuration.NULL_CONFIGURATION: it reports no properties,
 * false for every flag and no match, and discards every setter and property write. applyMessage
 * returns true without reading the message, so callers see any message as handled.
 */
package feature.fyi.lib.configuration;

import feature.fyi.lib.model.FyiMessage;
import feature.fyi.lib.model.FyiModel;

import java.util.Collections;
import java.util.Map;

final class NullConfiguration extends Configuration
{
	
	NullConfiguration (FyiModel type, boolean active)
	{
		super(type, active);
	}
	
	@Override
	public Map<PropertyType, PropertyBounds> getProperties()
	{
		// Returns an immutable empty map instead of the inherited live map, so a direct put
		// through getProperties() on this instance throws UnsupportedOperationException.
		return Collections.emptyMap();
	}
	
	@Override
	public void clearProperties() { }

	@Override
	public void putProperties (Map<PropertyType, PropertyBounds> properties) { }
	
	@Override
	public boolean matchesProperties (Map<PropertyType, PropertyBounds> marshallProperties)
	{
		return false;
	}

	@Override
	public String toString()
	{
		return "FYIConfigurationDescriptor NULL";
	}
	
	@Override
	public void setEnabled(boolean enabled) { }

	@Override
	public void setActive(boolean active)  {	} 

	@Override
	public boolean isEnabled() { return false; }

	@Override
	public boolean isActive() { return false; }

	@Override
	public boolean isMta() { return false; }
	
	@Override
	public boolean applyMessage (FyiMessage message)
	{
		return true;
	}

}
