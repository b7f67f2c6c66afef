/*
 * Copies the dialog's summary buffer to a string while holding the buffer's lock, then sets the
 * summary area text after the lock is released.
 */
package pelbetec.privatehk.pdf;

class SummaryRefresher implements Runnable { 
    final PDFLabStressDialog owner;
    
    SummaryRefresher( PDFLabStressDialog owner) { this.owner = owner; }

    @Override public void run() {

        String text;
        synchronized ( PDFLabStressDialog.getSummary( owner) ) {
            text = PDFLabStressDialog.getSummary( owner).toString();
        }
        
        PDFLabStressDialog.getSummaryArea( owner).setText( text);
    }
}
