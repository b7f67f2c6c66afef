package trader.option.data;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jclient.AppContext;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

import jfix.InstrumentDetails;

import pelbetec.ActionException;
import pelbetec.Hotkey;
import pelbetec.HotkeyMgr;
import pelbetec.OptionTraderHotkeyMgr;

import jutils.ErrorLog;

import trader.action.ActionHandler;
import trader.action.ToolAction;
import trader.common.tag.ActionTag;
import trader.configuration.data.ConfigContext;
import trader.configuration.data.ConfigDefaults;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;
import trader.qx.QuoteValueColumn;

import obtator.trader.common.DerivativeManagerHolder;
import obtator.trader.common.traverse.TraverseGroup;

/**
 * The configuration of the option trader pages: the layout of their activity tables, their
 * buttons, whether menu bar and toolbar show, and the pricing mode, primary or secondary, that
 * the pages use. The pages apply a changed mode the next time they reload.
 */
public class OptionTraderConfig extends TraderConfig {
	private final Layout m_activityLayout = new Layout("Option Trader Activity");
	private boolean m_menuBarVisible = true;
	private boolean m_toolBarVisible = true;
	private InstrumentDetails m_activeMode = InstrumentDetails.PRIMARY;
	private InstrumentDetails m_appliedMode = InstrumentDetails.PRIMARY;
	private final Layout m_statsLayout = new Layout("Option Statistics");
	private final Columns m_statsColumns = new Columns();
	private boolean m_statsVisible = true;
	private boolean m_statsExpanded = true;
	private boolean m_showButtonsPanel = true;
	private boolean m_configEnabled = true;
	private boolean m_settingEnabled = true;

	public OptionTraderConfig() {
		super(ConfigDefaults.OPTION_TRADER);
		for (int id : STATISTICS_COLUMNS) {
			m_statsColumns.add(new Column(id));
		}
		QuoteValueColumn.applyTo(m_statsColumns);
		m_statsLayout.getColumns().addAll(m_statsColumns);
	}

	/** The option trader's own hotkeys: Delete cancels the selected orders. */
	@Override
	protected HotkeyMgr createHotkeyMgr() {
		return new OptionTraderHotkeyMgr();
	}

	/** The columns of the statistics table: last, change, close and volume of the quote. */
	private static final int[] STATISTICS_COLUMNS = {7, 8, 17, 43};

	/** The column layout of the statistics table. */
	public Layout getSettings() {
		return m_statsLayout;
	}

	/** The action that chooses the columns of the section's table. */
	public ActionHandler getColumnConfig(String key) {
		return createAction(key);
	}

