package veldaren;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

/**
 * A row of dialog buttons of one size, at the right.
 */
public class ButtonPanel extends JPanel
{
    public ButtonPanel()
    {
        super(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        setOpaque(false);
    }

    /**
     * Gives the buttons of the row their common size; called once they are all in it.
     */
    public void layoutButtons()
    {
        ButtonSizeGroup group = new ButtonSizeGroup();
        for (Component c : getComponents()) {
            if (c instanceof AbstractButton)
                group.add((AbstractButton) c);
        }
        group.apply();
        revalidate();
    }
}
