/*
 * Copies the dialog's log buffer to a string while holding the buffer's lock, then sets the log
 * area text after the lock is released.
 */
package pelbetec.privatehk.pdf;

class LogRefresher implements Runnable {
    final PDFLabStressDialog owner;
    
    LogRefresher( PDFLabStressDialog owner) { this.owner = owner; }

    @Override public void run() {
        String text;
        synchronized ( PDFLabStressDialog.getLog( owner) ) {
            text = PDFLabStressDialog.getLog( owner).toString();
        }
        
        PDFLabStressDialog.getLogArea( owner).setText( text); 
    }
}
