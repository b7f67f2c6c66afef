package trader.workspace;

import feature.desktop.DesktopController;
import feature.lineup.LineupPane;
import feature.rss.newswire.SourceCapability;
import feature.rss.newswire.NewsProvider;
import feature.selector.FeatureKey;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.page.PageMode;
import jclient.AppContext;

import belvalio.AbstractContent;
import belvalio.IWindowBoundsConfiguration;
import belvalio.NewswirePageContent;
import belvalio.WindowConfiguration;
import belvalio.WindowsSettings;

import jutils.ErrorLog;

import trader.common.ComponentUtil;

import trader.common.tag.TimeTagLabels;

/**
 * Utility methods for application window layouts.
 */
public class WindowLayouts {
	/**
	 * Shared instance returned for a null root window, so any caller that adds to it changes the
	 * result every later caller sees.
	 */
	public static final Collection<WindowConfiguration> emptyConfigurations = new ArrayList<WindowConfiguration>(0);
	
	private static AppContext getSettings() {
		return AppContext.getInstance();
	}
	
	/**
	 * @return the active workspace
	 */
	public static Workspace getActiveWorkspace() {
		return getSettings().getUserSettings().getWorkspaces().getActive();
	}
	
	/**
	 * Get Default Window
	 * @param workspace
	 * @return the "Main Window" or the "Anchor Window" of the workspace, depending on the main window mode
	 */
	public static WindowConfiguration getDefaultWindow(Workspace workspace) {
		boolean varTmp = getSettings().getOptions().isMainWindowMode();
		
		// Either lookup returns null if the workspace holds no window of that name.
		return varTmp
		 ? findWindowByName("Main Window", workspace)
			: findWindowByName("Anchor Window", workspace);
	}
	
	/**
	 * @param key
	 * @param workspace
	 * @return desktop window from <code>workspace</code> whose key matches <code>key</code>
	 */
	public static WindowConfiguration findWindow(String key, Workspace workspace) {
		return findWindowByNameAndKey(DesktopController.DESKTOP_WINDOW, key, workspace);
	}
	
	/**
	 * Find Window By Name
	 * @param name
	 * @param workspace
	 * @return
	 */
	public static WindowConfiguration findWindowByName(String name, Workspace workspace) {
		WindowConfiguration varRet = null;
		
		Iterator<?> iterator = workspace.getWindowsSettings().windowIterator();
		while (iterator.hasNext()) {
			WindowConfiguration item = (WindowConfiguration) iterator.next();
			// The first window with that name wins; null when none matches.
			if ((item != null) && ( ((ErrorLog.isEqual(item.getName(), name))))) {
				varRet = item;
				break;
			}
		}
		
		return varRet;
	}
	
	/**
	 * Find Window By Name and Key
	 * @param name
	 * @param key
	 * @param workspace
	 * @return
	 */
	public static WindowConfiguration findWindowByNameAndKey(String name, String key, Workspace workspace) {
		WindowConfiguration varRet = null;
		
		Iterator<?> iterator = workspace.getWindowsSettings().windowIterator();
		while (iterator.hasNext()) {
			WindowConfiguration item = (WindowConfiguration) iterator.next();
			if ((item != null) && 
					((ErrorLog.isEqual(item.getName(), name))
							&& 
					(ErrorLog.isEqual(item.getKey(), key)))) {
				varRet = item;
				break;
			}
		}
		return varRet;
	}

	public static Collection<WindowConfiguration> findWindowsByName(String name, Workspace workspace) {
		// Returns every match, or an empty list when none matches.
		Collection<WindowConfiguration> varRet = new ArrayList<WindowConfiguration>();
		
		Iterator<?> iterator = workspace.getWindowsSettings().windowIterator();
		while (iterator.hasNext()) {
			WindowConfiguration item = (WindowConfiguration) iterator.next();
			if ((item != null) && 
					((ErrorLog.isEqual(item.getName(), name)))) {
				varRet.add(item);
			}
		}
		
		return varRet;
	}

