/*
 * Base for hotkey popup menus: subclasses build entries through the helper methods, and add wires
 * each item before it joins the menu. Hotkey menu actions, on the item or as its action and also
 * inside submenus, get a HotkeyMenuActionListener, and ActionMenuHolder items are tracked so show
 * can refresh them. Items tied to a selector feature are kept in menuSelectors for
 * updateItemStates, and menu groups are registered with the selector manager against the shared
 * selectors composite, which destroy tears down. Static helpers tell whether a component or event
 * belongs to a hotkey popup and resolve a window's group contract.
 */
package pelbetec;

import feature.calendars.ShowCalendarAction;
import feature.font.FontType;
import feature.group.GroupRegistry;
import feature.selector.CompositeDestroyable;
import feature.selector.SelectorFeature;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;

import jclient.AppContext;
import jclient.CloseableFrame;
import jclient.MarketDataContract;
import jclient.ModeAware;
import jclient.PopupRegistry;
import jclient.action.ActionMenuHolder;
import jclient.action.TaggedAction;
import jclient.page.PageAction;
import jclient.page.WrappedPageAction;

import belvalio.WindowGroup;

import veldaren.MenuGroup;
import veldaren.PopupMenus;
import veldaren.PropertyMenuItem;
import veldaren.SectionMenu;

import trader.action.ConfigAction;
import trader.common.ActionKeys;
import trader.common.IconKey;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.workspace.predefined.bundle.TemplateBundle;
import trader.workspace.predefined.bundle.TemplateBundleRegistry;

import obtator.trader.common.DerivativeManagerHolder;

public abstract class HotkeyPopupMenu extends BasePopupMenu implements DerivativeManagerHolder, ModeAware {
	/**
	 * createPageMenu casts each entry to WrappedPageAction wrapping a ShowCalendarAction, so every
	 * entry here must have that shape.
	 */
	protected static final PageAction[] fundamentalsPageTypes = { PageAction.EARNINGS_CALENDAR, PageAction.DIVIDEND_CALENDAR,
	        PageAction.ECONOMIC_CALENDAR, PageAction.IPO_CALENDAR, PageAction.SPLITS_CALENDAR };

	/**
	 * Array order is the order of the fundamentals menu entries.
	 */
	protected static final IbisBOpenFundamentalsAction[] fundamentalsActions = { IbisBOpenFundamentalsAction.OVERVIEW, IbisBOpenFundamentalsAction.FINANCIALS, IbisBOpenFundamentalsAction.ANALYST_RATINGS,
	        IbisBOpenFundamentalsAction.ESTIMATES, IbisBOpenFundamentalsAction.OWNERSHIP, IbisBOpenFundamentalsAction.DIVIDENDS, IbisBOpenFundamentalsAction.PEERS, IbisBOpenFundamentalsAction.INSIDER_TRADES,
	        IbisBOpenFundamentalsAction.EVENTS, IbisBOpenFundamentalsAction.RESEARCH, IbisBOpenFundamentalsAction.SUSTAINABILITY };

	private static final FontType toolbarFont = FontType.MAIN_TOOLBAR;

	/** The calendar pages of the research section. */
	protected final PageAction[] researchMenuSpec = fundamentalsPageTypes;
	/** The entries of the fundamentals menu. */
	protected final IbisBOpenFundamentalsAction[] fundamentalsMenuSpec = fundamentalsActions;

	/**
	 * Collects the selector registrations of this popup and its menu groups so destroy can release
	 * them together.
	 */
	private final CompositeDestroyable selectors = new CompositeDestroyable(true);
	/**
	 * A set, so an item added twice is refreshed once per show; refresh order is not defined.
	 */
	private final HashSet<ActionMenuHolder> trackedActions = new HashSet<ActionMenuHolder>();
	/**
	 * Filled by addMenuItem and read by updateItemStates; every value must be non-null, since
	 * updateItemStates calls isEnabled on it.
	 */
	protected final Map<JMenuItem, SelectorFeature> menuSelectors = new HashMap<JMenuItem, SelectorFeature>();

