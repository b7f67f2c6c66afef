/*
 * A scroll pane whose minimum size is fixed at 180 by 20 pixels, whatever the size of the
 * component it wraps.
 */
package portfolio.model;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollPane;

class MinSizeScrollPane extends JScrollPane {

    final PortfolioView owner;

    MinSizeScrollPane(PortfolioView view, Component component) {
        super(component);
        this.owner = view;
    }

    @Override
    public Dimension getMinimumSize() {
        return new Dimension(180, 20);
    }
}
