/*
 * A setting for restoring zero positions. shouldRestore returns true unless the setting is marked
 * supported; once it is, the stored restore flag decides.
 */
package belvalio;

import jxmlable.ISetting;

public class RestoreZeroPositions implements ISetting {

	private static final long serialVersionUID = 1L;

	private static final int DEFAULT_KEY = -1;
	
	private static final int NORMAL_KEY = 0;
	
	/**
	 * DEFAULT carries key -1, so readResolve maps every deserialized copy of it back to this one
	 * instance. Instances from the public constructors carry key 0 and resolve to themselves.
	 */
	public static final RestoreZeroPositions DEFAULT = new RestoreZeroPositions(DEFAULT_KEY);
	private int m_key;

	public boolean isSupported() {
		return m_supported;
	}

	public boolean shouldRestore() {
		if (m_supported) {
			return m_restorePositions;
		} else {
			return true;
		}
	}

	private boolean m_restorePositions;
	private boolean m_supported;
	
	public void setSupported(boolean supported) {
		m_supported = supported;
	}

	public void setRestorePositions(boolean b) {
		m_restorePositions = b;
	}

	public RestoreZeroPositions() {
		this(NORMAL_KEY);
	}

	private RestoreZeroPositions(int i) {
		m_key = i;
		m_restorePositions = true;
		m_supported = false;
	}

	/**
	 * Marks the setting supported, so shouldRestore then follows m_restorePositions, which starts
	 * as true through the chained constructor.
	 */
	public RestoreZeroPositions(boolean b) {
		this ();
	    m_supported = true;
	}

	// deserialized defaults resolve to the shared DEFAULT instance
	public Object readResolve() {
		if (m_key==DEFAULT_KEY) {
			return DEFAULT;
		}
		return this;
	}
}
