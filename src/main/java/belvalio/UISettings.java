package belvalio;

import java.awt.Color;
import java.io.Serializable;

import javax.swing.UIManager;

/**
 * How the main window looks: where the menu bar sits, which bars show and the background used
 * when rows are colored.
 */
public class UISettings implements Serializable
{
	private static final long serialVersionUID = 1L;

	public boolean m_hideWorkspaceButtons;
	private boolean m_menubarOnRight;
	private boolean m_settingsBarVisible = true;
	private boolean m_colorCodingEnabled = true;
	private Color m_backgroundColor;

	public boolean isMenubarOnRight()
	{
		return m_menubarOnRight;
	}

	public boolean isSettingsBarVisible()
	{
		return m_settingsBarVisible;
	}

	public boolean isColorCodingEnabled()
	{
		return m_colorCodingEnabled;
	}

	/** The background of colored rows; the panel background unless one was chosen. */
	public Color getBackgroundColor()
	{
		return m_backgroundColor != null ? m_backgroundColor : UIManager.getColor("Panel.background");
	}
}