	public Map<JMenuItem, SelectorFeature> getMenuSelectors() {
		return menuSelectors;
	}

	protected final CompositeDestroyable getSelectors() {
		return selectors;
	}

	protected static CloseableFrame getClient() {
		return getApp().getMainFrame();
	}

	protected AppContext getSession() {
		return getApp().getSession();
	}

	protected static MainWinHotkeyMgr getHotkeyManager() {
		return getClient().getHotkeyManager();
	}

	public static boolean isTradingAllowed() {
		return getApp().getModeController().allowsTradingAction();
	}

	protected abstract void onShow();

	protected HotkeyPopupMenu(String label) {
		super(label);
	}

	/**
	 * Afterwards no items are tracked or refreshed, but the items themselves stay in the menu.
	 */
	@Override
	public void destroy() {
		selectors.destroy();
		trackedActions.clear();
		menuSelectors.clear();
	}

	/**
	 * Tracked items are refreshed before onShow, so subclass code sees their current state before
	 * the popup is displayed.
	 */
	@Override
	public void show(Component invoker, int x, int y) {
		setFont(toolbarFont.smallerBoldFont());
		PopupMenus.install(this, new PopupShowCallback(this));
		refreshTrackedActions();
		onShow();
		super.show(invoker, x, y);
	}

	public void refreshTrackedActions() {
		for (ActionMenuHolder trackedAction : trackedActions) {
			trackedAction.refresh();
		}
	}

	/**
	 * Wiring comes before super.add; a submenu is walked only for the children it holds at this
	 * moment.
	 */
	@Override
	public JMenuItem add(JMenuItem item) {
		registerMenuItem(item);
		trackActionItem(item);
		return super.add(item);
	}

	protected JMenuItem addMenuItem(JMenuItem item, SelectorFeature selector) {
		menuSelectors.put(item, selector);
		return add(item);
	}

	/**
	 * Each call adds another listener, so an item should pass through here only once. The item
	 * itself is checked before its action, and components of a submenu that are not JMenuItems,
	 * such as separators, are skipped.
	 */
	private void registerMenuItem(JMenuItem item) {
		if (item instanceof HotkeyMenuAction) {
			item.addActionListener(new HotkeyMenuActionListener((HotkeyMenuAction) item));
		} else if (item.getAction() instanceof HotkeyMenuAction) {
			item.addActionListener(new HotkeyMenuActionListener((HotkeyMenuAction) item.getAction()));
		}
		if ((item instanceof JMenu)) {
			JMenu menu = (JMenu) item;
			for (int i = 0; i < menu.getMenuComponentCount(); i++) {
				Component menuComponent = menu.getMenuComponent(i);
				if ((menuComponent instanceof JMenuItem)) {
					registerMenuItem((JMenuItem) menuComponent);
				}
			}
		}
	}

	/**
	 * Subclasses call this to join the popup registry, register with the selector manager and
	 * install the listener callback.
	 */
	protected void registerListeners() {
		PopupRegistry.register(this);
		getApp().getSelectorSupport().getSelectorManager().registerPopup(this, selectors);
		PopupMenus.install(this, new PopupListenerCallback(this));
	}

	protected void addTaggedItem(ActionTag tag) {
		createTaggedMenuItem(tag, null);
	}

	protected void addSectionHeader(ActionTag tag) {
		addTaggedItem(tag);
	}

	/** A titled entry with its own text. */
	protected JMenuItem addTaggedItem(ActionTag tag, String title) {
		JMenuItem item = createTaggedMenuItem(tag, null);
		item.setText(title);
		return item;
	}

	/**
	 * Built through add, so the new item is wired and tracked like any other.
	 */
	protected JMenuItem createTaggedMenuItem(ActionTag tag, Icon icon) {
		return add(new TaggedAction(tag.getText(), tag.getText(), getApp().getModeController(), icon));
	}

	/**
	 * Only creates the item; the caller has to add it to a menu.
	 */
	protected JMenuItem createTaggedActionItem(ActionTag tag, Icon icon, ActionListener listener) {
		return ActionMenuHolder.createItem(tag, icon, listener, null);
	}

