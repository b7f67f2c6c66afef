/*
 * Action handler that, on each trigger, asks PDFLabStressDialog to export results for the owning
 * dialog; the event's contents are not used.
 */
package pelbetec.privatehk.pdf;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

class ExportResultsAction extends TaggedActionHandler { 
    final PDFLabStressDialog owner;

    ExportResultsAction( PDFLabStressDialog owner, String name) {
        super( name);
        this.owner = owner;
    }

    @Override public void onAction( ActionEvent e) {
        PDFLabStressDialog.exportResults( owner);
    }
}
