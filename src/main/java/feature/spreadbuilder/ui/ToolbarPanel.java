package feature.spreadbuilder.ui;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Horizontal panel whose children are aligned to the bottom of the row.
 */
class ToolbarPanel extends JPanel
{
    public ToolbarPanel(SpreadBuilderSidecar parent)
    {
        super();
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    }


    /**
     * RIGHT_ALIGNMENT is 1.0, which on the Y axis means bottom. A child that is not a JComponent
     * throws ClassCastException.
     */
    @Override
    public Component add(Component comp)
    {
        ((JComponent)comp).setAlignmentY(RIGHT_ALIGNMENT);
        return super.add(comp);
    }
}
