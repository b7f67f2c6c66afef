package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

import jclient.ApplicationMode;

import trader.common.tag.ActionTag;

/**
 * Runs a task, then hands the event on to another action. It is enabled while shouldEnable says
 * so.
 */
public class RunnableAction extends TaggedActionHandler {
	private final Runnable m_task;
	private final Action m_delegate;
	private final ApplicationMode m_mode;

	/**
	 * @param task runs first, may be null
	 * @param delegate gets the event after the task, may be null
	 * @param mode the application mode that the action belongs to
	 */
	public RunnableAction(Runnable task, Action delegate, ActionTag tag, Icon icon, ApplicationMode mode) {
		super(tag);
		m_task = task;
		m_delegate = delegate;
		m_mode = mode;
		if (icon != null) {
			putValue(SMALL_ICON, icon);
		}
	}

	/** Enabled while the action that gets the event is. */
	public boolean shouldEnable() {
		return m_delegate == null || m_delegate.isEnabled();
	}

	@Override
	public boolean isEnabled() {
		return super.isEnabled() && shouldEnable();
	}

	@Override
	public void perform(ActionEvent event) {
		if (m_task != null) {
			m_task.run();
		}
		if (m_delegate != null) {
			m_delegate.actionPerformed(event);
		}
	}
}
