package trader.common.buttons;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

import feature.font.FontType;
import feature.ui.CollapsiblePanel;

import jclient.AppContext;

import pelbetec.ActionException;
import pelbetec.HotkeyAction;

import jutils.ErrorLog;

import trader.action.Action;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.ActionTag;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;
import trader.configuration.data.button.ConfigurableButton;

/**
 * The row of buttons of a trading page: one button a configured hotkey action, and the selector
 * of the window group that the page is linked to.
 */
public class ButtonPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final TraderConfig m_config;
	private final ButtonsMgr m_buttons;
	private final LinkSelector m_linkSelector = new LinkSelector();
	private final JPanel m_row = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
	private final CollapsiblePanel m_container;
	private HotkeyHandler m_hotkeyHandler = HotkeyHandler.DEFAULT;

	public ButtonPanel(TraderConfig config, ButtonsMgr buttons) {
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		m_config = config;
		m_buttons = buttons;
		add(m_linkSelector);
		add(m_row);
		m_container = new CollapsiblePanel(new ActionTag("BUTTONS", "Buttons"), true, this);
		m_container.setFontType(getFontType());
		reload();
	}

	/** The font of the buttons. */
	protected FontType getFontType() {
		return FontType.GLOBAL;
	}

	public TraderConfig getConfig() {
		return m_config;
	}

	public LinkSelector getLinkSelector() {
		return m_linkSelector;
	}

	/** The section of the page that holds the buttons. */
	public CollapsiblePanel getContainer() {
		return m_container;
	}

	/** The handler of the hotkeys that the buttons run. */
	public void setHotkeyHandler(HotkeyHandler handler) {
		m_hotkeyHandler = handler == null ? HotkeyHandler.DEFAULT : handler;
	}

	public HotkeyHandler getHotkeyHandler() {
		return m_hotkeyHandler;
	}

	/** Builds the buttons again from the configured ones. */
	public void reload() {
		m_row.removeAll();
		for (ConfigurableButton button : m_buttons.getButtons()) {
			JButton component = createAction(button).createButton();
			component.setFont(getFontType().font());
			m_row.add(component);
		}
		m_linkSelector.update(null);
		revalidate();
		repaint();
	}

	/** Removes the buttons. */
	public void release() {
		m_row.removeAll();
	}

	/** An action that runs the hotkey action of the configured button. */
	public static Action createAction(ConfigurableButton button) {
		return new Action(button.getLabel() == null ? button.getAction().getSimpleName() : button.getLabel().getText()) {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					HotkeyAction action = button.getAction().getDeclaredConstructor().newInstance();
					action.takeAction(AppContext.getInstance(), e.getSource() instanceof Component ? (Component) e.getSource() : null);
				} catch (ReflectiveOperationException | ActionException ex) {
					ErrorLog.err(ex);
				}
			}
		};
	}
}
