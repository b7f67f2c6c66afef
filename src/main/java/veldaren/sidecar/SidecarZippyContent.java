package veldaren.sidecar;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * The content of a collapsible section of a sidecar: a transparent panel that stacks its
 * components from top to bottom.
 */
public class SidecarZippyContent extends JPanel
{
    public SidecarZippyContent()
    {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setOpaque(false);
    }
}
