package trader.option.logic;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import jclient.Instrument;

import jfix.InstrumentDetails;

import trader.action.Action;
import trader.action.MenuAction;
import trader.common.buttons.ButtonPanel;
import trader.configuration.data.button.ConfigurableButton;
import trader.option.OptionTraderModel;
import trader.option.gui.OptionTraderPage;

/**
 * The actions of an option trader page's menus: showing the selected instrument, the volatility
 * section, the pricing mode, the configured buttons, the settings, the order and trade tabs, and
 * closing the page.
 */
public class OptionActions {
	private final OptionTraderModel m_model;
	private final MenuAction m_instrumentAction;
	private final MenuAction m_volatilityAction;
	private final MenuAction m_primaryAction;
	private final MenuAction m_secondaryAction;
	private final MenuAction m_settingsAction;
	private final MenuAction m_orderAction;
	private final MenuAction m_positionAction;
	private final MenuAction m_closeAction;
	private final List<MenuAction> m_optionalActions = new ArrayList<>();

	public OptionActions(OptionTraderModel model) {
		m_model = model;
		m_instrumentAction = create("Instrument", this::showInstrument);
		m_volatilityAction = create("Volatility", () -> m_model.getContent().setVolatilityEnabled(!m_model.getContent().isVolatilityEnabled()));
		m_primaryAction = create("Primary", () -> setMode(InstrumentDetails.PRIMARY));
		m_secondaryAction = create("Secondary", () -> setMode(InstrumentDetails.SECONDARY));
		m_settingsAction = create("Settings", () -> m_model.getConfigureItem().doClick());
		m_orderAction = create("Orders", () -> showActivityTab(0));
		m_positionAction = create("Trades", () -> showActivityTab(1));
		m_closeAction = create("Close", this::closePage);
		for (ConfigurableButton button : model.getConfig().getButtonConfig().getButtons()) {
			Action action = ButtonPanel.createAction(button);
			m_optionalActions.add(create(String.valueOf(action.getValue(Action.NAME)),
					() -> action.actionPerformed(new ActionEvent(m_model.getFrame(), ActionEvent.ACTION_PERFORMED, null))));
		}
	}

	private static MenuAction create(String text, Runnable task) {
		return new MenuAction(text) {
			private static final long serialVersionUID = 1L;

			@Override
			public void handleAction(ActionEvent event) {
				task.run();
			}
		};
	}

	/** Every action, for the page's action set. */
	public List<Action> getAll() {
		List<Action> all = new ArrayList<>(Arrays.asList(m_instrumentAction, m_volatilityAction, m_primaryAction,
				m_secondaryAction, m_settingsAction, m_orderAction, m_positionAction, m_closeAction));
		all.addAll(m_optionalActions);
		return all;
	}

	/** Shows what the page knows of its selected instrument. */
	public MenuAction getInstrumentAction() {
		return m_instrumentAction;
	}

	/** Shows or hides the volatility section. */
	public MenuAction getVolatilityAction() {
		return m_volatilityAction;
	}

	/** Prices with the primary model. */
	public MenuAction getPrimaryAction() {
		return m_primaryAction;
	}

	/** Prices with the secondary model. */
	public MenuAction getSecondaryAction() {
		return m_secondaryAction;
	}

	/** The action of the first configured button, or null when no button is configured. */
	public MenuAction getFirstOptionalAction() {
		return m_optionalActions.isEmpty() ? null : m_optionalActions.get(0);
	}

	/** The action of the second configured button, or null when fewer are configured. */
	public MenuAction getSecondOptionalAction() {
		return m_optionalActions.size() < 2 ? null : m_optionalActions.get(1);
	}

	public MenuAction getSettingsAction() {
		return m_settingsAction;
	}

	/** Shows the orders tab of the page's activity. */
	public MenuAction getOrderAction() {
		return m_orderAction;
	}

	/** Shows the trades tab of the page's activity. */
	public MenuAction getPositionAction() {
		return m_positionAction;
	}

	/** Closes the page. */
	public MenuAction getCloseAction() {
		return m_closeAction;
	}

	private void showInstrument() {
		List<Instrument> instruments = m_model.getInstrumentSelection().getInstruments();
		if (instruments.isEmpty()) {
			return;
		}
		Instrument selected = instruments.get(0);
		String underlying = selected.getUnderlying() == null ? "" : "\nUnderlying: " + selected.getUnderlying().getSymbol();
		JOptionPane.showMessageDialog(m_model.getFrame(), selected + underlying, "Instrument", JOptionPane.INFORMATION_MESSAGE);
	}

	private void setMode(InstrumentDetails mode) {
		m_model.getConfig().setActiveMode(mode);
		m_model.refresh();
	}

	private void showActivityTab(int index) {
		OptionTraderPage page = m_model.getPage();
		JTabbedPane view = page == null ? null : page.getActivityView();
		if (view != null && index < view.getTabCount()) {
			view.setSelectedIndex(index);
		}
	}

	private void closePage() {
		if (m_model.getPage() != null) {
			m_model.getFrame().removePage(m_model.getPage());
		}
	}
}