	/**
	 * Arranges the windows related to the default window and to each desktop window of the workspace.
	 * @param workspace
	 */
	public static void syncWindowBounds(Workspace workspace) {		 
	    // If the workspace has no default window, the related set is empty and nothing is
	    // arranged.
	    WindowConfiguration defaultLayout = getDefaultWindow(workspace);
	    // Related windows are collected from the workspace passed in.
	    arrangeBounds(getRelatedWindowsInWorkspace(defaultLayout, workspace));
	    
	    WindowConfiguration layout = null;
	    Iterator<?> iterator = workspace.getWindowsSettings().windowIterator();
	    while (iterator.hasNext()) {
	    	WindowConfiguration item = (WindowConfiguration) iterator.next();
	    	if (item == null) {
	    		continue;
	    	}
	      // Only desktop windows act as roots for their own groups here.
	      if (!ErrorLog.isEqual(item.getName(), DesktopController.DESKTOP_WINDOW)) {
	        continue;
	      }
	      layout = item;
			arrangeBounds(getRelatedWindowsInWorkspace(layout, workspace));
	    }
	}

	/**
	 * Arrange Bounds
	 * @param configurations
	 */
	public static void arrangeBounds(Collection<? extends IWindowBoundsConfiguration> configurations) {
		// An empty collection has nothing to arrange; a null one is not handled and throws.
		if (configurations.isEmpty()) {
		   return;
		}

		// The bounds array is filled and read back in two separate iterations, so the collection
		// must iterate in the same order both times and must not change in between.
		Rectangle[] bounds = new Rectangle[configurations.size()];
		int index = 0;
		for (IWindowBoundsConfiguration configuration: configurations) {
		    bounds[index++] = configuration.getBounds();
		}		
		
		bounds = ComponentUtil.arrange(bounds, 12);
		int i = 0;
		for (IWindowBoundsConfiguration configuration: configurations) {
		    configuration.setBounds(bounds[i++]);
		}
	}

	/**
	 * Align Bounds
	 * @param configurations
	 */
	public static void alignBounds(Collection<? extends IWindowBoundsConfiguration> configurations) {
		// Null or a single window leaves nothing to align against, so bounds stay unchanged.
		if (configurations == null || configurations.size() < 2) {
		   return;
		}

		Rectangle[] bounds = new Rectangle[configurations.size()];
		int index = 0;
		for (IWindowBoundsConfiguration configuration: configurations) {
		    bounds[index++] = configuration.getBounds();
		}		
		
		bounds = ComponentUtil.align(bounds);
		int i = 0;
		for (IWindowBoundsConfiguration configuration: configurations) {
		    configuration.setBounds(bounds[i++]);
		}
	}
	
	/**
	 * Arrange Bounds
	 * @param configurations
	 * @param rect
	 */
	public static void arrangeBoundsInRect(IWindowBoundsConfiguration[] configurations, Rectangle rect) {
		int len = configurations.length;

		if (len==0) {
		   return;
		}

		Rectangle[] bounds = new Rectangle[len];
		for (int i=0; i<configurations.length;i++) {
			bounds[i] = configurations[i].getBounds();
		}		
		
		bounds = ComponentUtil.fitInto(bounds, rect);
		for (int i=0; i<configurations.length;i++) {
			configurations[i].setBounds(bounds[i]);			
		}
	}
	
	/**
	 * Get Combined Bounds
	 * @param configurations
	 * @return
	 */
	public static Rectangle getCombinedBounds(Collection<? extends IWindowBoundsConfiguration> configurations) {
		// Empty yields null, the same as getUnionBounds.
		if (configurations.size()==0) {
			return null;
		}
		IWindowBoundsConfiguration[] carr = configurations.toArray(new IWindowBoundsConfiguration[configurations.size()]);

		return WindowLayouts.getUnionBounds(carr);		
	}

	/**
	 * Get Union Bounds
	 * @param configurations
	 * @return
	 */
	public static Rectangle getUnionBounds(IWindowBoundsConfiguration[] configurations) {
		// An empty array yields null rather than an empty rectangle.
		if (configurations.length==0) {
			return null;
		}
		// Rectangle.add grows this rectangle in place; for example (0,0,10,10) then (20,5,10,10)
		// give (0,0,30,15).
		Rectangle bnds =  configurations[0].getBounds();
		
		for (int i=1; i<configurations.length;i++) {
			IWindowBoundsConfiguration cfg = configurations[i];
			  bnds.add(cfg.getBounds());
		}		
		
		return bnds;		
	}
	
