package trader.tab;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import feature.desktop.Anchor;

import jclient.AppContext;
import jclient.MarketDataContract;

import jtoolbar.JtsToolbar;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import veldaren.contract.ContractChangeAdapter;
import veldaren.sidecar.SidecarContainer;
import veldaren.sidecar.SidecarHost;

import trader.common.ActionKey;
import trader.common.GroupMenuButton;
import trader.common.tag.ActionTag;
import trader.workspace.Workspace;

/**
 * A window that shows several tabs, one of them selected. Above the tabs sit the header buttons,
 * the header and an optional top panel; below them an optional bottom panel and a status line.
 * Tab listeners hear when a tab is selected, closed or moved.
 */
public class MultiTabFrame extends TabFrame implements feature.group.GroupWindow {
	/** Where addTab puts a tab unless told otherwise. */
	public static final TabPlacement DEFAULT = TabPlacement.DEFAULT;

	private final List<TabContent> m_tabs = new ArrayList<>();
	private final List<TabListener> m_listeners = new CopyOnWriteArrayList<>();
	private final List<ContractChangeAdapter> m_contractListeners = new CopyOnWriteArrayList<>();
	private final JTabbedPane m_tabPane = new JTabbedPane();
	private final JPanel m_headerButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
	private final JPanel m_north = new JPanel();
	private final JPanel m_south = new JPanel(new BorderLayout());
	private final JLabel m_status = new JLabel();
	private final JLabel m_timeTag = new JLabel();
	private final JLabel m_contractLabel = new JLabel();
	private JtsToolbar m_toolbar;
	private JComponent m_header;
	private JComponent m_menuPanel;
	private JPanel m_topPanel;
	private JPanel m_bottomPanel;
	private WindowGroup m_windowGroup;
	private WindowConfiguration m_configuration;
	private Object m_selection;
	private boolean m_closing;
	private boolean m_modified;
	private TabPage m_activePage;
	private Component m_mainComponent;

	public MultiTabFrame(String title) {
		super(title);
		m_north.setLayout(new BoxLayout(m_north, BoxLayout.Y_AXIS));
		m_north.add(m_headerButtons);
		JPanel statusLine = new JPanel(new BorderLayout(4, 0));
		statusLine.add(m_timeTag, BorderLayout.WEST);
		statusLine.add(m_contractLabel, BorderLayout.EAST);
		statusLine.add(m_status, BorderLayout.CENTER);
		m_south.add(statusLine, BorderLayout.SOUTH);
		JPanel body = new JPanel(new BorderLayout());
		body.add(m_north, BorderLayout.NORTH);
		body.add(m_tabPane, BorderLayout.CENTER);
		body.add(m_south, BorderLayout.SOUTH);
		getContentPane().add(body, BorderLayout.CENTER);
		m_tabPane.addChangeListener(e -> {
			TabContent tab = getSelectedTab();
			if (m_activePage != null && m_activePage != tab) {
				m_activePage.onDeactivate(this);
				m_activePage = null;
			}
			if (tab instanceof TabPage && tab != m_activePage) {
				m_activePage = (TabPage) tab;
				m_activePage.onActivate(this, isVisible());
				updatePage(m_activePage);
			}
			if (tab != null) {
				for (TabListener listener : m_listeners) {
					listener.selected(this, tab);
				}
			}
		});
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				m_closing = true;
			}

