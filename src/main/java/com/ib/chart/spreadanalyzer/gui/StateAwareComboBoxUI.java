package com.ib.chart.spreadanalyzer.gui;

import java.awt.Color;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.plaf.metal.MetalComboBoxButton;

import veldaren.plaf.JtsComboBoxUI;

/**
 * Serves as its own arrow-colour transformer: createArrowButton hands this UI to the
 * ColorComboIcon, so the arrow is painted in the combo's foreground colour.
 */
public class StateAwareComboBoxUI<TComponent extends StateAwareComboBox> extends JtsComboBoxUI implements jutils.pattern.functor.Transformer<TComponent, Color> {

    public StateAwareComboBoxUI() {
        super();
    }

    /**
     * The cast is checked only against StateAwareComboBox, so installing this UI on any other
     * combo fails here with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public TComponent getTypedComboBox() {
        return (TComponent) comboBox;
    }

    /**
     * Returns the color for the combo's arrow icon.
     * @return the color of the arrow in the combo box.
     */
    @Override
    public Color transform(TComponent cb) {
        return cb.getForeground();
    }

    /**
     * Returns a combo arrow button for the enclosing component, carrying the combo's mouse listener.
     * @return the arrow button.
     */
    @Override
    protected JButton createArrowButton() {
        JButton button;
        button = super.createArrowButton();
        // Buttons that are not MetalComboBoxButton keep their own icon and only get the combo's
        // mouse listener.
        if (!(button instanceof MetalComboBoxButton)) {
            final MouseListener mouseListener = getTypedComboBox().getMouseListener();
            // Removing first means the listener is registered at most once, even if the button
            // already had it.
            button.removeMouseListener(mouseListener);
            button.addMouseListener(mouseListener);
            return button;
        }
        MetalComboBoxButton metalButton = (MetalComboBoxButton) button;
        ColorComboIcon colorComboIcon = new ColorComboIcon(getTypedComboBox(), this);
        metalButton.setIcon(colorComboIcon);
        // Both the button icon and the combo icon are set so the Metal button paints the coloured
        // arrow.
        metalButton.setComboIcon(colorComboIcon);
        final MouseListener mouseListener = getTypedComboBox().getMouseListener();
        button.removeMouseListener(mouseListener);
        button.addMouseListener(mouseListener);
        return button;
    }
}
