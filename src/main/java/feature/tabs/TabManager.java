/*
 * Keeps the list of closed desktop tabs that can be reopened, and opens tabs from closed,
 * predefined, template or copied configurations. reload rebuilds a title map and a sorted,
 * read-only list from the closed-tab settings, and listeners hear of changes through
 * notifyListeners. Every opening path builds a DesktopTabConfiguration and passes it to
 * restoreTabWindows. When the restoration type asks for it, that method runs collectCopyInfo on
 * each window to reserve secondary window slots and drop content that cannot be copied. The
 * desktop configuration is saved before the new tab opens, and content that was left out is
 * reported later through a TabCopyWarning.
 */
package feature.tabs;

import com.sun.management.VMOption;

import feature.common.db.AbstractDatabase;
import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;
import feature.desktop.DesktopConfigUtil;
import feature.desktop.DesktopConfiguration;
import feature.desktop.DesktopFrame;
import feature.desktop.DesktopHost;
import feature.desktop.DesktopType;
import feature.desktop.DesktopToolWindow;
import feature.mainwin.MainWinType;
import feature.mainwin.MenubarType;
import feature.mainwin.ToolbarType;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.AppContext;
import jclient.ClientFrame;

import belvalio.AbstractContent;
import belvalio.ContentCopySettings;
import belvalio.WindowConfiguration;
import belvalio.WindowConfigurationList;
import belvalio.WindowsSettings;
import belvalio.desktoptab.DesktopTabConfiguration;

import jutils.ErrorLog;
import jutils.ListenerSet;

import trader.common.SecondaryWindowSlot;
import trader.common.WindowRegistry;
import trader.common.factory.AliasedContentFactory;
import trader.common.factory.ContentFactory;
import trader.common.factory.Hibernatable;
import trader.common.tag.TimeTagLabels;
import trader.workspace.Workspace;
import trader.workspace.WorkspaceException;
import trader.workspace.predefined.bundle.TemplateBundle;

public class TabManager {
	/**
	 * Closed tabs keyed by TabEntry.getKey(), in the order collectTabs met them. collectTabs
	 * builds each entry with its title in both name arguments, and lookups here use the title. The
	 * whole map is replaced on each reload.
	 */
	private final Map<String,TabEntry> tabsByName = new LinkedHashMap<String, TabEntry>();
	private final Set<DatabaseListener<TabEntry>> listeners = new ListenerSet<DatabaseListener<TabEntry>>();
	/**
	 * Sorted, unmodifiable list that reload sets; the constructor's reload fills it before the
	 * object is handed out.
	 */
	private List<TabEntry> tabList = null;
	/**
	 * Supplies the template bundle for an entry; getTabState and getTemplates both return this
	 * same instance.
	 */
	private final TabRegistry tabState = new TabRegistry();

	private static AppContext app() { return AppContext.getInstance(); }

	public TabRegistry getTabState() { return tabState; }

	/** The predefined tab templates, found by name. */
	public TabRegistry getTemplates() { return tabState; }

	public TabManager() {
		// The closed tabs are loaded from settings before the first UPDATE notification goes out,
		// and that notification carries a null entry.
		reload();
		notifyListeners(AbstractDatabase.ChangeStateType.UPDATE, null);
	}

	public void restoreTab(DesktopHost desktop, TabEntry entry) {
		// The closed tab is found by the entry's title; with no such saved tab nothing happens.
		DesktopTabConfiguration tab = app().getSettings().getClosedTabs().findByTitle(entry.getTitle());
		if( tab==null )
			return;

		// An unsupported desktop configuration shows a message and stops the restore before any
		// window is touched.
		if (!DesktopConfigUtil.isSupported(tab.getDesktopConfiguration())) {
			ErrorLog.showMessage(desktop.getFrame().getWindow(), TimeTagLabels.CANNOT_RESTORE_TAB.getText() );
			return;
		}

		this.restoreTabWindows(desktop, entry, tab, WindowsRestorationType.RESTORE);
		// stillListed is read after restoreTabWindows. When that call already went through
		// closeTab, which reloads and sends its own DELETE, the entry is gone by now and no second
		// DELETE is sent.
		boolean stillListed = peekTab(entry.getTitle()) != null;
		reload();
		if (stillListed && peekTab(entry.getTitle()) == null)
			notifyListeners(AbstractDatabase.ChangeStateType.DELETE, entry );
	}

