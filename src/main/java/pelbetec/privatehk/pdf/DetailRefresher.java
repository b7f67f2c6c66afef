/*
 * Copies the dialog's details buffer to a string while holding the buffer's lock, then sets the
 * details area text after the lock is released.
 */
package pelbetec.privatehk.pdf;

class DetailRefresher implements Runnable {
    final PDFLabStressDialog owner;
    
    DetailRefresher( PDFLabStressDialog owner) { this.owner = owner; }

    @Override public void run() { 
        String text;
        synchronized ( PDFLabStressDialog.getDetails( owner) ) {
            text = PDFLabStressDialog.getDetails( owner).toString();
        }
        
        PDFLabStressDialog.getDetailsArea( owner).setText( text);
    }

}
