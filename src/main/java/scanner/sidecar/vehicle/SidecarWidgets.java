package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JSeparator;

/**
 * Builds the rows of the sidecar panels: buttons, links, separators and spacers.
 */
public final class SidecarWidgets {
    private SidecarWidgets() {
    }

    /**
     * A label that acts as a button: a click runs the listener; a null listener makes plain text.
     */
    public static HighlightLabel createButton(Font font, String text, final ActionListener listener) {
        final HighlightLabel label = new HighlightLabel(text);
        label.setFont(font);
        if (listener != null) {
            label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            label.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    listener.actionPerformed(new ActionEvent(label, ActionEvent.ACTION_PERFORMED, label.getText()));
                }
            });
        }
        return label;
    }

    /**
     * A link: text in the link color that runs the action when clicked.
     */
    public static JComponent createLink(String text, Font font, ActionListener action) {
        HighlightLabel link = createButton(font, text, action);
        link.setForeground(ThemeColors.get(".Link.foreground"));
        return link;
    }

    public static JComponent createSeparator() {
        JSeparator separator = new JSeparator();
        separator.setMaximumSize(new Dimension(Integer.MAX_VALUE, 2));
        return separator;
    }

    public static Component createSpacer(int size) {
        return Box.createVerticalStrut(size);
    }
}
