package feature.configure.order;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import jfix.TwsEnum;

/**
 * Shows the solicitation choices by their display names; an empty choice shows the placeholder
 * text, or nothing when there is none.
 */
class SolicitedRenderer extends DefaultListCellRenderer {
    private static final long serialVersionUID = 1L;

    private final String m_emptyText;

    SolicitedRenderer(String emptyText) {
        m_emptyText = emptyText;
    }

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        Object text = value instanceof TwsEnum ? ((TwsEnum) value).getDisplayName() : value == null ? m_emptyText : value;
        return super.getListCellRendererComponent(list, text == null ? "" : text, index, isSelected, cellHasFocus);
    }
}