	/**
	 * Update Subscriptions Of All Newswire Pages from Workspace Settings
	 * @param sourceCode newswire source
	 * @param sourceClass Sources Capability Class
	 */
	public static void updateNewswireSubscriptions(NewsProvider sourceCode, SourceCapability sourceClass) {
		// With read-only settings no workspace is touched, not even the active one.
		if (getSettings().isSettingsReadOnly()) {
			return;
		}
		
		for (Workspace workspace: getSettings().getUserSettings().getWorkspaces()) {
			WindowLayouts.updateNewswirePages(sourceCode, sourceClass, workspace);
		}
	}
	
	/**
	 * Update Subscriptions For One Workspace
	 * @param sourceCode newswire source
	 * @param sourceClass Sources Capability Class
	 * @param workspace
	 */
	private static void updateNewswirePages(NewsProvider sourceCode, SourceCapability sourceClass, Workspace workspace) {
		Iterator<?> iterator = workspace.getWindowsSettings().windowIterator();
		while (iterator.hasNext()) {
		   WindowConfiguration configuration = (WindowConfiguration) iterator.next();
		   if (configuration == null) {
			   continue;
		   }
		   for (int i=0; i<configuration.getContentCount(); i++) {
		      AbstractContent content = configuration.getContent(i);
		      if (content instanceof NewswirePageContent) {
		    	  NewswirePageContent newswirePageContent = (NewswirePageContent) content;
		          // Check we have the same source capability Class (group) 
		    	  if (SourceCapability.getCapabilityForMode(newswirePageContent.getMode()) != sourceClass) {
		    		  continue;
		    	  } 
		    	  boolean contentContains = newswirePageContent.getSourceCodes().contains(sourceCode.sourceCode());
		    	  boolean setCodeIsSubscribed = sourceCode.isSubscribed();
		    	  // Add subscribed sources that are missing, remove unsubscribed ones that are present
		    	  if (!(contentContains && setCodeIsSubscribed)) {
		    		  if (setCodeIsSubscribed) {
		    			  newswirePageContent.getSourceCodes().add(sourceCode.sourceCode());
		    		  } else {
		    			  if (contentContains) {
		    				  newswirePageContent.getSourceCodes().remove(sourceCode.sourceCode());				  
		    			  }
		    		  }
		    	  	} 
		      }
		   }
		}
	}

	/**
	 * Get windows related to <code>config</code> and in the active workspace.
	 * @param config root window configuration
	 */
	@Deprecated
	public static Collection<WindowConfiguration> getRelatedWindows(WindowConfiguration config) {
		Workspace workspace = WindowLayouts.getActiveWorkspace();
		return WindowLayouts.getRelatedWindowsInWorkspace(config, workspace);
	}

	/**
	 * Get windows related to <code>config</code> in specific workspace
	 * @param config root window
	 * @param workspace 
	 * @return
	 */
	@Deprecated
	public static Collection<WindowConfiguration> getRelatedWindowsInWorkspace(WindowConfiguration config, Workspace workspace) {
		WindowsSettings windows = workspace.getWindowsSettings();
		return WindowLayouts.getRelatedWindowsInSettings(config, windows);
	}

	/**
	 * Get windows related to <code>config</code> from <code>windows</code>
	 * @param config root window
	 * @param windows collection of windows to be searched from
	 * @return
	 */
	@Deprecated
	public static Collection<WindowConfiguration> getRelatedWindowsInSettings(WindowConfiguration config, WindowsSettings windows) {
		// A null root yields the shared empty collection rather than a new set.
		if (config==null) {
			return emptyConfigurations;
		}
		// A set, so a root that is also pinned, or whose group equals its own key, appears once.
		Collection<WindowConfiguration> varRet = new HashSet<WindowConfiguration>();

		boolean defaultLayoutMode = config != null && ErrorLog.isEqual(config.getName(), DesktopController.DESKTOP_WINDOW);
		// True for any root other than a desktop window; only such a root is included itself and
		// collects pinned windows.
		defaultLayoutMode = defaultLayoutMode==false;
		
		if (defaultLayoutMode) {
			varRet.add(config);
		}
		
		Iterator<?> iterator = windows.windowIterator();
		while (iterator.hasNext()) {
			WindowConfiguration item = (WindowConfiguration) iterator.next();
			if (item == null) {
				continue;
			}
			// pinned windows belong to a non-desktop root, otherwise the group must match the root's key
			boolean bIdent = defaultLayoutMode && item.isPinned();
			if (!bIdent) {
				bIdent = ErrorLog.isEqual(item.getGroup(), config.getKey());
			}

			if ((bIdent)){
				varRet.add(item);
			}
		}
		return varRet;
	}
	
