package scanner.sidecar.vehicle;

import feature.font.FontType;

import javax.swing.JPanel;

import jutils.ErrorLog;

/**
 * A panel of labelled option fields, in the font of its font type.
 */
class FilterFieldsPanel extends JPanel {
    private final FontType m_fontType;

    FilterFieldsPanel(FontType fontType) {
        m_fontType = fontType;
        setOpaque(false);
    }

    FontType getFontType() {
        return m_fontType;
    }

    /** A label's text as the panel shows it: lines of a longer text are kept apart. */
    static String formatLabel(String text) {
        return text.indexOf('\n') < 0 ? text : ErrorLog.toHtml(ErrorLog.replaceNewlines(text, "<br>"));
    }
}