	/**
	 * Opens a tab from a workspace's window settings as a predefined tab. Toolbar, menubar and
	 * desktop types come from windowType, or are the DEFAULT values when it is null.
	 */
	public void addTabForWindowType(DesktopHost desktop, MainWinType windowType, Workspace ws, TabEntry nextTab) {
        DesktopConfiguration configuration = new DesktopConfiguration();
        configuration.setToolbarType(windowType == null ? ToolbarType.DEFAULT : windowType.getToolbarType());
        configuration.setMenubarType(windowType == null ? MenubarType.DEFAULT : windowType.getMenubarType());
        configuration.setDesktopType(windowType == null ? DesktopType.DEFAULT : windowType.getDesktopType());

        WindowsSettings wsSettings = ws.getWindowsSettings();
        // The workspace settings are prepared before their pane and window settings are put into
        // the tab configuration.
        DesktopConfigUtil.prepareSettings(wsSettings);

        DesktopTabConfiguration tabConfiguration = new DesktopTabConfiguration(configuration);
        tabConfiguration.setPaneSettings(wsSettings.getPaneSettings());
        tabConfiguration.setWindowsSettings(wsSettings);

		restoreTabWindows(desktop, nextTab, tabConfiguration, WindowsRestorationType.PREDEFINED);
	}

