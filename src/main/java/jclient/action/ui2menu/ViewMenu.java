/*
 * Builds the top-level View menu: createMenuItems makes checkbox items for panels, menubar side
 * and font sizes, then lays them out in one of two forms chosen by the context's menubar type.
 * refreshState later re-syncs each item's selected and enabled flags from the current page, the
 * active and main tabs and the UI settings. Feature changes only schedule an update through the
 * menu manager. The item fields are assigned in createMenuItems, so refreshState relies on that
 * having run first.
 */
package jclient.action.ui2menu;

import feature.font.FontSizeAdjuster;
import feature.font.FontType;
import feature.mainwin.MenubarType;
import feature.selector.CompositeDestroyable;
import feature.selector.Feature;
import feature.selector.FeatureKey;
import feature.selector.FeatureSelector;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JMenuItem;

import jclient.ApplicationMode;
import jclient.ClientContext;
import jclient.CloseableFrame;
import jclient.PageModel;
import jclient.action.ActionMenuHolder;
import jclient.action.BaseMenu;
import jclient.action.MenuContext;
import jclient.action.RefreshAction;
import jclient.page.PageMode;
import jclient.page.PageType;

import ji18n.Language;

import belvalio.UISettings;

import veldaren.MenuGroup;
import veldaren.plaf.CheckBoxMenuItemFactory;
import veldaren.plaf.FontMenuItemFactory;
import veldaren.plaf.SeparatorMenuItemFactory;

import jutils.ActionMenuItem;

import trader.common.ApplicationConstants;
import trader.common.tag.TimeTagLabels;
import trader.tab.TabContext;

