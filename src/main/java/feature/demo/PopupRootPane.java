package feature.demo;

import java.awt.Graphics;

import javax.swing.JRootPane;

/**
 * Root pane of the popup that paints the popup's image behind the transparent content.
 */
class PopupRootPane extends JRootPane {

    private final DemoPopupDialog dialog;

    PopupRootPane(DemoPopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.drawImage(DemoPopupDialog.popupOf(dialog).getImage(), 0, 0, this);
    }
}
