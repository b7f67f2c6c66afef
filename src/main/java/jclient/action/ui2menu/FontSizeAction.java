package jclient.action.ui2menu;

import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

import feature.font.FontType;

import jclient.AppContext;

import jutils.ActionMenuItem;

/**
 * Sets the size of the global font.
 */
class FontSizeAction extends AbstractAction {
    private static final long serialVersionUID = 1L;

    private final int m_size;

    FontSizeAction(int size) {
        super(String.valueOf(size));
        m_size = size;
    }

    static int sizeOf(FontSizeAction action) {
        return action.m_size;
    }

    JMenuItem toCheckBoxItem() {
        return new ActionMenuItem(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Font font = FontType.GLOBAL.font();
        if (font != null) {
            AppContext.getInstance().getFontRegistry().fireFontChanged(FontType.GLOBAL, font.deriveFont((float) m_size));
        }
    }
}