			@Override
			public void windowClosed(WindowEvent e) {
				feature.group.GroupRegistry.getInstance().getEventHub().removeWindow(MultiTabFrame.this);
			}
		});
	}

	/**
	 * The desktop that the frame lies in; a frame that lies in none belongs to the main window's
	 * desktop, which the session's tabbed windows join.
	 */
	public feature.desktop.DesktopHost getDesktop() {
		feature.desktop.DesktopHost host = feature.desktop.DesktopConfigUtil.findHost(this);
		return host != null ? host : AppContext.getInstance().getDesktop().getHost();
	}

	/** The tab frames that are open. */
	public static List<MultiTabFrame> openFrames() {
		List<MultiTabFrame> frames = new ArrayList<>();
		for (Window window : Window.getWindows()) {
			if (window instanceof MultiTabFrame && window.isDisplayable()) {
				frames.add((MultiTabFrame) window);
			}
		}
		return frames;
	}

	/** The session's tab frames, by which a tab's frame is found. */
	public TabFrameManager getTabs() {
		return jclient.AppContext.getInstance().windowManager().getTabFrames();
	}

	/** Returns the first tab whose content the filter accepts, or null. */
	public TabContent findTab(TabFilter filter) {
		for (TabContent tab : m_tabs) {
			if (filter.accepts(tab)) {
				return tab;
			}
		}
		return null;
	}

	/** Adds a tab where the placement says and selects it. */
	public void addTab(TabContent tab, TabPlacement placement) {
		int index;
		switch (placement == null ? TabPlacement.DEFAULT : placement) {
		case FIRST:
			index = 0;
			break;
		case NEXT_TO_SELECTED:
			index = getTabIndex() + 1;
			break;
		default:
			index = m_tabs.size();
			break;
		}
		m_tabs.add(index, tab);
		Component view = viewOf(tab);
		m_tabPane.insertTab(titleOf(tab), null, view == null ? new JPanel() : view, null, index);
		m_tabPane.setSelectedIndex(index);
	}

	public void addTab(TabContent tab, TabPosition position) {
		addTab(tab, TabPlacement.DEFAULT);
	}

	/** Shows the component in the body of the frame, in place of the row of tabs. */
	public void setMainComponent(Component component) {
		Container body = m_north.getParent();
		BorderLayout layout = (BorderLayout) body.getLayout();
		Component center = layout.getLayoutComponent(BorderLayout.CENTER);
		if (center != null) {
			body.remove(center);
		}
		body.add(component, BorderLayout.CENTER);
		m_mainComponent = component;
		body.revalidate();
		body.repaint();
	}

	/** Adds a tab to a frame that is already open. */
	public void addTab(TabContent tab, TabInsertMode mode) {
		addTab(tab, mode == TabInsertMode.AFTER_SELECTED ? TabPlacement.NEXT_TO_SELECTED : TabPlacement.DEFAULT);
	}

	/** Removes a tab and tells the listeners, who get the tab selected after it. */
	public void removeTab(TabContent tab) {
		int index = m_tabs.indexOf(tab);
		if (index < 0) {
			return;
		}
		m_tabs.remove(index);
		if (tab == m_activePage) {
			m_activePage = null;
		}
		m_tabPane.removeTabAt(index);
		if (tab instanceof TabPage) {
			((TabPage) tab).onClose(this);
		}
		TabContent next = getSelectedTab();
		for (TabListener listener : m_listeners) {
			listener.closed(this, next);
		}
	}

	/** Removes the tab that shows the page. */
	public void removePage(TabContent page) {
		for (TabContent tab : new ArrayList<>(m_tabs)) {
			if (tab == page || tab.getContent() == page) {
				removeTab(tab);
			}
		}
	}

	public int getTabCount() {
		return m_tabs.size();
	}

	public TabContent getTab(int index) {
		return m_tabs.get(index);
	}

	/**
	 * The tab that holds the pending item; a frame opened for the item shows it in the selected
	 * tab.
	 */
	public TabContent getTab(jclient.PendingItem item) {
		for (TabContent tab : m_tabs) {
			if ((Object) tab == item || (Object) tab.getContent() == item) {
				return tab;
			}
		}
		return getSelectedTab();
	}

	/** The selected tab, or null when the frame has none. */
	public TabContent getSelectedTab() {
		int index = m_tabPane.getSelectedIndex();
		return index < 0 || index >= m_tabs.size() ? null : m_tabs.get(index);
	}

	public TabContent getSelectedContent() {
		return getSelectedTab();
	}

	public TabContent getActiveTab() {
		return getSelectedTab();
	}

	public int getTabIndex() {
		return m_tabPane.getSelectedIndex();
	}

	public void setTabIndex(int index) {
		m_tabPane.setSelectedIndex(index);
	}

	/** Selects the tab whose content is given. */
	public void activate(Object content) {
		for (int i = 0; i < m_tabs.size(); i++) {
			if (m_tabs.get(i) == content || m_tabs.get(i).getContent() == content) {
				m_tabPane.setSelectedIndex(i);
				return;
			}
		}
	}

	/** Selects the first tab that can be shown under the blade tab of the given type. */
	public void selectBladeTab(belvalio.BladeTabsType type) {
		for (int i = 0; i < m_tabs.size(); i++) {
			TabContent tab = m_tabs.get(i);
			if (tab instanceof Tabable && ((Tabable) tab).supportsTabType(type)) {
				m_tabPane.setSelectedIndex(i);
				return;
			}
		}
	}

	/** Selects the tab whose view is, holds or lies in the component. */
	public void selectComponent(Component component) {
		for (int i = 0; i < m_tabPane.getTabCount(); i++) {
			Component view = m_tabPane.getComponentAt(i);
			if (SwingUtilities.isDescendingFrom(component, view) || SwingUtilities.isDescendingFrom(view, component)) {
				m_tabPane.setSelectedIndex(i);
				return;
			}
		}
	}

	/** The tabs of the frame. */
	public TabViews getTabViews() {
		return new TabViews(Collections.unmodifiableList(m_tabs));
	}

	/** Brings the frame, which has just been given a tab, to the user as the tab's policy says. */
	public void applyTabSettings(TabPolicy policy) {
		policy.activate(this, false);
	}

	/** Shows the frame and hands the focus to the selected tab. */
	public void activateTab() {
		bringToFront();
		TabContent tab = getSelectedTab();
		if (tab != null) {
			tab.activate();
		}
	}

	public void bringToFront() {
		setVisible(true);
		toFront();
	}

	/** Shows the frame in front of the others. */
	public void display() {
		bringToFront();
	}

	public boolean containsTab(TabContent tab) {
		return m_tabs.contains(tab);
	}

	/** Whether a tab of the class is open in this frame. */
	public boolean containsTab(Class<?> type) {
		for (TabContent tab : m_tabs) {
			if (type.isInstance(tab)) {
				return true;
			}
		}
		return false;
	}

	public boolean contains(Class<?> type) {
		return containsTab(type);
	}

	public boolean hasView(Class<?> type) {
		return containsTab(type);
	}

	public boolean hasTab(Class<?> type) {
		return containsTab(type);
	}

	/** The main component that the frame shows in place of its tabs, else that of the selected tab. */
	public Component getHostedComponent() {
		if (m_mainComponent != null) {
			return m_mainComponent;
		}
		TabContent tab = getSelectedTab();
		return tab == null ? null : viewOf(tab);
	}

	/** Shows the tab's current title. */
	public void refreshTab(TabContent tab) {
		int index = m_tabs.indexOf(tab);
		if (index >= 0) {
			m_tabPane.setTitleAt(index, titleOf(tab));
		}
	}

	public void updateTab(TabContent tab) {
		refreshTab(tab);
	}

	public void refreshTabs() {
		for (TabContent tab : m_tabs) {
			refreshTab(tab);
		}
	}

	public void refresh() {
		refreshTabs();
		getContentPane().revalidate();
		repaint();
	}

	public void addTabListener(TabListener listener) {
		m_listeners.add(listener);
	}

	public void removeTabListener(TabListener listener) {
		m_listeners.remove(listener);
	}

	/** Adds a button to the right of the header line. */
	public void addHeaderButton(GroupMenuButton button) {
		addHeaderComponent(button);
	}

	public void addHeaderComponent(JComponent component) {
		m_headerButtons.add(component);
		m_headerButtons.revalidate();
	}

	/** The header line of the frame: the header that was set, else the line of header buttons. */
	public Anchor getHeader() {
		return new Anchor(m_header != null ? m_header : m_headerButtons);
	}

	/** Shows the header below the header buttons; null removes it. */
	public void setHeader(JComponent header) {
		if (m_header != null) {
			m_north.remove(m_header);
		}
		m_header = header;
		if (header != null) {
			m_north.add(header, m_north.getComponentZOrder(m_headerButtons) + 1);
		}
		m_north.revalidate();
	}

	/** Adds a toolbar row below the header. */
	public void addToolbar(JComponent toolbar) {
		m_north.add(toolbar);
		m_north.revalidate();
	}

	/** Shows a panel that serves as menu bar above the header line, in place of the one before. */
	public void setJMenuBar(JComponent menuBar) {
		if (m_menuPanel != null) {
			m_north.remove(m_menuPanel);
		}
		m_menuPanel = menuBar;
		if (menuBar != null) {
			m_north.add(menuBar, 0);
		}
		m_north.revalidate();
	}

	public void setTopPanel(JPanel panel) {
		removeTopPanel();
		m_topPanel = panel;
		m_north.add(panel);
		m_north.revalidate();
	}

	/** Shows the filter bar of the frame's tab above the tabs, in place of the one before. */
	public void setFilterBar(JPanel filterBar) {
		setTopPanel(filterBar);
	}

	public void removeTopPanel() {
		if (m_topPanel != null) {
			m_north.remove(m_topPanel);
			m_topPanel = null;
			m_north.revalidate();
		}
	}

	public void setBottomPanel(JPanel panel) {
		if (m_bottomPanel != null) {
			m_south.remove(m_bottomPanel);
		}
		m_bottomPanel = panel;
		if (panel != null) {
			m_south.add(panel, BorderLayout.CENTER);
		}
		m_south.revalidate();
	}

	public void setStatusText(String text) {
		m_status.setText(text);
	}

	/** Shows the time tag of the frame's data at the left of the status line. */
	public void setTimeTag(ActionTag tag) {
		m_timeTag.setText(tag == null ? "" : tag.getText());
	}

	/** The toolbar of the frame, made and shown on first use. */
	public JtsToolbar getToolbar() {
		if (m_toolbar == null) {
			m_toolbar = new JtsToolbar(false);
			setToolbar(m_toolbar);
		}
		return m_toolbar;
	}

	/** Puts a button for the action in the header line, with the key's icon and the text as tooltip. */
	public void addAction(Action action, ActionKey key, String text) {
		JButton button = new JButton(action);
		button.setText(null);
		button.setIcon(key.getIcon());
		button.setRolloverIcon(key.getRolloverIcon());
		button.setToolTipText(text);
		button.setFocusable(false);
		addHeaderComponent(button);
	}

	/** Adds a header button for the action, drawn in the style and with the text as its tip. */
	public void addButton(Action action, trader.common.Style style, String text) {
		JButton button = new JButton(action);
		button.setText(null);
		button.setToolTipText(text);
		button.setFocusable(false);
		button.putClientProperty("style", style == null ? null : style.getName());
		addHeaderComponent(button);
	}

	/** Shows the contract of the window at the left of the status line. */
	public void setContractDisplay(veldaren.contract.ContractDisplay display) {
		m_contractLabel.setText(display == null ? "" : display.toString());
	}

	/** Runs the task on the event thread, after the events that are waiting. */
	public void schedule(Runnable task) {
		SwingUtilities.invokeLater(task);
	}

	/** While blocked the frame takes no input. */
	public void setBlocked(boolean blocked) {
		m_tabPane.setEnabled(!blocked);
		getGlassPane().setVisible(blocked);
	}

	/** A changed frame shows a mark after its title. */
	public void setModified(boolean modified) {
		if (m_modified != modified) {
			m_modified = modified;
			String title = getTitle() == null ? "" : getTitle();
			setTitle(modified ? title + " *" : title.endsWith(" *") ? title.substring(0, title.length() - 2) : title);
		}
	}

	public boolean isClosing() {
		return m_closing;
	}

	/** Whether the frame is shown as an icon. */
	public boolean isCollapsed() {
		return (getExtendedState() & Frame.ICONIFIED) != 0;
	}

	/** A frame outside a desktop host is a window of its own. */
	public Window getDetachedWindow() {
		return isEmbedded() ? null : this;
	}

	/** The frame itself: a tab frame is the window of its tabs. */
	public MultiTabFrame getFrame() {
		return this;
	}

	public boolean isDocked() {
		return isEmbedded();
	}

	public feature.desktop.DesktopHost getDockHost() {
		return getHost();
	}

	public WindowGroup getWindowGroup() {
		return m_windowGroup;
	}

	@Override
	public WindowGroup getGroup() {
		return getWindowGroup();
	}

	/**
	 * A frame lies in a desktop, whether it floats or is embedded; it is detached when that
	 * desktop was taken off the main window.
	 */
	@Override
	public boolean isDetached() {
		feature.desktop.DesktopHost host = getDesktop();
		return host != null && host.isDetached();
	}

	@Override
	public boolean isMinimized() {
		return isCollapsed();
	}

	/** The frame receives the events of a linked group from now on. */
	public void setWindowGroup(WindowGroup group) {
		m_windowGroup = group;
		feature.event.EventHub hub = feature.group.GroupRegistry.getInstance().getEventHub();
		if (WindowGroup.isValid(group)) {
			hub.addWindow(this);
		} else {
			hub.removeWindow(this);
		}
	}

	public void setGroup(WindowGroup group) {
		setWindowGroup(group);
	}

	/** Shows each tab's title again, after the instruments of its page changed. */
	public void syncInstruments() {
		for (int i = 0; i < m_tabs.size() && i < m_tabPane.getTabCount(); i++) {
			m_tabPane.setTitleAt(i, titleOf(m_tabs.get(i)));
		}
	}

	/** What the frame's window keeps in the workspace, made on first use. */
	public WindowConfiguration getConfiguration() {
		if (m_configuration == null) {
			m_configuration = new WindowConfiguration();
		}
		return m_configuration;
	}

	public WindowConfiguration getWindowConfiguration() {
		return getConfiguration();
	}

	/** The selection that the frame's tabs follow. */
	public Object getSelection() {
		return m_selection;
	}

	public void setSelection(Object selection) {
		m_selection = selection;
		if (selection instanceof MarketDataContract) {
			for (ContractChangeAdapter listener : m_contractListeners) {
				listener.contractChanged((MarketDataContract) selection);
			}
		}
	}

	/** The listener hears of each contract that the frame's selection changes to. */
	public void addContractListener(ContractChangeAdapter listener) {
		m_contractListeners.add(listener);
	}

	public void removeContractListener(ContractChangeAdapter listener) {
		m_contractListeners.remove(listener);
	}

	public Workspace getWorkspace() {
		return AppContext.getInstance().getWorkspace();
	}

	/** The sidecar container inside this frame, or null. */
	public SidecarContainer getSidecarContainer() {
		return find(getContentPane(), SidecarContainer.class);
	}

	/** The sidecar host inside this frame, or null. */
	public SidecarHost getSidecarHost() {
		return find(getContentPane(), SidecarHost.class);
	}

	private static <T> T find(Component component, Class<T> type) {
		if (type.isInstance(component)) {
			return type.cast(component);
		}
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				T found = find(child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static Component viewOf(TabContent tab) {
		if (tab instanceof Component) {
			return (Component) tab;
		}
		if (tab instanceof TabPage && ((TabPage) tab).getPagePanel() instanceof Component) {
			return (Component) ((TabPage) tab).getPagePanel();
		}
		return tab instanceof Tabable ? ((Tabable) tab).getView() : null;
	}

	private static String titleOf(TabContent tab) {
		if (tab instanceof TabPage) {
			return ((TabPage) tab).getDisplayName();
		}
		return tab.getTabTitle();
	}
}
