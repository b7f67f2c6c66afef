package belvalio;

import java.io.Serializable;

/**
 * What the user's settings went through across versions: the announcement version seen now and
 * before, and the one-time upgrades already done.
 */
public class UpgradeHistory implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int m_currentVersion;
	private int m_previousVersion;
	private boolean m_hotkeysUpgraded;
	private boolean m_scannerLayoutUpgraded;
	private boolean m_hotkeyHintSeen;
	private boolean m_upgradeHintPending;

	public int getCurrentVersion()
	{
		return m_currentVersion;
	}

	/** Moves to a new version; the version left becomes the previous one. */
	public void setCurrentVersion(int version)
	{
		if (version != m_currentVersion)
		{
			m_previousVersion = m_currentVersion;
			m_currentVersion = version;
		}
	}

	public int getPreviousVersion()
	{
		return m_previousVersion;
	}

	public void setPreviousVersion(int version)
	{
		m_previousVersion = version;
	}

	/** Whether the user has seen the hint of the hotkeys tab. */
	public boolean isHotkeyHintSeen()
	{
		return m_hotkeyHintSeen;
	}

	public void setHotkeyHintSeen(boolean seen)
	{
		m_hotkeyHintSeen = seen;
	}

	/** Whether the hint of what the upgrade brought waits to be shown. */
	public boolean isUpgradeHintPending()
	{
		return m_upgradeHintPending;
	}

	public void setUpgradeHintPending(boolean pending)
	{
		m_upgradeHintPending = pending;
	}

	/** An upgrade hint applies once the settings came from an earlier version. */
	public boolean isUpgradeHintEnabled()
	{
		return m_previousVersion != 0 && m_previousVersion < m_currentVersion;
	}

	public boolean hasHotkeysUpgraded()
	{
		return m_hotkeysUpgraded;
	}

	public boolean isScannerLayoutUpgraded()
	{
		return m_scannerLayoutUpgraded;
	}

	public void setScannerLayoutUpgraded(boolean upgraded)
	{
		m_scannerLayoutUpgraded = upgraded;
	}
}
