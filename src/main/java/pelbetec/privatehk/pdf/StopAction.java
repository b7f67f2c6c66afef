package pelbetec.privatehk.pdf;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler2;

class StopAction extends ActionHandler2 {
    final ColorScheme owner;

    StopAction( ColorScheme owner, String name) { 
        super( name);
        this.owner = owner; 
    }

    @Override public void onAction( ActionEvent e) { 
        // Stops the owner, always passing true as the second argument.
        ColorScheme.stop( owner, true); 
    }
}
