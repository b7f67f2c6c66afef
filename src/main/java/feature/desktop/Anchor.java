package feature.desktop;

import java.awt.Component;

/**
 * The component that a window is anchored to: an attached window follows it, and a header is the
 * component that heads a window.
 */
public class Anchor {
    private final Component m_component;

    public Anchor(Component component) {
        m_component = component;
    }

    public Component getComponent() {
        return m_component;
    }
}
