/*
 * Builds and holds the actions an option trader offers, each created with the current user's
 * hotkey manager and given the trader where it needs one. The constructor fills a map keyed by
 * action class so that getAction can find an action by its class; optional actions that were not
 * created are left out. The plain getters return the same instances each time, while the buy,
 * sell, view-selector and destination getters make a new object per call. ActionsMenuAction and
 * PageTicketAction both retarget their events at the panel of the trader's page.
 */
package trader.option.logic;

import elradex.OptionAnalyticsHotkeyAction;
import elradex.OptionAnalyticsWindowType;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.AppContext;

import pelbetec.CancelAllOrdersAction;
import pelbetec.ClearLogAction;
import pelbetec.CreateBuyTicketAction;
import pelbetec.CreateSellTicketAction;
import pelbetec.CreateTicketAction;
import pelbetec.EditModelAction;
import pelbetec.HotkeyMgr;
import pelbetec.NewsOirAction;
import pelbetec.PortfolioAnalyticsAction;
import pelbetec.PricePdfAction;

import trader.common.ActionKeys;
import trader.common.tag.TimeTagLabels;
import trader.action.ActionHandler;
import trader.action.TaggedActionHandler;
import trader.action.ConfigAction;
import trader.option.OptionTrader;
import trader.option.action.OptionSpreadsActions;
import trader.option.action.OptionTraderCloseAction;
import trader.option.action.OptionTraderConfigAction;
import trader.option.action.OptionTraderNewTabAction;
import trader.option.action.ToggleVolatilityAction;
import trader.option.gui.OptionTraderPage;

import obtator.jutils.ExceptionCauses;

public class OptionTraderActions {
	/**
	 * Kept apart from actionMap: the constructor never reads this array, so adding a class here
	 * registers nothing.
	 */
	public static Class<?>[] actionClasses = new Class<?>[] {
			CancelAllOrdersAction.class,
			ClearLogAction.class,
			ToggleVolatilityAction.class,
			OptionSpreadsActions.class,
			ActionsMenuAction.class,
			OptionTraderConfigAction.class
	};

	private final OptionTrader optionTrader;

	private final TaggedActionHandler spreadsAction;
	private final TaggedActionHandler configAction;
	private final TaggedActionHandler closeAction;
	private final TaggedActionHandler newTabAction;
	private final TaggedActionHandler cancelAllAction;
	private final TaggedActionHandler clearLogAction;
	private final ConfigAction portfolioAction;
	/**
	 * Not final because it is assigned only in the unsuppressed branch of the constructor, so it
	 * stays null while suppressed is set.
	 */
	private ConfigAction analyticsAction;
	private final ConfigAction pricePdfAction;
	private final ConfigAction editModelAction;

	/**
	 * Like analyticsAction, assigned only when the constructor runs unsuppressed.
	 */
	private TaggedActionHandler volatilityAction;
	private final ActionHandler rootAction;
	private final TaggedActionHandler newsOirAction;

	public TaggedActionHandler getSpreadsAction() {
		return spreadsAction;
	}

	public TaggedActionHandler getConfigAction() {
		return this.configAction;
	}

	public TaggedActionHandler getCloseAction() {
		return closeAction;
	}

	public TaggedActionHandler getNewTabAction() {
		return this.newTabAction;
	}

	public TaggedActionHandler getCancelAllAction() {
		return this.cancelAllAction;
	}

	public TaggedActionHandler getClearLogAction() {
		return this.clearLogAction;
	}

	public ConfigAction getPortfolioAction() {
		return this.portfolioAction;
	}

	public ConfigAction getAnalyticsAction() {
		return this.analyticsAction;
	}

	public ConfigAction getPricePdfAction() {
		return this.pricePdfAction;
	}

	public ConfigAction getEditModelAction() {
		return this.editModelAction;
	}

	public ActionHandler getRootAction() {
		return this.rootAction;
	}

	public TaggedActionHandler getVolatilityAction() {
		return this.volatilityAction;
	}

	public TaggedActionHandler getNewsOirAction() {
		return this.newsOirAction;
	}

	private static AppContext getApplication() {
		return AppContext.getInstance();
	}

	/**
	 * Walks from the application context to the user's settings on every call, so each action
	 * receives the hotkey manager that is current when it is created.
	 */
	private HotkeyMgr getHotkeyManager() {
		return getApplication().getSession().getUser().getSettings().getHotkeyMgr();
	}