	protected JMenuItem createIndicatorItem() {
		return createThumbnailChartItem();
	}

	protected JMenuItem createThumbnailChartItem() {
		return createTaggedActionItem(TimeTagLabels.THUMBNAIL_CHART, ActionKeys.THUMBNAIL_CHART.getIcon(), new WrappedPageAction(new ThumbnailChartAction()));
	}

	/**
	 * The group must also be a MenuElement, or the cast throws ClassCastException.
	 */
	protected void registerComponent(MenuGroup menuGroup) {
		getApp().getSelectorSupport().getSelectorManager().registerMenuElement((MenuElement) menuGroup, selectors);
	}

	protected void addComponent(MenuGroup menuGroup) {
		registerComponent(menuGroup);
		add(menuGroup);
	}

	/** Wires the menu's items like an added item, for a menu that goes into another menu. */
	protected void registerMenu(JMenu menu) {
		registerMenuItem(menu);
		trackActionItem(menu);
	}

	/** Enables each item that has a selector feature while that feature is on. */
	protected void updateItemStates() {
		// Items with no selector entry keep their current enabled state.
		for (Map.Entry<JMenuItem, SelectorFeature> entry : menuSelectors.entrySet()) {
			entry.getKey().setEnabled(entry.getValue().isEnabled());
		}
	}

	/**
	 * Items that are not ActionMenuHolders are ignored.
	 */
	protected void trackActionItem(JMenuItem item) {
		if ((item instanceof ActionMenuHolder))
			trackedActions.add((ActionMenuHolder) item);
	}

	/**
	 * Returns the section without adding it to the popup. Example: with omitDefaultPage false, the
	 * RSE flag off and the five fundamentalsPageTypes, the menu gets the default page entry plus
	 * five calendar entries, each registered through a CalendarMenuEntry.
	 */
	protected SectionMenu createPageMenu(PageAction[] pages, boolean omitDefaultPage) {
		SectionMenu menu = new SectionMenu(TimeTagLabels.CALENDARS);

		if (!omitDefaultPage) {
			menu.add(ActionMenuHolder.createItem(TimeTagLabels.DEFAULT_PAGE, ActionKeys.DEFAULT_PAGE.getIcon(), PageAction.DEFAULT_PAGE, null));
		}

		// with the RSE flag on, the page list is left out
		if (getApp().getFeatureConfig().getFlags().get("RSE").isEnabled()) {
			return menu;
		}

		for (int i = 0; i < pages.length; i++) {
			// The caption comes from the wrapped ShowCalendarAction; any other page type fails at
			// one of the casts.
			final ActionTag pageName = ((ShowCalendarAction) ((WrappedPageAction) pages[i]).getWrappedAction()).getCaption();
			JMenuItem item = menu.add(createTaggedActionItem(pageName, null, pages[i]));
			registerComponent(new CalendarMenuEntry(this, item));
		}
		return menu;
	}

	protected SectionMenu createSubMenu(PageAction[] pages, boolean omitDefaultPage) {
		return createPageMenu(pages, omitDefaultPage);
	}

	protected SectionMenu createFundamentalsMenu(IbisBOpenFundamentalsAction[] actions) {
		SectionMenu fundamentalsMenu = new SectionMenu(TimeTagLabels.FUNDAMENTALS);
		for (final IbisBOpenFundamentalsAction action : actions) {
			JMenuItem item = fundamentalsMenu.add(createTaggedActionItem(action.getCaption(), null, new WrappedPageAction(action)));
			// Unavailable actions still appear, carrying an unavailable tooltip; the cast assumes
			// createItem returns a PropertyMenuItem.
			if (!action.isAvailable()) {
				PropertyMenuItem ibMenuItem = (PropertyMenuItem) item;
				ibMenuItem.putProperty(ActionKeys.UNAVAILABLE_TOOLTIP, action.getUnavailableText());
			}
			registerComponent(new FundamentalsMenuEntry(this, item, action));
		}
		return fundamentalsMenu;
	}

