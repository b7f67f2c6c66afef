/*
 * Forwards each trigger of this named action to PDFLabStressDialog.clearResults for the owning
 * dialog; the ActionEvent itself is not read.
 */
package pelbetec.privatehk.pdf;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

class ClearAction extends TaggedActionHandler {
    final PDFLabStressDialog owner;

    ClearAction( PDFLabStressDialog owner, String name) { 
        super( name);
        this.owner = owner;
    }

    @Override public void onAction( ActionEvent e) {
        PDFLabStressDialog.clearResults( owner);
    }
}