	public OptionTraderActions(OptionTrader optionTrader) {
		super();

		final boolean IS_SUPPRESSED = OptionTraderManager.suppressed;
		ConfigAction result;
		boolean HP;
		// The map must exist before any put below; its field is declared after the constructor
		// but, being final, is still assigned once here.
		this.actionMap = new HashMap<Class<?>, ActionHandler>();
		this.optionTrader = optionTrader;
		this.closeAction = OptionTraderCloseAction.create(getHotkeyManager(),
				this.optionTrader);
		this.spreadsAction = OptionSpreadsActions.create(getHotkeyManager());
		this.configAction = OptionTraderConfigAction.create(getHotkeyManager(),
				this.optionTrader);
		this.newTabAction = OptionTraderNewTabAction.create(getHotkeyManager(),
				this.optionTrader);
		this.cancelAllAction = CancelAllOrdersAction.create(getHotkeyManager());
		this.clearLogAction = ClearLogAction.create(getHotkeyManager());
		this.portfolioAction = PortfolioAnalyticsAction
				.create(getHotkeyManager());
		// Created before the suppressed check, but stored in analyticsAction only in the
		// unsuppressed branch.
		result = OptionAnalyticsHotkeyAction.create(
				getHotkeyManager(), OptionAnalyticsWindowType.FULL);
		if (!IS_SUPPRESSED) {
			this.analyticsAction = result;

			// edit model action
			result = null;
			// Created only when EditModelAction reports itself available; otherwise
			// editModelAction stays null and is never mapped.
			HP = EditModelAction.isAvailable();
			if (HP) {
				result = EditModelAction.create(getHotkeyManager());
			}
		}
		this.editModelAction = result;

		HP = IS_SUPPRESSED;
		if (!HP) {
			this.volatilityAction = ToggleVolatilityAction.create(
					getHotkeyManager(), optionTrader);

			// price pdf action
			result = null;
			// Created only when the entitlements grant price PDFs; without them pricePdfAction is
			// null and getAction returns null for its class.
			HP = getApplication().getEntitlements().hasPricePdf();
			if (HP) {
				result = PricePdfAction.create(getHotkeyManager());
				HP = IS_SUPPRESSED;
				if (HP) {
					int count = ExceptionCauses.count;
					count++;
					ExceptionCauses.count = count;
					result = null;
				}
			}

		} else {
			result = null;
		}
		this.pricePdfAction = result;

		// The root action wraps this holder and is registered under ActionsMenuAction.class.
		this.rootAction = new ActionsMenuAction(this);
		// Built here directly and not put in the map, so it is reached only through
		// getNewsOirAction.
		this.newsOirAction = new ConfigAction(getHotkeyManager(),
				new NewsOirAction(), TimeTagLabels.NEWS_OIR,
				ActionKeys.NEWS_OIR);
		// Each action is keyed by the class of its factory or wrapper; a lookup by any other class
		// yields null.
		this.actionMap.put(OptionTraderCloseAction.class, this.closeAction);
		this.actionMap.put(OptionSpreadsActions.class, this.spreadsAction);
		this.actionMap.put(OptionTraderConfigAction.class, this.configAction);
		this.actionMap.put(OptionTraderNewTabAction.class, this.newTabAction);
		this.actionMap
				.put(CancelAllOrdersAction.class, this.cancelAllAction);
		this.actionMap.put(ClearLogAction.class, this.clearLogAction);
		this.actionMap.put(PortfolioAnalyticsAction.class,
				this.portfolioAction);

		this.actionMap.put(OptionAnalyticsHotkeyAction.class,
				this.analyticsAction);

		ConfigAction editModelO = this.editModelAction;
		if (!IS_SUPPRESSED) {
			if (editModelO != null) {
				this.actionMap.put(EditModelAction.class,
						this.editModelAction);
			}

			this.actionMap
					.put(ToggleVolatilityAction.class, this.volatilityAction);
			this.actionMap.put(ActionsMenuAction.class, this.rootAction);

			editModelO = this.pricePdfAction;
		}
		// editModelO now holds the price PDF action, so this puts it only when the entitlement let
		// it be created.
		if (!IS_SUPPRESSED && editModelO != null) {
			this.actionMap.put(PricePdfAction.class, this.pricePdfAction);
		}
	}

	private final HashMap<Class<?>, ActionHandler> actionMap;

	/** Shows or hides the sections of the page: its volatility section. */
	public TaggedActionHandler getLayoutAction() {
		return this.volatilityAction;
	}

