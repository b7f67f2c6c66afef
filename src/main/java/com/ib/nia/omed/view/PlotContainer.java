package com.ib.nia.omed.view;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Holds the plot of a model item; its popup menu turns the item on and off, and the navigator's
 * view is laid out and drawn again after each change.
 */
public class PlotContainer extends JPanel {
    /** The item whose plot is shown. */
    public interface Target {
        void setActive(boolean active);
    }

    private final Target target;

    public PlotContainer(Component plot, Target target) {
        super(new BorderLayout());
        this.target = target;
        add(plot, BorderLayout.CENTER);
        JPopupMenu popup = new JPopupMenu();
        JMenuItem enable = new JMenuItem("Enable");
        enable.addActionListener(new EnableAndRepaintListener(this));
        JMenuItem disable = new JMenuItem("Disable");
        disable.addActionListener(new DisableAndRepaintListener(this));
        popup.add(enable);
        popup.add(disable);
        setComponentPopupMenu(popup);
    }

    static Target getTarget(PlotContainer container) {
        return container.target;
    }
}
