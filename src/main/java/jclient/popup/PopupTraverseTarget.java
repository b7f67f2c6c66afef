package jclient.popup;

import java.awt.Component;

import javax.swing.JComponent;

import feature.selector.SelectorFeature;

import obtator.trader.common.traverse.ComponentVisitor;

/**
 * Walks the items of a ticker popup: an item that belongs to a feature of the feature selector is
 * shown only while the feature is on; the menu is laid out again once the walk is done.
 */
class PopupTraverseTarget implements ComponentVisitor {
    private final TickerMenu m_menu;

    PopupTraverseTarget(TickerMenu menu) {
        m_menu = menu;
    }

    @Override
    public void visit(Component component) {
        if (component instanceof JComponent) {
            Object feature = ((JComponent) component).getClientProperty(SelectorFeature.class);
            if (feature instanceof SelectorFeature) {
                component.setVisible(((SelectorFeature) feature).isEnabled());
            }
        }
    }

    @Override
    public void leave(Component component) {
        if (component == m_menu) {
            m_menu.scheduleLayout();
        }
    }
}
