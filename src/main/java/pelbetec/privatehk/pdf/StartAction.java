package pelbetec.privatehk.pdf;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler2;

class StartAction extends ActionHandler2 {
    final PDFLabStressDialog owner;

    StartAction( PDFLabStressDialog owner, String name) { 
        super( name); 
        this.owner = owner;
    }

    /**
     * Starts the run on the owner when the action fires.
     */
    @Override public void onAction( ActionEvent e) {
        PDFLabStressDialog.start( owner);
    }
}
