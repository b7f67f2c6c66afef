package jalrotor;

/**
 * Whether the user is setting up account models now. One state serves the session.
 */
public final class ModelSetupState
{
	private static final ModelSetupState INSTANCE = new ModelSetupState();

	private volatile boolean m_active;

	private ModelSetupState()
	{
	}

	public static ModelSetupState getInstance()
	{
		return INSTANCE;
	}

	public boolean isActive()
	{
		return m_active;
	}

	public void setActive(boolean active)
	{
		m_active = active;
	}
}
