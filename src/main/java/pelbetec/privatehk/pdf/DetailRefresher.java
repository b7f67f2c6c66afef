package pelbetec.privatehk.pdf;

class DetailRefresher implements Runnable {
    final ColorScheme owner;
    
    DetailRefresher( ColorScheme owner) { this.owner = owner; }

    @Override public void run() { 
        String text;
        // The snapshot is taken under the lock, so setText below runs without holding it.
        synchronized ( ColorScheme.getDetails( owner) ) {
            text = ColorScheme.getDetails( owner).toString();
        }
        
        ColorScheme.getDetailsArea( owner).setText( text);
    }

}
