package trader.tab;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ClientFrame;

/**
 * A set of tab frames that open together, such as the windows of one tool.
 */
public class TabSet {
	/** The set of frames that belong to no other set. */
	public static final TabSet DEFAULT = new TabSet();

	private final List<TabFrame> m_frames = new CopyOnWriteArrayList<>();

	/** Adds a frame to the set; a frame that is shown comes to the front. */
	public void attach(TemplateCache frame, boolean show) {
		if (!m_frames.contains(frame)) {
			m_frames.add(frame);
		}
		if (show) {
			frame.bringToFront();
		}
	}

	public boolean contains(ClientFrame frame) {
		return m_frames.contains(frame);
	}
}
