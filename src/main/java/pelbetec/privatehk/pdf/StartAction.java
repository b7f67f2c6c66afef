/*
 * Forwards each trigger of this named action to PDFLabStressDialog.start for the owning dialog;
 * the ActionEvent is not read.
 */
package pelbetec.privatehk.pdf;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

class StartAction extends TaggedActionHandler {
    final PDFLabStressDialog owner;

    StartAction( PDFLabStressDialog owner, String name) { 
        super( name); 
        this.owner = owner;
    }

    @Override public void onAction( ActionEvent e) {
        PDFLabStressDialog.start( owner);
    }
}