	/** Helper method for proper restoration of tabs with duplicate windows handling */
    protected void restoreTabWindows(DesktopHost desktop, TabEntry entry, DesktopTabConfiguration tab, WindowsRestorationType restorationType) {
	    String tabTitle = entry.getTitle();

	    // Only restoration types that allow renaming make the title unique against the titles of
	    // the desktop's current tabs.
	    if( restorationType.allowTabRename() ){
            tabTitle = DesktopConfigUtil.makeUniqueTitle(tabTitle, desktop.getTabTitles() );
        }

        String configKey = null;
	    // An entry that uses a key opens under its key, otherwise under its URL; with neither,
	    // configKey stays null.
	    if ( entry.usesKey() ) {
            configKey = entry.getKey();
        }else if( entry.getUrl()!=null ){
            configKey = entry.getUrl();
        }


        // An entry with index 0 opens with a null title, whatever title was chosen above.
        if (entry.getIndex() == 0) {
            tabTitle = null;
        }

        boolean partialCopyMode = false;

        // Slots that collectCopyInfo reserved during this restore; each one is released again
        // after the loop.
        List<SecondaryWindowSlot> conflictsList = new LinkedList<SecondaryWindowSlot>();

        Collection<WindowConfiguration> restorationList = new ArrayList<WindowConfiguration>();

        WindowConfigurationList configList = tab.getWindowsSettings().getWindows();

        // Gathers each window's getCallbacks() from its open request; a non-empty list triggers a
        // TabCopyWarning once the tab is open.
        List callbacks = new ArrayList();

        Iterator<WindowConfiguration> configsIterator = configList.iterator();
        while (configsIterator.hasNext()) {
            WindowConfiguration winConfig = configsIterator.next();

            // Windows go through collectCopyInfo only when the restoration type's getSlot() is
            // true; otherwise every window is copied as it is.
            boolean isHibernation = restorationType.getSlot();
            if (isHibernation) {
                TabOpenRequest openRequest = collectCopyInfo(winConfig);
                // A detachable request leaves the window out of the new tab altogether and marks
                // the copy as partial.
                if (openRequest.isDetachable()) {
                    partialCopyMode = true;
                    continue;
                }
                if (openRequest.getTarget() != null) {
                    conflictsList.add(openRequest.getTarget());
                }
                // hasClasses marks the copy as partial, but the window is still restored.
                if (openRequest.hasClasses()) {
                    partialCopyMode = true;
                }
                callbacks.addAll(openRequest.getCallbacks());
            }
            // Every window kept is prepared for copy and flagged as copied before it joins the new
            // tab's window list.
            winConfig.prepareForCopy();
            winConfig.setCopied(true);
            restorationList.add(winConfig);
        }

        // Reservations made by collectCopyInfo are dropped after all windows have been examined
        // and before the tab is opened.
        for (SecondaryWindowSlot previouslySlot : conflictsList) {
            previouslySlot.setReserved(false);
        }

        boolean prohibit = false;
        // With no window left, for example when every window was detachable, the restore stops
        // with a message; nothing is closed, saved or opened.
        if (restorationList.size() == 0) {
            ErrorLog.showMessage(desktop.getFrame().getWindow(),  TimeTagLabels.CANNOT_RESTORE_TAB.getText() );
            return;
        }

        // A partial copy needs confirmation. When confirm returns false the restore stops after
        // logging, before any closed-tab entry is removed.
        if( partialCopyMode ) {
            if (!ErrorLog.confirm((Component) desktop.getFrame().getWindow(), restorationType.partialCopyMessage().getText() )) {
                ErrorLog.log("User not confirmed partial restore" + restorationType);
                return;
            }

            if (restorationType.removeFromClosedSettings()) {
                prohibit = true;
            }
        }else{
            if (restorationType.removeFromClosedSettings()) {
                prohibit = true;
            }
        }

        // When the restoration type removes tabs from the closed settings, closeTab runs before
        // the new tab opens. closeTab removes the entry, reloads and sends DELETE.
        if(prohibit) {
            this.closeTab(entry);
        }

	    // The desktop's configuration is saved through its tab controller before the new tab is
	    // added.
	    desktop.getTabController().saveConfiguration(desktop.getOwnerConfiguration());

        // The new tab keeps the source desktop configuration and pane settings, but holds only the
        // windows that passed the loop above.
        DesktopTabConfiguration newTab = new DesktopTabConfiguration(tab.getDesktopConfiguration());
        newTab.setWindows(restorationList);
        newTab.setPaneSettings(tab.getPaneSettings());

        DesktopConfigUtil.openTab(desktop, tabTitle, configKey, newTab, true);

        // The warning is queued through ErrorLog.invokeLater instead of being shown during the
        // open.
        if (callbacks.size() > 0) {
            ErrorLog.invokeLater(new TabCopyWarning(this, callbacks));
        }

    }
	/**
	 * Preprocess window before copying configuration between containers.
	 * 1) Call destructor by destroy()<br>
	 * 2) Enhance copy config with special content specified<br>
	 * 3) Preprocess config to attach right primary window name required
	 * @param copyOfWindow
	 * @return Request to open a new container/tab.
	 */
	public static TabOpenRequest collectCopyInfo(WindowConfiguration copyOfWindow) {
		// Stays null unless a factory supplies a slot or a free slot is found by name; it becomes
		// the target of the returned request.
		SecondaryWindowSlot slotToOpen = null;

		//Invoke destructor and gather special content
		List<Class> restoreTypes = new ArrayList<Class>();
		// Classes of content that was dropped or got no slot; the copy counts as partial when this
		// list is not empty.
		List<Class> partialCopyWarningTypes = new ArrayList<Class>();
		List<ContentCopySettings> callbacks = new ArrayList<ContentCopySettings>();
		List postProcessors = new ArrayList();
		for (int cid = 0; cid < copyOfWindow.getContentCount(); cid++) {
			AbstractContent ac = copyOfWindow.getContent(cid);
			ContentCopySettings copySettings = ac.getCopySettings();

            // DO_NOT_COPY content stays in the window untouched and is left out of the lists and
            // of the slot search.
            if( copySettings != ContentCopySettings.DO_NOT_COPY ){
                // Content that may not be restored is removed from the window and listed for the
                // warning. cid is stepped back so that the same index is read again after the
                // removal.
                if (!copySettings.isAllowToRestore()) {
                    ErrorLog.log("Content is not allowed for copy! " + ac.getClass() + " " + copyOfWindow.getName() + " " + copyOfWindow.getDescription());
                    copyOfWindow.removeContent(ac);
                    partialCopyWarningTypes.add(ac.getClass());
                    cid--;
                } else {
                    // Copyable content is destroyed in the source window. Its settings, its class
                    // and any post-processor are kept for the new tab.
                    ac.destroy();
                    callbacks.add(copySettings);
                    restoreTypes.add(ac.getClass());
                    if (copySettings.getPostProcessor() != null) {
                        postProcessors.add(copySettings.getPostProcessor());
                    }
                }

                // A missing factory is only warned about when the settings do not ask for a scan
                // of all collections, because that case looks up its slot by name below.
                if (copySettings.getFactory() == null) {
                    if (!copySettings.isScanAllCollectionsForDuplicate())
                        ErrorLog.warn("Content copy settings missing factory refference" + ac.getClass());
                }
            }
		}


		//
		//
		// Validate primary name of window before
		//
		//
		String primaryName = null;
		// slotRequired ends as the value from the last settings the loop below examined; with no
		// copyable content it stays true.
		boolean slotRequired = true;
		boolean mustCheckOnSlotCollision = false;

		// Settings are tried in content order. The search stops at the first factory that yields a
		// slot or needs none, or at the first factory-less settings that ask for a full scan.
		for (ContentCopySettings ccs : callbacks) {
			slotRequired = ccs.isSlotRequired();

			ContentFactory factory = ccs.getFactory();

			// PHASE 1: Preprocess window before opening new tab
			if( factory != null) {
                slotToOpen = factory.getSlot();

                //If factory allow to select from alternate names, try exact match to preserve current name
                if ( factory instanceof AliasedContentFactory) {
                    // An aliased factory keeps the window's current name when that name is one of
                    // its alternate names; otherwise the factory's primary name is used.
                    primaryName = ((AliasedContentFactory) factory).getAlternateNames().contains(copyOfWindow.getName()) ? copyOfWindow.getName() : factory.getPrimaryName();
                } else {
                    primaryName = factory.getPrimaryName();
                }

                if (slotToOpen != null || !ccs.isSlotRequired()) {
                    break;
                }
            } else if( ccs.isScanAllCollectionsForDuplicate() ) {
				// No factory: a free slot has to be looked up by name
                mustCheckOnSlotCollision = true;
                break;
            }
		}
		// When no factory was met, the window keeps its own name.
		if (primaryName == null) {
			primaryName = copyOfWindow.getName();
		}

		// True when the primary name equals the window's current name; a changed name is logged
		// only when some content is being copied.
		boolean slotExistsForName = ErrorLog.same(primaryName, copyOfWindow.getName());
		if ( !slotExistsForName && callbacks.size() > 0) {
			ErrorLog.log("Primary name of window configuration changed " + copyOfWindow.getName() + " to " +
							primaryName);
		}

        // For factory-less scan settings, a free slot is looked up by the primary name in the
        // application's window slots.
        if (mustCheckOnSlotCollision) {
            slotToOpen = app().getWindowSlots().findFreeSlot(primaryName);
        }

        // A required slot that could not be found moves all copyable content into the warning list
        // and clears the post-processors. The window's name and slot name are then left unchanged.
        if ( slotToOpen == null && slotRequired && callbacks.size() > 0 ) {
			ErrorLog.log("Failed to get free slot:" + copyOfWindow.getName());
            partialCopyWarningTypes.addAll(restoreTypes);
            restoreTypes.clear();
            postProcessors.clear();
        } else {
            // A window that already exists under the primary name and slot name counts as a
            // collision, and its content is handled the same way as a missing slot.
            String name = slotToOpen == null ? null : slotToOpen.getName();
            Object existedNinSlot = WindowRegistry.findExisting(primaryName, name);
            if (existedNinSlot != null) {
				ErrorLog
						.warn("Config copy will be ommitted due to found slot collision! "
								+ copyOfWindow.getName() + " " + copyOfWindow.getDescription());
                partialCopyWarningTypes.addAll(restoreTypes);
                restoreTypes.clear();
                postProcessors.clear();
            } else {

                //Reserve the slot for the copied configuration
                if ( slotToOpen != null ) {
                    slotToOpen.setReserved(true);
                }

                copyOfWindow.setSlotName(name);
                copyOfWindow.setName(primaryName);

            }
        }

		return new TabOpenRequest(slotToOpen, partialCopyWarningTypes, slotRequired, restoreTypes, postProcessors);
	}

