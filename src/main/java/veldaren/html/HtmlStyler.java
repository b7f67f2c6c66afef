package veldaren.html;

import java.awt.Color;

import javax.swing.JEditorPane;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

/**
 * Gives html panes the style of their links.
 */
public final class HtmlStyler
{
    private HtmlStyler()
    {
    }

    /**
     * A style sheet that gives links the color.
     */
    public static StyleSheet createStyle(Color linkColor)
    {
        StyleSheet sheet = new StyleSheet();
        sheet.addRule(HtmlStyles.linkRule(linkColor));
        return sheet;
    }

    public static void applyStyle(JEditorPane pane, StyleSheet style)
    {
        if (pane.getDocument() instanceof HTMLDocument)
            ((HTMLDocument) pane.getDocument()).getStyleSheet().addStyleSheet(style);
    }
}
