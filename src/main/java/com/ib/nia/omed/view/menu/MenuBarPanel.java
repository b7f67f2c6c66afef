package com.ib.nia.omed.view.menu;

import com.ib.jolt.util.Destroyable;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JMenuBar;
import javax.swing.JPanel;

import jutils.ValueSupplier;

/**
 * The menu bar of a model editor's window (the target), on a panel that the window places above
 * its content. The menus can only be used while the enabler allows it.
 */
public class MenuBarPanel extends JPanel implements Destroyable {
    private final ValueSupplier<Boolean> enabler;
    private final JMenuBar menuBar = new JMenuBar();

    public MenuBarPanel(Component target, ValueSupplier<Boolean> enabler) {
        super(new BorderLayout());
        this.enabler = enabler;
        add(menuBar, BorderLayout.CENTER);
        setEnabled(Boolean.TRUE.equals(enabler.get()));
    }

    /** The menus are enabled only when asked and while the enabler allows it. */
    @Override
    public void setEnabled(boolean enabled) {
        boolean usable = enabled && Boolean.TRUE.equals(enabler.get());
        super.setEnabled(usable);
        menuBar.setEnabled(usable);
        for (int i = 0; i < menuBar.getMenuCount(); i++) {
            if (menuBar.getMenu(i) != null)
                menuBar.getMenu(i).setEnabled(usable);
        }
    }

    @Override
    public void destroy() {
        menuBar.removeAll();
        removeAll();
    }
}
