package veldaren.sidecar;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * A pane at the left side of a sidecar window, as wide as the window's side width.
 */
public class SidecarSidePane extends JPanel
{
    public SidecarSidePane(SidecarWindow sidecar)
    {
        super(new BorderLayout());
        setOpaque(false);
        setPreferredSize(new Dimension(sidecar.getSideWidth(), 0));
    }
}
