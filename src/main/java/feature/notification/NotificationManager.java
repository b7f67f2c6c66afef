/*
 * Turns activity events into queued desktop notifications and opens an activity monitor when one
 * is clicked. An ActivityEventHandler registered by the constructor calls the static ...For
 * methods. These wrap an order node or trade event in a MessageSource and enqueue it, with an
 * attach task, on the NotificationQueue looked up by name. The HTML text is built only when the
 * display task fills the source; the attach task then adds a click listener that leads to
 * showTradesWindow or showOrdersWindow.
 */
package feature.notification;

import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.ActivityMonitorWindow;
import feature.activityevent.ActivityEventManager;
import feature.activityevent.TradeEvent;
import feature.configure.ColoredAccount;
import feature.desktop.DesktopHost;
import feature.desktop.DesktopType;
import feature.details.order.components.OrderLineComponents;
import feature.details.order.components.OrderLineFormat;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionListener;

import javax.naming.NameNotFoundException;

import jclient.AppContext;
import jclient.CloseableFrame;
import jclient.DockingManager;
import jclient.PageModel;
import jclient.Quote;

import jcolumn.composite.PlainStatusColumn;
import jcolumn.style.StyleDecoratedRenderer;

import talrenex.OrderFormatter;
import talrenex.DrilldownNode;

import jfix.OrderSide;

import pelbetec.selection.AccountSpecFactory;
import belvalio.WindowGroup;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

public class NotificationManager {

	/**
	 * Null when no activity event manager was supplied; the constructor then returns before
	 * registering a handler.
	 */
	private ActivityEventManager activityEventMgr;
	private final ActionListener tradesClickListener;
	private final ActionListener ordersClickListener;
	private final Runnable tradesAttachTask;
	private final Runnable ordersAttachTask;

	private static final AppContext getClient() {
		return AppContext.getInstance();
	}

	public NotificationManager(ActivityEventManager _activityEvents) {
		tradesClickListener = new TradesClickListener(this);
		ordersClickListener = new OrdersClickListener(this);
		tradesAttachTask = new TradesAttachTask(this);
		ordersAttachTask = new OrdersAttachTask(this);
		activityEventMgr = _activityEvents;
		if (activityEventMgr == null) {
			ErrorLog.info("OrderTradeNotificationMgr is not enabled since activity event mgr is disabled or not applicable");
			return;
		}
		// Events reach this manager through the handler, which calls back via the static ...For
		// methods.
		activityEventMgr.addListener(new ActivityEventHandler(this));
	}

	/**
	 * Order notifications are queued with tradesAttachTask, so a click on one reaches
	 * TradesClickListener and opens the trades monitor.
	 */
	private void showOrderNotification(DrilldownNode _treeNode) {
		MessageSource callback = new OrderMessageCallback(this, _treeNode);
		lookupNotificationMgr().enqueue(callback, tradesAttachTask);
	}

	/**
	 * Any one of the three flags turns on the leading detail in both message builders.
	 */
	private boolean isEnabled() {
		// if activity monitor enabled or trade notifications enabled
		return getClient().isActivityEnabled() || getClient().isOrderNotificationEnabled() || getClient().getSettings().getTradingSettings().isShowTradeNotifications();
	}

	/**
	 * Builds a small-font HTML label: an optional formatted prefix, a status tag and colon, then a
	 * bold line of formatted order fields with an optional price suffix.
	 */
	private String buildOrderMessage(DrilldownNode _treeNode) {
		// The execution is refreshed before its comment and status are read below.
		if (_treeNode.getExecution() != null) {
			_treeNode.getExecution().refresh();
		}
		final OrderFormatter formatter = new OrderFormatter();
		StringBuilder text = new StringBuilder(100);
		text.append("<html>");
		text.append("<font size=-2>");
		if (isEnabled()) {
			text.append(formatter.format(14, _treeNode));
			text.append("&nbsp;");
		}
		// Tag precedence: an execution with a comment, then an execution with active status, then
		// an inactive node (pending), else active. For example, an active node without an
		// execution gets the active tag.
		if ((_treeNode.getExecution() != null) && (_treeNode.getExecution().getComment() != null)) {
			text.append(TimeTagLabels.ORDER_TAG.getText());
		} else if ((_treeNode.getExecution() != null) && _treeNode.getExecution().getStatus().isActive()) {
			text.append(TimeTagLabels.FILLED_TAG.getText());
		} else if (!_treeNode.isActive()) {
			text.append(TimeTagLabels.PENDING_TAG.getText());
		} else {
			text.append(TimeTagLabels.ACTIVE_TAG.getText());
		}
		text.append(":");
		text.append("</font>");
		text.append("<b>");
		text.append("&nbsp;&nbsp;&nbsp;&nbsp;");
		text.append("&nbsp;&nbsp;&nbsp;&nbsp;");
		text.append("<br>");
		text.append(formatter.format(1, _treeNode));
		text.append("&nbsp;");
		text.append(formatter.format(2, _treeNode));
		text.append("&nbsp;");
		text.append(formatter.format(50, _treeNode));
		String price = formatter.format(6, _treeNode);
		// Only price text that hasText accepts adds the ' @ price' suffix.
		if (ErrorLog.hasText(price)) {
			text.append(" @");
			text.append("&nbsp;");
			text.append(price);
		}
		text.append("</b>");
		text.append("</html>");
		return text.toString();
	}

