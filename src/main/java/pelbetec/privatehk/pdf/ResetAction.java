/*
 * On each trigger, resets the dialog's state and view if the reset box is checked, then trims the
 * log, details and summary buffers, each under its own lock, and resets the three latency
 * counters.
 */
package pelbetec.privatehk.pdf;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

class ResetAction extends TaggedActionHandler {
    final PDFLabStressDialog owner;

    ResetAction( PDFLabStressDialog owner, String name) {
        super( name);
        this.owner = owner;
    }

    @Override public void onAction( ActionEvent e) {
        // State and view are reset only when the checkbox is selected; the buffer and counter
        // resets below always run.
        if ( PDFLabStressDialog.getResetCheckBox( owner).isSelected() ) {
            PDFLabStressDialog.resetState( owner);
            PDFLabStressDialog.resetView( owner);
        }
        
        // each buffer keeps its last character
        synchronized( PDFLabStressDialog.getLog( owner) ) {
            // Using length() - 1 as the end leaves the final character, so "abc" becomes "c".
            PDFLabStressDialog.getLog( owner).delete( 0, PDFLabStressDialog.getLog( owner).length() - 1);
        }

        synchronized( PDFLabStressDialog.getDetails( owner) ) {
            PDFLabStressDialog.getDetails( owner).delete( 0, PDFLabStressDialog.getDetails( owner).length() - 1);
        }
        
        synchronized( PDFLabStressDialog.getSummary( owner)) {
            PDFLabStressDialog.getSummary( owner).delete( 0, PDFLabStressDialog.getSummary( owner).length() - 1);
        }
        
        // Counts and latency totals return to zero whether or not the checkbox was selected.
        PDFLabStressDialog.getPdfStats( owner).reset();
        PDFLabStressDialog.getStrategyStats( owner).reset();
        PDFLabStressDialog.getPointsStats( owner).reset();
    }
}
