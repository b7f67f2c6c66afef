package scanner.filter.ui;

import java.awt.Color;

import javax.swing.JLabel;

import feature.font.FontAware;
import feature.font.FontType;

/**
 * A small colored mark beside a field that tells which kind of value the field takes.
 */
public class FilterIndicator extends JLabel implements FontAware {
    public FilterIndicator(String text, Color color) {
        super(text);
        if (color != null) {
            setForeground(color);
        }
    }

    @Override
    public void applyFont(FontType fontType) {
        setFont(fontType.font());
    }
}