	/**
	 * Get just pinned windows
	 * @return
	 */
	public static Collection<WindowConfiguration> getPinnedWindows(WindowsSettings windows) {
		Collection<WindowConfiguration> varRet = new HashSet<WindowConfiguration>();

		Iterator<?> iterator = windows.windowIterator();
		while (iterator.hasNext()) {
			WindowConfiguration item = (WindowConfiguration) iterator.next();
			if ((item != null) && (( ((item.isPinned()))))) { 
				varRet.add(item);
			}
		}
		return varRet;
	}
    
	/**
	 * Return windows with group <code>group</code>
	 * @return
	 */
	public static Collection<WindowConfiguration> getWindowsByGroup(WindowsSettings windows, String group) {
		Collection<WindowConfiguration> varRet = new HashSet<WindowConfiguration>();
		Iterator<?> iterator = windows.windowIterator();
		while (iterator.hasNext()) {
			WindowConfiguration item = (WindowConfiguration) iterator.next();
			boolean bIdent = (item != null);
			if ((bIdent)) {
				bIdent = ErrorLog.isEqual(item.getGroup(), group);
			}

			if ((bIdent)){
				varRet.add(item);
			}
		}
		return varRet;
	}
	
	public static Collection<WindowConfiguration> getWindowsByGroupAndName(WindowsSettings windows, String group,String name) {
		Collection<WindowConfiguration> varRet = new HashSet<WindowConfiguration>();
		for (WindowConfiguration window: windows.getWindows()) {
			boolean bIdent = (window != null);

			if ((bIdent)) {
				bIdent = ErrorLog.isEqual(window.getGroup(), group);
			}
			
			if (bIdent) {
				// Matches on the window title, not its name.
				bIdent = ErrorLog.isEqual(window.getTitle(), name);
			}
			
			if (bIdent) {
				varRet.add(window);
			}
		}
		return varRet;
	}
	
	/**
	 * @return a set of reserved tags used by the window configuration
	 */
	public static Set<String> getReservedWindowTags() {
		Set<String> res = new HashSet<String>();
			
		// Stored lowercased, so callers must lowercase a tag before looking it up.
		res.add(TimeTagLabels.WINDOW_TAG.getText().toLowerCase());
		res.add(TimeTagLabels.PAGE_TAG.getText().toLowerCase());
		res.add(TimeTagLabels.GROUP_TAG.getText().toLowerCase());
		res.add(TimeTagLabels.LAYOUT_TAG.getText().toLowerCase());
		res.add(TimeTagLabels.FOCUS_TAG.getText().toLowerCase());
		res.add(TimeTagLabels.FONT_TAG.getText().toLowerCase());
		res.add("Largefont".toLowerCase());
		res.add("OptionFocus".toLowerCase());
		res.add("QuoteFocus".toLowerCase());

		return res;
	}	
	
