/*
 * Forwards each trigger to PDFLabStressDialog.stop for the owning dialog, always passing true as
 * the flag; the event is not read.
 */
package pelbetec.privatehk.pdf;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

class StopAction extends TaggedActionHandler {
    final PDFLabStressDialog owner;

    StopAction( PDFLabStressDialog owner, String name) { 
        super( name);
        this.owner = owner; 
    }

    @Override public void onAction( ActionEvent e) { 
        PDFLabStressDialog.stop( owner, true); 
    }
}