	/**
	 * Opens the entry chosen in the tab chooser: a closed tab is restored, a predefined tab that
	 * is not open yet opens from its bundle, and otherwise the tab of that title is selected, or
	 * created when the desktop has none.
	 */
	public void openTab(DesktopHost desktop, TabEntry entry) {
		final TemplateBundle bundle = tabState.getBundleFor(entry);
		// peekTab reads the stored entry without making a copy.
		if (peekTab(entry.getTitle()) != null)
			restoreTab(desktop, entry);
		else if (bundle != null && desktop.getTabController().findEntry(entry.getTitle()) == null)
			openPredefined(desktop, entry, bundle);
		else
			desktop.getTabController().selectTab(entry.getTitle());
	}

	public void openPredefined(DesktopHost desktop, TabEntry entry) {
		// With no bundle for the entry, the overload below returns without doing anything.
		openPredefined(desktop, entry, tabState.getBundleFor(entry));
	}

	/** Opens the tab of a workspace template in the desktop, as a predefined tab is opened. */
	public void openTemplate(DesktopHost desktop, TabEntry entry, TemplateBundle item) {
		openPredefined(desktop, entry, item);
	}

	public void openPredefined( DesktopHost desktop, TabEntry nextTab, TemplateBundle item ){
	    if( item == null)
	        return;

        MainWinType type = item.getMainWinType();

        // A SINGLE main-window type opens at most one such tab. If a SINGLE desktop tab is already
        // open, it is selected and its window is brought to the front instead.
        if( type == MainWinType.SINGLE ){
            OpenTabHandle openTab = DesktopConfigUtil.findOpenTab(DesktopType.SINGLE);
            if( openTab != null ){
                openTab.getDesktop().getTabController().selectTab(openTab);
                openTab.getDesktop().getFrame().getWindow().toFront();
                return;
            }
        }

		// A WorkspaceException raised in this block is logged with the bundle name and shown as a
		// general error, and no tab is opened.
		try {
            WindowsSettings wsSettings = item.getWindowsSettings();

            DesktopConfiguration configuration = new DesktopConfiguration();
            configuration.setToolbarType(type == null ? ToolbarType.DEFAULT : type.getToolbarType());
            configuration.setMenubarType(type == null ? MenubarType.DEFAULT : type.getMenubarType());
            configuration.setDesktopType(type == null ? DesktopType.DEFAULT : type.getDesktopType());

            // The bundle's settings are prepared before their pane and window settings go into the
            // new tab configuration.
            DesktopConfigUtil.prepareSettings(wsSettings);

            DesktopTabConfiguration configurations = new DesktopTabConfiguration(configuration);
            configurations.setPaneSettings(wsSettings.getPaneSettings());
            configurations.setWindowsSettings(wsSettings);

            this.restoreTabWindows(desktop, nextTab, configurations, WindowsRestorationType.PREDEFINED);

        } catch (WorkspaceException wex) {
            String errorMessage = "Unable to open predefined settings for " + item.getName() + " : " + wex.getMessage();

            ErrorLog.warn(errorMessage);
            ErrorLog.showError(desktop.getFrame().getWindow(), TimeTagLabels.PREDEFINED_OPEN_FAILED.getText());
        }
	}

