package trader.option.data;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.Action;

import jclient.AppContext;

import jcolumn.Layout;

import jfix.InstrumentDetails;

import pelbetec.ActionException;
import pelbetec.Hotkey;

import jutils.ErrorLog;

import trader.action.ToolAction;
import trader.common.tag.ActionTag;
import trader.configuration.data.ConfigContext;
import trader.configuration.data.ConfigDefaults;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

/**
 * The configuration of the option trader pages: the layout of their activity tables, their
 * buttons, whether menu bar and toolbar show, and the pricing mode, primary or secondary, that
 * the pages use. The pages apply a changed mode the next time they reload.
 */
public class OptionTraderConfig extends TraderConfig {
	private final Layout m_activityLayout = new Layout("Option Trader Activity");
	private boolean m_menuBarVisible = true;
	private boolean m_toolBarVisible;
	private InstrumentDetails m_activeMode = InstrumentDetails.PRIMARY;
	private InstrumentDetails m_appliedMode = InstrumentDetails.PRIMARY;

	public OptionTraderConfig() {
		super(ConfigDefaults.OPTION_TRADER);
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
		none.putValue(Action.NAME, key);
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
