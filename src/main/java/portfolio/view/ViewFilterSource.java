/*
 * Describes a filter offered by a view. It pairs what is shown to the user (name, description,
 * component) with its availability and checked state, the security type category and filter groups
 * it covers, and an action handler attached from outside.
 */
package portfolio.view;

import jalrotor.portfolio.SecTypeCategory;

import java.util.Set;

import javax.swing.JComponent;

import portfolio.FilterGroup;
import trader.action.TaggedActionHandler;

public interface ViewFilterSource {
	
	String getDescription();

	JComponent getComponent();
	
	boolean isAvailable();
	
	SecTypeCategory getSecCategory();
	
	boolean isChecked();
	
	/**
	 * The action is supplied by the caller; implementations only receive it here.
	 */
	void setAction(TaggedActionHandler action);
	
	void setFilterGroups(Set<FilterGroup> filterGroups);
	
	Set<FilterGroup> getFilterGroups();
	
	String getName();
	
	void setName(String name);
	
	void setSecCategory(SecTypeCategory category);
}