	public void copyTab( DesktopHost desktop, DesktopConfiguration config, Collection<WindowConfiguration> list, TabEntry nextTab) {
		// The given windows go into a new tab configuration built on the given desktop
		// configuration and are restored with the COPY type.
		DesktopTabConfiguration configurations = new DesktopTabConfiguration(config);
		configurations.setWindows(list);

        this.restoreTabWindows(desktop, nextTab, configurations, WindowsRestorationType.COPY);
	}


	public void addListener(DatabaseListener<TabEntry> listener){
		// Listeners are held in a ListenerSet and are called in notifyListeners.
		listeners.add(listener);
	}

	public void removeListener(DatabaseListener<TabEntry> listener){
		listeners.remove(listener);
	}

	public void reload(){
		// The new list and map are built on the side and swapped in at the end, so tabsByName is
		// cleared only after collection finishes and tabList is replaced rather than changed.
		List<TabEntry> list = new ArrayList<TabEntry>();
		Map<String, TabEntry> byName = new LinkedHashMap<String, TabEntry>();

		collectTabs(list, byName, app().getSettings().getClosedTabs());


		// The list is sorted by title, while tabsByName keeps the order from the settings.
		Collections.sort(list, new TabNameComparator(this) );
		tabsByName.clear();
		tabsByName.putAll(byName);
		tabList = Collections.unmodifiableList(list);
	}