	/**
	 * Switches the Workspace feature off and hides it in the Feature Manager if no workspace changes were made,
	 * otherwise shows it and enables the workspace buttons unless the user chose to hide them.
	 */
	public static void updateWorkspaceFeature() {
		boolean shouldEnableWorkspaceFeature = 
				getSettings().isFeatureEnabled(FeatureKey.WORKSPACE_SUPPORT) ||
				getSettings().isFeatureEnabled(FeatureKey.WORKSPACES);
		
		// With neither workspace feature key enabled, settings and feature state stay as they are.
		if (!shouldEnableWorkspaceFeature) {
			return;
		}
		
		// A single workspace counts as unchanged, even if it was modified.
		boolean noChangesMade =
				getSettings().getUserSettings().getWorkspaceSettings().isWorkspaceFeatureOff() ||
				!getSettings().getUserSettings().getWorkspaces().isModified() ||
				getSettings().getUserSettings().getWorkspaces().getCount() == 1;

		/**
		 *  If the user did not make any changes just disable the feature
		 */
		if (noChangesMade) {
			getSettings().getUserSettings().getWorkspaceSettings().setWorkspaceFeatureOff(true);
			getSettings().getFeatureSelector().setEnabled(FeatureKey.WORKSPACES, false);
			// let the menu item disappear from the Feature Manager
			getSettings().getFeatureSelector().getFeatureManager().hide(FeatureKey.WORKSPACES);
			ErrorLog.log("Worspace feature was switched OFF and hidden in Feature Manager since NO changes were made.");
			return;
		} 
		
		getSettings().getFeatureSelector().getFeatureManager().show(FeatureKey.WORKSPACES);			
	
		/** 
		 * Finally enable the workspace buttons if desired 
		 */
		getSettings().getFeatureSelector().setEnabled(FeatureKey.WORKSPACES, !getSettings().getUserSettings().m_ui.m_hideWorkspaceButtons);
	}
	
	/**
	 * A sorted array of windows by layout
	 * @return
	 */
	public static WindowConfiguration[] getWindowsInLayout(WindowsSettings windows) {
		String lineup = LineupPane.getWindowOrder(windows.getLineup());
		
	    return sortWindowsByOrder(windows.getWindows(), lineup);
	}

	/**
	 * the collection of windows sorted by order
	 * @param windows collection
	 * @param order ordered comma separated key array of windows
	 * @return
	 */
	public static WindowConfiguration[] sortWindowsByOrder(Collection<WindowConfiguration> windows, String order) {
		String[] newOrder = null;
		if (ErrorLog.isNotEmpty(order)){
			newOrder = ErrorLog.split(order, ",").toArray(new String[0]);
		}
	    // A null or empty order keeps the collection's own iteration order.
	    if (newOrder==null || newOrder.length==0) {
	       return windows.toArray(new WindowConfiguration[windows.size()]);
	    }
	    List<WindowConfiguration> orderedWindows = new ArrayList<WindowConfiguration>(windows.size());
	    Map<String, WindowConfiguration> windowIndex = indexByKey(windows);
	    // Keys with no matching window are skipped; for windows a, b, c and order "b,x,a" the
	    // result is b, a, c.
	    for (String windowKey: newOrder) {
	      WindowConfiguration wconfig = windowIndex.get(windowKey);
	      if (wconfig != null) {
	          orderedWindows.add(wconfig);
	      }
	    }
	    // Windows not named in the order are appended, in collection order.
	    for (WindowConfiguration wconfig: windows) {
	      if (!orderedWindows.contains(wconfig)) {
	          orderedWindows.add(wconfig);
	      }
	    }
	    return orderedWindows.toArray(new WindowConfiguration[orderedWindows.size()]);
	}
	
	
	/**
	 * Create an map of windows indexed by key
	 * @return
	 */
	public static Map<String, WindowConfiguration> indexByKey(Collection<WindowConfiguration> collection) {
		Map<String, WindowConfiguration> data = new HashMap<String, WindowConfiguration>(collection.size());
		for (WindowConfiguration item: collection) {
			// Keyed by layout key; when two windows share a layout key the later one wins.
			data.put(item.getLayoutKey(), item);
		}
		return data;
	}
	

	/**
	 * Get active window names
	 * @return
	 */
	public static Set<String> getActiveWindowNames() {
		Set<String> windowNames = new HashSet<String>();
		// Only windows currently showing are named; an empty set means neither is active.
		boolean b = PageMode.isMainWindowVisible();
		if (b) {
			windowNames.add("Main Window");
		}
		b = getSettings().getOptions().getLineupOptions().isEnabled();
		if (b) {
			windowNames.add("Daily Lineup");
		}
		return windowNames;
	}
}