	/**
	 * An action that lets the user choose which of the section's columns show; only the
	 * statistics section has columns to choose.
	 */
	public ActionHandler createAction(String key) {
		return new ActionHandler("Configure...") {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				chooseColumns(e.getSource() instanceof Component ? (Component) e.getSource() : null);
			}
		};
	}

	private void chooseColumns(Component parent) {
		JPanel panel = new JPanel(new GridLayout(0, 1));
		List<JCheckBox> boxes = new ArrayList<JCheckBox>();
		for (Column column : m_statsColumns) {
			JCheckBox box = new JCheckBox(column.getHeaderText(), m_statsLayout.hasColumn(column.getId()));
			boxes.add(box);
			panel.add(box);
		}
		if (JOptionPane.showConfirmDialog(parent, panel, "Statistics", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
			return;
		}
		Columns shown = new Columns();
		for (int i = 0; i < boxes.size(); i++) {
			if (boxes.get(i).isSelected()) {
				shown.add(m_statsColumns.get(i));
			}
		}
		m_statsLayout.setColumns(shown);
	}

	/** Repaints the component whenever the configuration changes, until the holder is destroyed. */
	public DerivativeManagerHolder createManager(Component component, String key, TraverseGroup group) {
		Observer observer = (source, arg) -> component.repaint();
		getObservable().addObserver(observer);
		return () -> getObservable().removeObserver(observer);
	}

	/** Whether the pages show the statistics section. */
	public boolean isStatsVisible() {
		return m_statsVisible;
	}

	public void setStatsVisible(boolean visible) {
		m_statsVisible = visible;
	}

	/** Whether the statistics section is open. */
	public boolean isStatsExpanded() {
		return m_statsExpanded;
	}

	/** The open state of the statistics section, as its toolbar last left it. */
	public boolean getState() {
		return m_statsExpanded;
	}

	public void setState(boolean expanded) {
		m_statsExpanded = expanded;
	}

	/** The column layout of the orders, trades and activity tables. */
	public Layout getActivityLayout() {
		return m_activityLayout;
	}

	/** The buttons of the button panel. */
	public ButtonsMgr getButtonConfig() {
		return getButtonsMgr();
	}

	/** Tells the pages when the configuration changes. */
	public ConfigContext getObservable() {
		return getChangeNotifier();
	}

	/** Whether the pages show the section of their buttons. */
	public boolean isShowButtonsPanel() {
		return m_showButtonsPanel;
	}

	public void setShowButtonsPanel(boolean show) {
		m_showButtonsPanel = show;
	}

	/** Whether the pages' "Configure" item opens the configuration. */
	public boolean isConfigEnabled() {
		return m_configEnabled;
	}

	public void setConfigEnabled(boolean enabled) {
		m_configEnabled = enabled;
	}

	/** Whether the pages' "Settings" item of the toolbar group is enabled. */
	public boolean isSettingEnabled() {
		return m_settingEnabled;
	}

	public void setSettingEnabled(boolean enabled) {
		m_settingEnabled = enabled;
	}

	public boolean isMenuBarVisible() {
		return m_menuBarVisible;
	}

	public void setMenuBarVisible(boolean visible) {
		m_menuBarVisible = visible;
	}

	public boolean isToolBarVisible() {
		return m_toolBarVisible;
	}

	public void setToolBarVisible(boolean visible) {
		m_toolBarVisible = visible;
	}

	/** The account whose order defaults the chain's trading action uses: the session's account. */
	public String getDefaultAccount() {
		return AppContext.getInstance().getAccount() == null ? null : AppContext.getInstance().getAccount().getId();
	}

	/** The pricing mode chosen: InstrumentDetails.PRIMARY or SECONDARY. */
	public InstrumentDetails getActiveMode() {
		return m_activeMode;
	}

	public void setActiveMode(InstrumentDetails mode) {
		m_activeMode = mode;
	}

	/** The pricing mode that the pages show now. */
	public InstrumentDetails getAppliedMode() {
		return m_appliedMode;
	}

	public void setAppliedMode(InstrumentDetails mode) {
		m_appliedMode = mode;
	}

	/**
	 * An action that runs the hotkey action of the configuration whose key is given. When no
	 * hotkey has that key the action is disabled.
	 */
	public ToolAction getAction(String key) {
		for (Hotkey hotkey : getHotkeyMgr().getHotkeys()) {
			if (hotkey.getAction() != null && key != null && key.equals(hotkey.getAction().getKey())) {
				return new HotkeyRunner(hotkey);
			}
		}
		ToolAction none = new HotkeyRunner(null);
		none.putValue(Action.NAME, ActionTag.toDisplayText(key));
		none.setEnabled(false);
		return none;
	}

	/** Runs a hotkey action from a menu. */
	private static final class HotkeyRunner extends ToolAction {
		private static final long serialVersionUID = 1L;
		private final Hotkey m_hotkey;

		HotkeyRunner(Hotkey hotkey) {
			super(hotkey == null ? null : new ActionTag(hotkey.getAction().getLabel(), hotkey.getAction().getLabel()), null);
			m_hotkey = hotkey;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			if (m_hotkey == null) {
				return;
			}
			try {
				m_hotkey.getAction().takeAction(AppContext.getInstance(),
						e.getSource() instanceof Component ? (Component) e.getSource() : null);
			} catch (ActionException ex) {
				ErrorLog.err(ex);
			}
		}
	}
}
