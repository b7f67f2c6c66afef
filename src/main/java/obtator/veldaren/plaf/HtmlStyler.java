package obtator.veldaren.plaf;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextPane;
import javax.swing.UIManager;

/**
 * Gives html panes the look of the labels around them: the label font and the link color.
 */
public final class HtmlStyler {
    private HtmlStyler() {
    }

    public static void restyle(JTextPane pane) {
        if (pane == null)
            return;
        pane.putClientProperty(JTextPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        Font font = UIManager.getFont("Label.font");
        if (font != null)
            pane.setFont(font);
        Color link = UIManager.getColor("Component.linkColor");
        veldaren.html.HtmlStyler.applyStyle(pane, veldaren.html.HtmlStyler.createStyle(link != null ? link : Color.BLUE));
    }
}