	/** Opens a buy ticket for the selected contract. */
	public ConfigAction getBuyAction() {
		// A new wrapper per call; buy and sell tickets are not registered in actionMap.
		return new PageTicketAction(getHotkeyManager(), new CreateBuyTicketAction(), this.optionTrader);
	}

	/** Opens a sell ticket for the selected contract. */
	public ConfigAction getSellAction() {
		return new PageTicketAction(getHotkeyManager(), new CreateSellTicketAction(), this.optionTrader);
	}

	/**
	 * A ticket action of the toolbar, which sits outside the page: it runs on the panel of the
	 * trader's page, whose hotkey handler and selection the ticket takes.
	 */
	static class PageTicketAction extends ConfigAction {
		private static final long serialVersionUID = 1L;

		private final OptionTrader m_trader;

		PageTicketAction(HotkeyMgr mgr, CreateTicketAction action, OptionTrader trader) {
			super(mgr, action);
			m_trader = trader;
		}

		/**
		 * The ticket runs with the page panel as its source when the master page and its panel
		 * exist, and with the original source otherwise; the event id and command are kept. For
		 * example, when fired from a toolbar button with a page open, the ticket sees the page
		 * panel, not the button.
		 */
		@Override
		public void perform(ActionEvent event) {
			OptionTraderPage page = m_trader.getMasterPage();
			Object source = page != null && page.getPagePanel() != null ? page.getPagePanel() : event.getSource();
			super.perform(new ActionEvent(source, event.getID(), event.getActionCommand()));
		}
	}

	/** Chooses which of the page's instruments it shows. */
	public ViewSelector getViewSelector() {
		return new ViewSelector(this.optionTrader);
	}

	/** The spreads of the options. */
	public TaggedActionHandler getOptionsAction() {
		return this.spreadsAction;
	}

	/** Where the next option trader opens: a new tab. */
	public DestinationAction getDestinationAction() {
		return new DestinationAction(this.newTabAction);
	}

	/** The analytics of the options, or of the portfolio where those are suppressed. */
	public TaggedActionHandler getExtraAction() {
		// Falls back to the portfolio action whenever analyticsAction is null, as it is after a
		// suppressed constructor run.
		return this.analyticsAction != null ? this.analyticsAction : this.portfolioAction;
	}

	public TaggedActionHandler getSettingsAction() {
		return this.configAction;
	}

	/**
	 * The action that offers all the others: it shows them in a menu below the control that it
	 * runs from; they act on the panel of the trader's page, whose orders and selection they take.
	 */
	static class ActionsMenuAction extends ActionHandler {
		private static final long serialVersionUID = 1L;

		private final OptionTraderActions m_actions;

		ActionsMenuAction(OptionTraderActions actions) {
			super(TimeTagLabels.ACTIONS_MENU.getText());
			m_actions = actions;
		}

		/**
		 * Does nothing unless the source is a Component, since the menu is placed against it, at x
		 * 0 and y equal to its height, just below it. The target is resolved once, when the menu
		 * opens, and every item fires at it. Items keep a fixed order, null actions are skipped,
		 * and each item's enabled state is copied when the menu is built, not tracked afterward.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			if (!(e.getSource() instanceof Component)) {
				return;
			}
			JPopupMenu menu = new JPopupMenu();
			OptionTraderPage page = m_actions.optionTrader.getMasterPage();
			Object target = page != null && page.getPagePanel() != null ? page.getPagePanel() : e.getSource();
			for (Object action : new Object[] {m_actions.newTabAction, m_actions.spreadsAction, m_actions.configAction,
					m_actions.volatilityAction, m_actions.cancelAllAction, m_actions.clearLogAction, m_actions.closeAction}) {
				if (action != null) {
					ActionHandler handler = (ActionHandler) action;
					JMenuItem item = menu.add(String.valueOf(handler.getValue(Action.NAME)));
					item.setEnabled(handler.isEnabled());
					item.addActionListener(event -> handler.actionPerformed(new ActionEvent(target, event.getID(), event.getActionCommand())));
				}
			}
			Component source = (Component) e.getSource();
			menu.show(source, 0, source.getHeight());
		}
	}

	/**
	 * Returns null for any class the constructor did not put, such as EditModelAction when the
	 * model editor is unavailable.
	 */
	public Object getAction(Class<?> actionClass) {
		return this.actionMap.get(actionClass);
	}
}
