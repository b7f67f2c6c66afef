/*
 * Label whose font shrinks by two points when its owner compact panel reports compact mode at the
 * time of the setFont call; for example, 12 points become 10.
 */
package feature.portfoliobuilder.ui;

import java.awt.Font;

import javax.swing.JLabel;

class ScaledLabel extends JLabel
{

    final CompactPanel owner;

    ScaledLabel(CompactPanel compactPanel, String s)
    {
        super(s);
        owner = compactPanel;
    }


    @Override
    public void setFont(Font font)
    {
        super.setFont(CompactPanel.isCompact(owner) ? font.deriveFont((float) font.getSize() - 2F) : font);
    }
}