	/**
	 * Responds to click with the final front window on the desktop.
	 */
	private void showTradesWindow() {
		// Restores and raises the main frame. On desktop hosts it then opens the trades monitor
		// and shows it with the notification window's content component.
		CloseableFrame mainFrame = getClient().getMainFrame();
		// Clearing only the ICONIFIED bit un-minimizes the frame while keeping other state bits
		// such as maximized.
		if ((mainFrame.getExtendedState() & Frame.ICONIFIED) != 0) {
			mainFrame.setExtendedState(mainFrame.getExtendedState() & ~Frame.ICONIFIED);
		}
		mainFrame.toFront();
		// Non-desktop frames are just raised; no monitor is opened.
		if (!mainFrame.isDesktopHost()) {
			return;
		}
		DesktopHost mainWindow = (DesktopHost) mainFrame;
		ActivityMonitorWindow monitorWindow = null;
		// Docking desktops are reset and get a new ActivityMonitorWindow on the desktop host.
		// Other desktops open the TRADES content through the content manager and un-minimize its
		// frame.
		if (mainWindow.getDesktopType() == DesktopType.DOCKING) {
			getClient().getDesktopContext().getDesktop().reset();
			monitorWindow = new ActivityMonitorWindow(getClient().getDesktopContext().getDesktop().getHost(), false);
		} else {
			monitorWindow = getClient().getDesktopContext().getContentManager().openContent(ActivityMonitorContentType.TRADES, AccountSpecFactory.DEFAULT);
			if ((monitorWindow.getFrame().getExtendedState() & Frame.ICONIFIED) != 0) {
				monitorWindow.getFrame().setExtendedState(monitorWindow.getFrame().getExtendedState() & ~Frame.ICONIFIED);
			}
		}
		if (monitorWindow == null) {
			return;
		}
		monitorWindow.getFrame().toFront();
		monitorWindow.show(lookupNotificationMgr().getPanel().getContent().getComponent());
	}

	private void showEventNotification(TradeEvent _event) {
		MessageSource callback = new EventMessageCallback(this, _event);
		// Trade events are queued with ordersAttachTask, so a click on one opens the orders
		// monitor.
		lookupNotificationMgr().enqueue(callback, ordersAttachTask);
	}

	/**
	 * Builds a trade event's HTML from its Quote: an optional colored account name and the
	 * rendered status with a colon. A second line follows with the upper-cased order label, price,
	 * contract description and, unless simulated, short order-line details.
	 */
	private String buildEventMessage(TradeEvent _event) {
		final Quote order = _event.getQuote();
		final StringBuilder text = new StringBuilder(200);
		text.append("<html>");
		if (isEnabled()) {
			// A null account name is replaced by ErrorLog.EMPTY_TEXT before coloring.
			String accountName = order.getAccountName() != null ? order.getAccountName() : ErrorLog.EMPTY_TEXT;
			text.append(ColoredAccount.format(accountName).toString());
			text.append("&nbsp;");
		}
		
		text.append(PlainStatusColumn.format(order, false, order.getSpec().getColumns().getRenderer().render(order), false, false));
		text.append(":");
		text.append("&nbsp;&nbsp;&nbsp;&nbsp;");
		text.append("&nbsp;&nbsp;&nbsp;&nbsp;");
		text.append("<br>");
		
		text.append(getOrderLabel(order).toUpperCase());
		text.append("&nbsp;");
		text.append(order.getPriceText(false));
		text.append("&nbsp;");
		text.append(StyleDecoratedRenderer.getTextContractDesc(order.getSpec()));
 
		if (!order.getOrder().isSimulated()) {
			// The order-line components chosen for this quote append its details in SHORT format
			// into a separate buffer, which is then added after a space.
			StringBuffer details =  new StringBuffer(50);
			OrderLineComponents.getInstance().forQuote(order).appendTo(details, order, OrderLineFormat.SHORT);
			
			text.append("&nbsp;");
			text.append(details);
		}

		text.append("</html>");
		return text.toString();
	}

