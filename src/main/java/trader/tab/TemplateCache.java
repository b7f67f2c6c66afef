package trader.tab;

import java.awt.Component;
import java.awt.Container;

import feature.font.FontSettingsAction;

import trader.common.FrameMenu;

/**
 * A tabbed window built from a template: its panels are added first, then its layout and setup
 * are completed, and it carries a frame menu and a font settings button.
 */
public class TemplateCache extends MultiTabFrame {
	private FrameMenu m_frameMenu;

	public TemplateCache(String title) {
		super(title);
	}

	/** Shows the panel in the window; the main panel fills the body of the window. */
	public void addPanel(Component panel, PanelPlacement placement) {
		setMainComponent(panel);
	}

	/** The contracts that the window's tools follow come from the source. */
	public void setSelectionSource(Object source) {
		setSelection(source);
	}

	/** The name of the tool the window shows, which is also its title. */
	public void setContextName(String name) {
		setName(name);
		setTitle(name);
	}

	/** Whether a tab or a panel of the window is of the type. */
	public boolean hasPanel(Class<?> type) {
		return containsTab(type) || holds(getContentPane(), type);
	}

	private static boolean holds(Component component, Class<?> type) {
		if (type.isInstance(component)) {
			return true;
		}
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				if (holds(child, type)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Lays out the panels added so far. */
	public void completeLayout() {
		getContentPane().validate();
		repaint();
	}

	/** Ends the setup: lays out the panels and sizes a window that has no size yet. */
	public void completeSetup() {
		completeLayout();
		if (getWidth() == 0 || getHeight() == 0) {
			pack();
		}
	}

	/** The menu of the window, made on first use. */
	public FrameMenu getFrameMenu() {
		if (m_frameMenu == null) {
			m_frameMenu = new FrameMenu();
		}
		return m_frameMenu;
	}

	/** Shows a button for the font settings in the header line. */
	public void setFontSettingsAction(FontSettingsAction action) {
		addHeaderComponent(action.createButton());
	}
}