	/**
	 * Adds nothing when workspace templates are disabled or no bundles exist. Each bundle gives
	 * one entry holding two ConfigActions, one wrapping an OpenWorkspaceTemplateAction built with
	 * true and one built with false.
	 */
	protected void addWorkspaceItems() {
		if (!getApp().getSettings().isWorkspaceTemplatesEnabled()) {
			return;
		}
		TemplateBundle[] bundles = TemplateBundleRegistry.getInstance().getAll();
		if (bundles.length > 0) {
			SectionMenu menu = new SectionMenu(TimeTagLabels.WORKSPACE_TEMPLATES);
			AppContext app = getApp();
			for (TemplateBundle bundle : bundles) {
				IconKey iconKey = bundle.getIconKey();
				ActionTag label = bundle.getLabel();
				// A bundle without an icon key gets a null icon.
				Icon icon = iconKey == null ? null : iconKey.getIcon();
				ConfigAction actionAdd = new ConfigAction(app.getActionContext(), new OpenWorkspaceTemplateAction(bundle, true), label, iconKey);
				ConfigAction actionSet = new ConfigAction(app.getActionContext(), new OpenWorkspaceTemplateAction(bundle, false), label, iconKey);
				JMenuItem item = ActionMenuHolder.createItem(label, icon, actionAdd, actionSet, false);
				menu.add(item);
				registerComponent(new WorkspaceTemplateMenuEntry(this, item, bundle));
			}
			addComponent(menu);
		}
	}

	public static boolean isHotkeyEvent(ActionEvent event) {
		return getHotkeyComponent(event) != null;
	}

	/**
	 * @return true if the component is a hotkey popup or lies in one
	 */
	public static boolean contains(Component component) {
		return isHotkeyComponent(component);
	}

	public static boolean isHotkeyComponent(Component component) {
		return findHotkeyComponent(component) != null;
	}

	/**
	 * A null event, a null source or a source that is not a Component gives null.
	 */
	public static Component getHotkeyComponent(ActionEvent event) {
		if (event == null) {
			return null;
		}
		if (event.getSource() == null) {
			return null;
		}
		if (!(event.getSource() instanceof Component)) {
			return null;
		}
		return findHotkeyComponent((Component) event.getSource());
	}

	/**
	 * Climbs from a menu item toward its popup. Example: an item in a submenu of a hotkey popup
	 * has the submenu's popup as parent, which is not a HotkeyPopupMenu, so the search moves to
	 * that popup's invoker, the JMenu, whose parent is the HotkeyPopupMenu and is returned. A null
	 * component gives null.
	 */
	public static Component findHotkeyComponent(Component comp) {
		if ((comp instanceof HotkeyPopupMenu)) {
			return comp;
		}
		if (!(comp instanceof JMenuItem)) {
			return null;
		}
		JMenuItem menuItem = (JMenuItem) comp;
		// An item whose text equals the HOTKEYS label counts as a hotkey component in its own
		// right.
		if (TimeTagLabels.HOTKEYS.getText().equals(menuItem.getText())) {
			return comp;
		}
		Container parent = menuItem.getParent();
		if (!(parent instanceof JPopupMenu)) {
			return null;
		}
		JPopupMenu popupMenu = (JPopupMenu) parent;
		// This returns the popup only when it is a HotkeyPopupMenu, since a plain JPopupMenu is
		// not a JMenuItem.
		Component result = findHotkeyComponent(popupMenu);
		if (result == null) {
			result = findHotkeyComponent(popupMenu.getInvoker());
		}
		return result;
	}

	/**
	 * Looks up the window group of the component and resolves its contract.
	 */
	public static MarketDataContract getWindowState(Component comp) {
		WindowGroup window = WindowGroup.of(comp);
		return resolveWindowState(window);
	}

	public static MarketDataContract resolveWindowState(WindowGroup window) {
		// Ungrouped windows get MarketDataContract.EMPTY instead of a registry lookup.
		if (WindowGroup.isGrouped(window)) {
			return GroupRegistry.getInstance().getContract(window);
		}
		return MarketDataContract.EMPTY;
	}

	static FontType getToolbarFont() {
		return toolbarFont;
	}
}
