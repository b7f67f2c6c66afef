/*
 * When the window is closing, it first closes the dialog and then cancels the timer obtained from
 * that dialog, in that order, on each closing event.
 */
package pelbetec.privatehk.pdf;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CloseHandler extends WindowAdapter {
    final PDFLabStressDialog dialog;
    
    CloseHandler( PDFLabStressDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void windowClosing( WindowEvent e) {
        PDFLabStressDialog.close( dialog );
        PDFLabStressDialog.getTimer( dialog).cancel();
    }
}
