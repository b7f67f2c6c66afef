package veldaren.html;

import java.awt.Color;

import javax.swing.JEditorPane;
import javax.swing.text.html.HTMLDocument;

import jutils.StyleKeys;

/**
 * The style rules of html panes.
 */
public final class HtmlStyles
{
    private HtmlStyles()
    {
    }

    /**
     * The rule that gives links the color.
     */
    public static String linkRule(Color color)
    {
        Color c = color != null ? color : Color.BLUE;
        return String.format("a { color: #%02x%02x%02x; }", c.getRed(), c.getGreen(), c.getBlue());
    }

    /**
     * The rule of the style of the key; an unknown key has no rule.
     */
    public static String styleFor(String key)
    {
        return StyleKeys.LINK.equals(key) ? linkRule(javax.swing.UIManager.getColor("HtmlLink.foreground")) : "";
    }

    /**
     * Adds the rule to the style sheet of the pane's html document.
     */
    public static void apply(JEditorPane pane, String rule)
    {
        if (pane.getDocument() instanceof HTMLDocument && rule != null && !rule.isEmpty())
            ((HTMLDocument) pane.getDocument()).getStyleSheet().addRule(rule);
    }
}
