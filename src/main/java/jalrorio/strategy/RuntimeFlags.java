package jalrorio.strategy;

/**
 * Flags of the running session that windows set while they are open: whether a wizard is active,
 * and the title of that wizard.
 */
public final class RuntimeFlags {
	public static final RuntimeFlags INSTANCE = new RuntimeFlags();

	private volatile boolean m_wizardActive;
	private volatile String m_wizardTitle;

	private RuntimeFlags() {
	}

	/** Marks a wizard as open under its title, or, with false, as closed. */
	public void setWizardActive(boolean active, String title) {
		m_wizardTitle = active ? title : null;
		m_wizardActive = active;
	}
}
