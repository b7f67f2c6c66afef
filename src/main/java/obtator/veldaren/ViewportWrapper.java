package obtator.veldaren;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JViewport;

/**
 * A viewport over the content. Without horizontal scrolling the content is kept as wide as the
 * viewport.
 */
public class ViewportWrapper extends JViewport {
    private final boolean m_horizontalScroll;

    public ViewportWrapper(Component content, boolean horizontalScroll) {
        m_horizontalScroll = horizontalScroll;
        setView(content);
    }

    @Override
    public void doLayout() {
        super.doLayout();
        Component view = getView();
        if (!m_horizontalScroll && view != null) {
            Dimension preferred = view.getPreferredSize();
            view.setSize(getWidth(), Math.max(preferred.height, getHeight()));
        }
    }
}
