package pelbetec.privatehk.pdf;

class LogRefresher implements Runnable {
    final ColorScheme owner;
    
    LogRefresher( ColorScheme owner) { this.owner = owner; }

    /**
     * Copies the log under its lock, then sets the text outside the lock.
     */
    @Override public void run() {
        String text;
        synchronized ( ColorScheme.getLog( owner) ) {
            text = ColorScheme.getLog( owner).toString();
        }
        
        ColorScheme.getLogArea( owner).setText( text); 
    }
}