	/**
	 * Returns the contract description for simulated orders, otherwise the
	 * symbol or the primary side of the order.
	 */
	private String getOrderLabel(Quote _order) {
		if (_order.getOrder().isSimulated()) {
			return _order.getOrder().getContract().getDescription();
		} else if (_order == null || (_order.getSide() == _order.getPrimarySide())) {
			return _order.getSymbol();
		}
		return OrderSide.format(_order.getPrimarySide(), false);
	}

	/**
	 * Same restore-and-raise sequence as showTradesWindow, but for the orders monitor. _locator is
	 * the clicked component, which docking desktops may add to the docking manager.
	 */
	private void showOrdersWindow(Component _locator) {
		CloseableFrame mainFrame = getClient().getMainFrame();
		if ((mainFrame.getExtendedState() & Frame.ICONIFIED) != 0) {
			mainFrame.setExtendedState(mainFrame.getExtendedState() & ~Frame.ICONIFIED);
		}
		mainFrame.toFront();
		if (!mainFrame.isDesktopHost()) {
			return;
		}
		DesktopHost mainWindow = (DesktopHost) mainFrame;
		ActivityMonitorWindow monitorWindow = null;
		if (mainWindow.getDesktopType() == DesktopType.DOCKING) {
			DockingManager dockingManager = getClient().getDockingManager();
			// The clicked component is added only when the docking manager already holds content.
			if (!dockingManager.isEmpty()) {
				getClient().getDockingManager().addComponent(_locator);
			}
			PageModel page = getClient().getDockingManager().getPage(DockingManager.PAGE_ORDERS);
			// Without an orders page or page window, the monitor stays null and the method ends
			// after raising the main frame.
			if ((page != null) && (page.getWindow() != null)) {
				monitorWindow = new ActivityMonitorWindow(WindowGroup.groupOf(page.getWindow()), false);
			}
		} else {
			monitorWindow = getClient().getDesktopContext().getContentManager().openContent(ActivityMonitorContentType.ORDERS, AccountSpecFactory.DEFAULT);
			if ((monitorWindow.getFrame().getExtendedState() & Frame.ICONIFIED) != 0) {
				monitorWindow.getFrame().setExtendedState(monitorWindow.getFrame().getExtendedState() & ~Frame.ICONIFIED);
			}
		}
		if (monitorWindow == null) {
			return;
		}
		monitorWindow.getFrame().toFront();
		monitorWindow.show(lookupNotificationMgr().getPanel().getContent().getComponent());
	}

	/**
	 * Resolves the NotificationQueue bound as JtsNotificationMgr in the client naming context; a
	 * NameNotFoundException is logged and null is returned.
	 */
	private static NotificationQueue lookupNotificationMgr() {
		try {
			return (NotificationQueue) getClient().getContext().lookup("JtsNotificationMgr");
		} catch (NameNotFoundException e) {
			ErrorLog.error("Could nto resolve notification mgr bean", e);
		}
		return null;
	}

	/**
	 * These static accessors let the package's listeners, attach tasks and message callbacks reach
	 * this manager's private members.
	 */
	static void openTradesWindow(NotificationManager _manager) {
		_manager.showTradesWindow();
	}

	static void openOrdersWindow(NotificationManager _manager, Component _locator) {
		_manager.showOrdersWindow(_locator);
	}

	static NotificationQueue getNotificationMgr() {
		return lookupNotificationMgr();
	}

	static ActionListener getTradesClickListener(NotificationManager _manager) {
		return _manager.tradesClickListener;
	}

	static ActionListener getOrdersClickListener(NotificationManager _manager) {
		return _manager.ordersClickListener;
	}

	static void showOrderNotificationFor(NotificationManager _manager, DrilldownNode _treeNode) {
		_manager.showOrderNotification(_treeNode);
	}

	static void showEventNotificationFor(NotificationManager _manager, TradeEvent _event) {
		_manager.showEventNotification(_event);
	}

	static String buildOrderMessageFor(NotificationManager _manager, DrilldownNode _treeNode) {
		return _manager.buildOrderMessage(_treeNode);
	}

	static String buildEventMessageFor(NotificationManager _manager, TradeEvent _event) {
		return _manager.buildEventMessage(_event);
	}
}
