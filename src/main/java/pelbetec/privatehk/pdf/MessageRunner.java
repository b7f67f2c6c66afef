package pelbetec.privatehk.pdf;

class MessageRunner implements Runnable {
    final String message;
    final ColorScheme owner;
    
    MessageRunner( ColorScheme owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    /**
     * Appends the message that was captured at construction when this runs.
     */
    @Override public void run() { ColorScheme.appendMessage( owner, message); }
}
