/*
 * Subscription model as read by the FYI views. It exposes active and mandatory flags, names,
 * label, title and category, preference and override bounds keyed by property type, and a
 * disclaimer configuration. NULL_SUBSCRIPTION supplies a placeholder instance and CHANGE_EVENTS a
 * shared listener list.
 */
package feature.fyi;

import java.util.Map;

import feature.fyi.lib.configuration.Configuration;
import feature.fyi.lib.configuration.PropertyBounds;
import feature.fyi.lib.configuration.PropertyType;
import feature.fyi.lib.model.FyiModel;

import jutils.ListenerList;

public interface Subscription {

	ListenerList<Subscription> CHANGE_EVENTS = new NotificationTypeNotifier();
	Subscription NULL_SUBSCRIPTION = new EmptyFyiState();
	
	boolean isActive();
	
	boolean isMandatory();
	
	String getName();
	
	FyiModel getType();
	
	String getLabel();
	
	Map<PropertyType, PropertyBounds> getPreferences();

	Map<PropertyType, PropertyBounds> getOverrides();
	
	String getCategory();
	
	ListenerList<? extends Subscription> getChangeEvent();
	
	String getTitle();
	
	Configuration getDisclaimer();
}
