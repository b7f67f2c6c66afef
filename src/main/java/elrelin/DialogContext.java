package elrelin;

import java.awt.Window;

/**
 * Where a lookup dialog opens and whom it tells of problems: the window that owns it and the
 * reporter of its errors.
 */
public class DialogContext
{
	private final Window m_window;
	private final MessageReporter m_reporter;

	public DialogContext(Window window, MessageReporter reporter)
	{
		m_window = window;
		m_reporter = reporter;
	}

	public Window getWindow()
	{
		return m_window;
	}

	public MessageReporter getReporter()
	{
		return m_reporter;
	}
}
