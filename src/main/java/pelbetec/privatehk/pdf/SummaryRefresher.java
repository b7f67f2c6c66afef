package pelbetec.privatehk.pdf;

class SummaryRefresher implements Runnable { 
    final ColorScheme owner;
    
    SummaryRefresher( ColorScheme owner) { this.owner = owner; }

    @Override public void run() {

        String text;
        // The snapshot is taken under the lock, so setText below runs without holding it.
        synchronized ( ColorScheme.getSummary( owner) ) {
            text = ColorScheme.getSummary( owner).toString();
        }
        
        ColorScheme.getSummaryArea( owner).setText( text);
    }
}
