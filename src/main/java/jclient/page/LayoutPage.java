package jclient.page;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import trader.tab.MultiTabFrame;

/**
 * Stand-in for a page of page mode's layouts. The content of these pages comes from the ad
 * service, which this client does not have: the page opens in a tab frame of its own that shows
 * only its title and no ads.
 */
public class LayoutPage {
    private final String m_title;
    private MultiTabFrame m_frame;

    public LayoutPage(String title) {
        m_title = title;
    }

    /** The frame that shows the page, null while the page is not open. */
    public MultiTabFrame tabFrame() {
        return m_frame != null && m_frame.isDisplayable() ? m_frame : null;
    }

    /** The frame that shows the page, null while the page is not open or is hidden. */
    public MultiTabFrame activeTabFrame() {
        MultiTabFrame frame = tabFrame();
        return frame != null && frame.isVisible() ? frame : null;
    }

    /** Opens the page, or brings its open frame to the front. */
    public void open() {
        MultiTabFrame frame = tabFrame();
        if (frame == null) {
            frame = new MultiTabFrame(m_title);
            JPanel panel = new JPanel(new BorderLayout());
            panel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
            panel.add(new JLabel(m_title + ": no content", SwingConstants.CENTER), BorderLayout.CENTER);
            frame.setMainComponent(panel);
            frame.setSize(400, 300);
            frame.setLocationRelativeTo(null);
            m_frame = frame;
        }
        frame.bringToFront();
    }
}
