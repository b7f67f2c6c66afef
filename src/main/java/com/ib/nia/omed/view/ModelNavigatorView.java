package com.ib.nia.omed.view;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;

/**
 * The view of the model navigator, with the menu bar that its window shows: the models on the left
 * of its divider, the model shown on the right. It tells the volatility unit in which the model
 * values are shown.
 */
public class ModelNavigatorView extends JSplitPane {
    private final MenuBar menuBar = new MenuBar();
    private final JLabel unitLabel = new JLabel("", SwingConstants.RIGHT);

    public ModelNavigatorView() {
        super(HORIZONTAL_SPLIT, new JPanel(), new JPanel(new BorderLayout()));
        ((JComponent) getRightComponent()).add(unitLabel, BorderLayout.SOUTH);
        setPreferredSize(new Dimension(800, 500));
    }

    /** The component that shows the view. */
    public JComponent getComponent() {
        return this;
    }

    public MenuBar getMenuBar() {
        return menuBar;
    }

    /** Adds an action to the main menu. */
    public void addMenuAction(Action action) {
        menuBar.getMainMenu().add(action);
    }

    /** Shows the name of the volatility unit in which values are given. */
    public void showVolUnit(String unit) {
        unitLabel.setText(unit);
    }

    /** The menu bar of the navigator, whose first menu is the main menu. */
    public static class MenuBar extends JMenuBar {
        private final JMenu mainMenu = new JMenu("Model");

        MenuBar() {
            add(mainMenu);
        }

        public JMenu getMainMenu() {
            return mainMenu;
        }
    }
}
