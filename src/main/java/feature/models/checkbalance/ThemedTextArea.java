/*
 * Text area that also sets its foreground from a UIManager key when given the lineup background;
 * the match is by identity, so only that exact Color instance counts.
 */
package feature.models.checkbalance;

import java.awt.Color;

import javax.swing.JTextArea;
import javax.swing.UIManager;

import feature.lineup.LineupTheme;

/**
 * JTextArea that switches its foreground together with the lineup background.
 */
final class ThemedTextArea extends JTextArea
{
    @Override
    public void setBackground(Color color)
    {
        // While CheckBalance.flag is set, the whole call is ignored, including the super call.
        if (CheckBalance.flag) return;
        if (color == LineupTheme.BACKGROUND) {
            setForeground(UIManager.getColor("NewsHTMLContentPanel.foreground"));
        }
        super.setBackground(color);
    }
}
