/*
 * Placeholder subscription with no content. All text getters return ErrorLog.EMPTY, it is neither
 * active nor mandatory, its type is FyiModel.NONE and it has no disclaimer.
 */
package feature.fyi;

import java.util.HashMap;
import java.util.Map;

import feature.fyi.lib.configuration.Configuration;
import feature.fyi.lib.configuration.PropertyBounds;
import feature.fyi.lib.configuration.PropertyType;
import feature.fyi.lib.model.FyiModel;
import jutils.ErrorLog;
import jutils.Notifier;

final class EmptyFyiState implements NotifyingSubscription
{
    @Override
    public String getLabel() {
        return ErrorLog.EMPTY;
    }
    
    @Override
    public boolean isActive() {
        return false;
    }
    
    @Override
    public String getCategory() {
        return ErrorLog.EMPTY;
    }
    
    @Override
    public Map<PropertyType, PropertyBounds> getPreferences() {
        // Each call returns a fresh map, so changes one caller makes never reach this state or
        // other callers.
        return new HashMap<PropertyType, PropertyBounds>();
    }
    
    @Override
    public Map<PropertyType, PropertyBounds> getOverrides() {
        return new HashMap<PropertyType, PropertyBounds>();
    }
    
    @Override
    public FyiModel getType() {
        return FyiModel.NONE;
    }
    
    @Override
    public Notifier<NotifyingSubscription> getChangeEvent() {
        // CHANGE_NOTIFIER comes from the implemented interface, so every instance returns the same
        // notifier object.
        return CHANGE_NOTIFIER;
    }
    
    @Override
    public boolean isMandatory() {
        return false;
    }
    
    @Override
    public String getName() {
        return ErrorLog.EMPTY;
    }
    
    @Override
    public String getTitle() {
        return ErrorLog.EMPTY;
    }
    
    @Override
    public Configuration getDisclaimer() {
        // This is null rather than an empty Configuration, so a caller must check it before use.
        return null;
    }
}
