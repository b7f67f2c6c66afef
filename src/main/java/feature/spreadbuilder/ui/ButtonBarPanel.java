/*
 * Builds a right-aligned bar holding an open button and a close button. Both listeners receive
 * this panel, and closeWindowOf lets them dispose of the window that contains it.
 */
package feature.spreadbuilder.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import veldaren.sidecar.SidecarButton;
import veldaren.sidecar.SidecarCloseButton;
import veldaren.sidecar.SidecarConstraints;

class ButtonBarPanel extends SidecarConstraints
{
    final SpreadBuilderSidecar owner;
    
    ButtonBarPanel(final SpreadBuilderSidecar owner)
    {
        this.owner = owner;
    }
    
    @Override
    protected void buildContents()
    {
        this.setLayout(new BorderLayout());
        // Insets of 9 left, 6 bottom and 12 right, with no top inset.
        this.setBorder(new EmptyBorder(0, 9, 6, 12));
        this.setOpaque(false);
        // One row of two equal cells with a 10-pixel gap, so both buttons get the same width.
        final JPanel panel = new JPanel(new GridLayout(1, 2, 10, 0));
        panel.setOpaque(false);
        final JButton openButton = new SidecarButton();
        openButton.addActionListener(new OpenSelectionListener(this));
        panel.add(openButton);
        final JButton cancelButton = new SidecarCloseButton();
        cancelButton.addActionListener(new CloseWindowListener(this));
        panel.add(cancelButton);
        this.add(panel, "East");
    }
    
    private void closeWindow()
    {
        // getWindowAncestor gives null when the panel has no window, so this needs the panel to be
        // showing.
        SwingUtilities.getWindowAncestor(this).dispose();
    }
    
    static void closeWindowOf(final ButtonBarPanel buttonBarPanel) {
        buttonBarPanel.closeWindow();
    }
}
