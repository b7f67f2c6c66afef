package pelbetec.privatehk.pdf;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CloseHandler extends WindowAdapter {
    final ColorScheme dialog;
    
    CloseHandler( ColorScheme dialog) {
        this.dialog = dialog;
    }

    /**
     * Closing the window closes the dialog first, then cancels its timer.
     */
    @Override public void windowClosing( WindowEvent e) {
        ColorScheme.close( dialog );
        ColorScheme.getTimer( dialog).cancel();
    }
}
