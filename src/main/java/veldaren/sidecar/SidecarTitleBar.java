package veldaren.sidecar;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The title bar of a sidecar window; subclasses fill it.
 */
public class SidecarTitleBar extends JPanel
{
    public SidecarTitleBar()
    {
        super(new BorderLayout());
    }
}
