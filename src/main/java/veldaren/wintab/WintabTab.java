package veldaren.wintab;

import java.awt.Component;

import jclient.PageModel;

import veldaren.wintab.grid.WintabViewMode;

import trader.tab.TabView;

/**
 * A container with context and viewing capabilities.
 *
 */
public interface WintabTab extends TabView {

    /**
     * Provides the context of this container
     */
	WindowTabContext getOwner();

	/**
	 * Provides customizable layout panel  
	 */
	ComponentLayout getComponentLayout();

    /**
     * Provides a model for this panel
     */
	PageModel getPageModel();
	
	/**
	 * @return the window hosting this container
	 */
	Component getHostWindow();
	
	/**
	 * Moves this container to the given target component.
	 */
	void moveTo(Component target);
	
	/**
	 * Provides a view, if any, of this tab.
	 */
	Component getView();
	
	/**
	 * Assigns the view mode.
	 * @param viewMode mode of a tab
	 */
	void setViewMode(WintabViewMode viewMode);
	
	
	/**
	 * Called once the tabable is ready.
	 */
	void onTabableReady();

	/**
	 * Marks this container active or inactive.
	 */
	void setActive(boolean state);

}