	private void collectTabs(List<TabEntry> list, Map<String, TabEntry> byName, Collection<DesktopTabConfiguration> tabs) {
		// A null collection adds nothing. Each supported configuration with a non-empty title adds
		// one entry, and a later tab whose title is already in byName is skipped, so the first one
		// keeps its index.
		if( tabs==null )
			return;

		for(DesktopTabConfiguration tab : tabs){
			DesktopConfiguration configuration = tab.getDesktopConfiguration();

			if( DesktopConfigUtil.isSupported(configuration) ){
				String title = configuration.getTitle();
				if( ErrorLog.hasText(title) ){
					TabEntry prev = byName.get(title);
					if( prev==null ){
						prev = new TabEntry(title, title, false, configuration.getIndex());
						byName.put(prev.getKey(), prev);
						list.add(prev);
					}
				}
			}
		}
	}

	public void notifyListeners(final AbstractDatabase.ChangeStateType changeStateType, final TabEntry entry) {

        // One event with origin DEFAULT is built and passed to each registered listener in turn,
        // on the calling thread; entry may be null.
        DatabaseChangeEvent<TabEntry> changeEvent = new DatabaseChangeEvent<TabEntry>( changeStateType, entry, VMOption.Origin.DEFAULT );
		for(DatabaseListener<TabEntry> listener : listeners){
			listener.databaseChanged(changeEvent);
		}
	}

	public List<TabEntry> getTabs(){
		return tabList;
	}

	public TabEntry findTab(String name) {
		TabEntry entry = tabsByName.get(name);
		// Returns entry.copy() rather than the stored entry; peekTab gives the stored one.
		return entry!=null? entry.copy() : null;
	}

	public TabEntry peekTab(String name) {
		return tabsByName.get(name);
	}

	public void closeTab(final TabEntry entry) {

		// Settings are updated and the lists are rebuilt before DELETE goes out, so listeners
		// reading getTabs see the entry already gone.
		app().getSettings().getClosedTabs().removeByTitle(entry.getTitle());
		reload();
		notifyListeners(AbstractDatabase.ChangeStateType.DELETE, entry);
	}

    /**
     * Frames whose tool window is not a ClientFrame are skipped. Hibernatable frames are prepared for
     * hibernation before their configuration is read.
     */
    public static List<WindowConfiguration> toWindowConfigurations(List<DesktopFrame> windows) {
        // Configurations come out in the order of the given frames.
        List<WindowConfiguration> restoreTypes = new ArrayList<WindowConfiguration>();
        for (DesktopFrame w : windows) {
            DesktopToolWindow toolWindow = w.getDesktopToolWindow();
            if( toolWindow instanceof ClientFrame ){
                toolWindow = w.getDesktopToolWindow();
                ClientFrame cf = (ClientFrame) toolWindow;
                // Hibernatable frames are prepared first; other client frames have id() called
                // before their configuration is read.
                if( cf instanceof Hibernatable ){
                    Hibernatable cfc = (Hibernatable) cf;
                    cfc.prepareToHibernate(true);
                }else
                    cf.id();

                restoreTypes.add(cf.getWindowConfiguration());
            }
        }
        return restoreTypes;
    }

}