public class ViewMenu extends BaseMenu {
	public static String titleOf(MenuContext context) {
		// A null title from the TitleSource falls back to the application's default title.
		String title = context.lookup(TitleSource.class).getTitle();
		if (title == null) {
			title = ApplicationConstants.DEFAULT_TITLE.text();
		}
		return title;
	}
	public ViewMenu(CloseableFrame frame, MenuContext context) {
		super(frame, TimeTagLabels.VIEW_MENU);
		menuContext = context;
	}
	@Override
	public boolean isTopLevelMenu() {
		return true;
	}
	@Override
	public void createMenuItems() {
		super.createMenuItems();
		monitorItem = new MonitorMenuItem(this, TimeTagLabels.MONITOR_PANEL).toCheckBoxItem();
		orderItem = new OrderMenuItem(this, TimeTagLabels.ORDER_PANEL, ApplicationMode.TRADING).toCheckBoxItem();
		tradeItem = new TradeMenuItem(this, TimeTagLabels.TRADE_PANEL, ApplicationMode.TRADING).toCheckBoxItem();
		lockItem = new LockMenuItem(this, TimeTagLabels.LOCK_PANEL).toCheckBoxItem();
		settingsItem = new SeparatorMenuItemFactory().toCheckBoxItem();
		fontItem = new FontMenuItemFactory().toCheckBoxItem();
		leftItem = new CheckBoxMenuItemFactory(TimeTagLabels.LEFT, false).toCheckBoxItem();
		rightItem = new CheckBoxMenuItemFactory(TimeTagLabels.RIGHT, true).toCheckBoxItem();
		// The font-size group is built for both layouts but only added in the modern one.
		fontSizeGroup = createFontSizeGroup();
		// Only MODERN gets the config layout; any other type gets the panels layout. The panel
		// items are created either way and refreshState updates them even when they were never
		// added.
		if (MenubarType.MODERN == menuContext.menubarType()) {
			addConfigMenu();
		} else {
			addPanelsMenu();
		}
		finishMenu();
	}
	private void addPanelsMenu() {
		addSection(Language.get("Panels"));
		add(monitorItem);
		add(orderItem);
		add(tradeItem);
		// The lock item is left out when the proxy-mode feature is restricted.
		if (!client().featureSelector().features().isRestricted(FeatureKey.PROXY_MODE.id())) add(lockItem);
		addStatusItems(this, menuContext);
		addSection(Language.get("Window_bar_Configuration"));
		add(settingsItem);
		add(fontItem);
	}
	/**
	 * Shared by other menu holders; all three items are built up front, but the quote-status item
	 * is added only in advanced mode.
	 */
	public static void addStatusItems(ActionMenuHolder holder, MenuContext context) {
		final JMenuItem bookStatusItem = CloseableFrame.createPageItem(TimeTagLabels.BOOK_STATUS, PageType.BOOK_STATUS);
		final JMenuItem quoteStatusItem = new StatusMenuItem(TimeTagLabels.QUOTE_STATUS, context).toMenuItem();
		final JMenuItem pageStatusItem = CloseableFrame.createPageItem(TimeTagLabels.PAGE_STATUS, PageType.PAGE_STATUS);
		holder.addSection(Language.get("Status_Monitors"));
		holder.add(bookStatusItem);
		if (client().isAdvancedMode()) holder.add(quoteStatusItem);
		holder.add(pageStatusItem);
	}
	private void addConfigMenu() {
		DialogContext dialogContext = menuContext.lookup(DialogContext.class);
		addSection(TimeTagLabels.CONFIGURATION);
		add(dialogContext.primaryItem());
		// In advanced mode an optional-panel item may be added when entitled; otherwise a
		// HelperPanel is created, and refreshState updates it.
		if (client().isAdvancedMode()) {
			if (client().entitlements().menuEntitlements().allowsOptionalPanel()) {
				add(CloseableFrame.createPageItem(TimeTagLabels.OPTIONAL_PANEL, PageType.OPTIONAL_PANEL));
			}
		} else {
			// the helper panel is only used outside of advanced mode
			helperPanel = new HelperPanel(client(), this);
		}
		// The secondary dialog item is added only when entitlements allow it; the primary one is
		// always added.
		if (client().entitlements().menuEntitlements().allowsSecondaryItem()) {
			add(dialogContext.secondaryItem());
		}
		addStatusItems(this, menuContext);
		addSection(Language.get("Window_bar_Configuration"));
		add(fontSizeGroup);
		// Left and right menubar items share one ConfigMenuGroup.
		final MenuGroup configGroup = new ConfigMenuGroup();
		configGroup.add(leftItem);
		configGroup.add(rightItem);
		add(configGroup);
	}
	private void toggleFeature() {
		final FeatureSelector selector = client().featureSelector();
		boolean isDirect = PageMode.isDirectMode();
		// In direct mode the proxy feature is selected and its active flag flipped, and nothing
		// flips if the feature is not found. Otherwise the main tab toggles proxy mode; entering
		// also activates the feature, but leaving does not deactivate it.
		if (isDirect) {
			selector.select(FeatureKey.PROXY_MODE);
			final Feature feature = client().featureSelector().features().find(FeatureKey.PROXY_MODE);
			if (feature != null) {
				if (feature.isActive()) {
					selector.setActive(FeatureKey.PROXY_MODE, false);
				} else {
					selector.setActive(FeatureKey.PROXY_MODE, true);
				}
			}
		} else {
			boolean asProxy = mainTab().isProxyMode();
			if (asProxy) {
				mainTab().leaveProxyMode(true);
			} else {
				mainTab().enterProxyMode(true);
				selector.select(FeatureKey.PROXY_MODE);
				selector.setActive(FeatureKey.PROXY_MODE, true);
			}
		}
	}
	@Override
	public void refreshState() {
		// The refresh action runs first; with a page, pending changes are committed and the view
		// refreshed before onPendingPage, which is called in both branches.
		menuContext.lookup(RefreshAction.class).execute();
		final PageModel pageModel = tabFrame().currentPage();
		if (pageModel == null) {
			tabFrame().onPendingPage();
		} else {
			final ClientContext clientContext = tabFrame().clientContext();
			if (clientContext != null) {
				clientContext.commitChanges();
				clientContext.refreshView();
			}
			tabFrame().onPendingPage();
		}
		// Each flag requires the one before: touchable needs refreshable, which needs a
		// non-service page. A service page whose options are refreshable and touchable gives false
		// for both, so the order item is unchecked and disabled; no page gives all false.
		final boolean isService = pageModel == null ? false : pageModel.pageType().isService();
		final boolean refreshable = pageModel == null ? false : pageModel.pageOptions().isRefreshable() && !isService;
		final boolean touchable = pageModel == null ? false : pageModel.pageOptions().isTouchable() && refreshable;
		orderItem.setSelected(touchable);
		orderItem.setEnabled(refreshable);
		final TabContext activeTab = tabFrame().activeTab();
		final boolean isOrderable = activeTab == null ? false : activeTab.tradePanel().isAvailable();
		// Selection is read first from the main tab's trade panel; in direct mode it is
		// overwritten from the active tab's panel. isOrderable is false whenever activeTab is
		// null, so that tab is only read when present.
		tradeItem.setSelected(isOrderable ? mainTab().tradePanel().isShown() : false);
		tradeItem.setEnabled(isOrderable);
		if (PageMode.isDirectMode()) {
			tradeItem.setSelected(isOrderable ? activeTab.tradePanel().isShown() : false);
			tradeItem.setEnabled(isOrderable);	
		}
		lockItem.setSelected(mainTab().isProxyMode());
		monitorItem.setSelected(mainTab().monitorPanel().isVisible());
		final UISettings uiSettings = client().configuration().uiSettings();
		settingsItem.setSelected(uiSettings.isSettingsBarVisible());
		// fontItem and rightItem both mirror menubar-on-right and leftItem its negation, so
		// exactly one of left and right is checked.
		fontItem.setSelected(uiSettings.isMenubarOnRight());
		leftItem.setSelected(!uiSettings.isMenubarOnRight());
		rightItem.setSelected(uiSettings.isMenubarOnRight());
		updateFontSelection();
		super.refreshState();
		if (helperPanel != null) {
			helperPanel.update();
		}

	}
	public JMenuItem getMonitorItem() { return monitorItem; }
	public JMenuItem getOrderItem() { return orderItem; }
	private static MenuGroup createFontSizeGroup() {
		final MenuGroup result = new FontSizeGroup();
		// One item per size, bounds included: a minimum of 8 and a maximum of 12 give five items.
		for(int i = FontSizeAdjuster.minSize(); i <= FontSizeAdjuster.maxSize(); i++) {
			result.add(new FontSizeAction(i).toCheckBoxItem());
		}
		return result;
	}
	@Override
	public void onFeatureChanged(CompositeDestroyable iterator) {
		menuManager().scheduleUpdate(this);
	}
	private static String formatSize(int i) {
		// Pads a single-character number with one leading space: 7 becomes " 7" and 12 stays "12".
		final StringBuilder result = new StringBuilder();
		String text = String.valueOf(i);
		if (text.length() < 2) result.append(" ");
		result.append(text);
		return result.toString();
	}
 	private void updateFontSelection() {
 		final Font globalFont = FontType.GLOBAL.font();
 		// With no global font the checks are left as they were.
 		if (globalFont == null) return;
 		int size = globalFont.getSize();
 		// Components that are not ActionMenuItem are skipped; an ActionMenuItem whose action is
 		// not a FontSizeAction is unchecked, and only the item whose size matches the font is
 		// checked.
 		for(Component component : fontSizeGroup.getMenuComponents()) {
 			if (!(component instanceof ActionMenuItem)) continue;
 			ActionMenuItem menuItem = (ActionMenuItem)component;
 			boolean selected = false;
 			if (menuItem.getAction() instanceof FontSizeAction) {
 				FontSizeAction action = (FontSizeAction)menuItem.getAction();
 				selected = (FontSizeAction.sizeOf(action)==size);
 			}
 			menuItem.setSelected(selected);
 		}
 	}
	private final MenuContext menuContext;
	private JMenuItem monitorItem;
	private JMenuItem orderItem;
	private JMenuItem tradeItem;
	private JMenuItem lockItem;
	private JMenuItem settingsItem;
	private JMenuItem fontItem;
	private JMenuItem rightItem;
	private JMenuItem leftItem;
	private MenuGroup fontSizeGroup;
	/**
	 * Null unless the modern layout was built outside advanced mode; refreshState checks for null
	 * before updating it.
	 */
	private HelperPanel helperPanel;

}
