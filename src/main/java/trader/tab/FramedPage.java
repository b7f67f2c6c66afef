package trader.tab;

/**
 * A page together with the frame that shows it.
 */
public class FramedPage {
	private final MultiTabFrame m_frame;
	private final TabContent m_page;

	public FramedPage(MultiTabFrame frame, TabContent page) {
		m_frame = frame;
		m_page = page;
	}

	public MultiTabFrame getFrame() {
		return m_frame;
	}

	public TabContent getPage() {
		return m_page;
	}
}
