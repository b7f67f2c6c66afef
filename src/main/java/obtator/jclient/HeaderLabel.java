/*
 * A JLabel that reports itself as a header cell and shows its key model's getText(false) text
 * centered, painted through a HeaderLabelUI in list item header colours.
 */
package obtator.jclient;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.plaf.LabelUI;

import obtator.jtable.basic.HeaderCell;
import obtator.jtable.basic.ui3d.HeaderLabelUI;

/**
 * A header label for a key cell, painted with the list item header colours.
 */
class HeaderLabel extends JLabel implements HeaderCell {
    private final KeyButtonModel cell;

    public KeyButtonModel getCell() {
        return cell; 
    }

    public HeaderLabel(KeyButtonModel cell) {
        super(cell.getText(false));
        this.cell = cell;

        setHorizontalAlignment(CENTER);
    }

    @Override
    public void setUI(LabelUI ui) {
        // The argument is ignored and every UI change installs a fresh HeaderLabelUI, so
        // look-and-feel switches keep the header painting.
        super.setUI(new HeaderLabelUI());

        Color bkg = UIManager.getColor("ListItemHeader.background");
        if (BaseFrame.phaseCounter == 0) {
            if (bkg == null)
                bkg = new Color(0x99, 0xcc, 0xff);
            setBorder(BorderFactory.createLineBorder(bkg.darker(), 1));

            setBackground(bkg);
            setForeground(UIManager.getColor("ListItemHeader.foreground"));
        }
    }

    @Override
    public boolean isHeader() {
        return true; 
    }
}
