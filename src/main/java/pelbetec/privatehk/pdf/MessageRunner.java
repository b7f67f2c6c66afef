/*
 * Captures one message at construction and, when run, passes it to
 * PDFLabStressDialog.appendMessage for the owner.
 */
package pelbetec.privatehk.pdf;

class MessageRunner implements Runnable {
    final String message;
    final PDFLabStressDialog owner;
    
    MessageRunner( PDFLabStressDialog owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override public void run() { PDFLabStressDialog.appendMessage( owner, message); }
}
