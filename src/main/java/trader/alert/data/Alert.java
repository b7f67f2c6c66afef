package trader.alert.data;

import java.util.Timer;
import java.util.TimerTask;

import jclient.AlertTriggerable;

/**
 * An alert: its spec, when it was made, whether it is active or deleted, and the timer task that
 * checks it.
 */
public class Alert {
	private final int m_id;
	private final AlertSpec m_spec;
	private final Timestamp m_timestamp = new Timestamp(System.currentTimeMillis());
	private boolean m_active = true;
	private boolean m_deleted;
	private TimerTask m_schedule;
	private AlertTriggerable m_triggerable;

	public Alert(int id, AlertSpec spec) {
		m_id = id;
		m_spec = spec;
	}

	public int getId() {
		return m_id;
	}

	public AlertSpec getSpec() {
		return m_spec;
	}

	public boolean isActive() {
		return m_active && !m_deleted;
	}

	public void setActive(boolean active) {
		m_active = active;
	}

	public boolean isDeleted() {
		return m_deleted;
	}

	/** Deletes the alert and stops its checks. */
	public void delete() {
		m_deleted = true;
		getSchedule().cancel();
	}

	/** What the alert does when it triggers; null once it was detached. */
	public void setTriggerable(AlertTriggerable triggerable) {
		m_triggerable = triggerable;
	}

	/** When the alert was made. */
	public Timestamp getTimestamp() {
		return m_timestamp;
	}

	/** Runs the check every period until the alert is deleted. */
	public void schedule(Timer timer, Runnable check, long period) {
		m_schedule = new TimerTask() {
			@Override
			public void run() {
				check.run();
			}
		};
		timer.schedule(m_schedule, period, period);
	}

	/** The task that checks the alert; one that never runs while the alert is not scheduled. */
	public TimerTask getSchedule() {
		if (m_schedule == null) {
			m_schedule = new TimerTask() {
				@Override
				public void run() {
				}
			};
		}
		return m_schedule;
	}
}
