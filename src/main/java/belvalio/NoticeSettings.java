package belvalio;

import java.io.Serializable;

/**
 * Which of the one-time order notices the user has seen.
 */
public class NoticeSettings implements Serializable
{
	private static final long serialVersionUID = 1L;

	private boolean m_firstNoticeShown;
	private boolean m_secondNoticeShown;

	public boolean isFirstNoticeShown()
	{
		return m_firstNoticeShown;
	}

	public void setFirstNoticeShown(boolean shown)
	{
		m_firstNoticeShown = shown;
	}

	public boolean isSecondNoticeShown()
	{
		return m_secondNoticeShown;
	}

	public void setSecondNoticeShown(boolean shown)
	{
		m_secondNoticeShown = shown;
	}
}
