package pelbetec.privatehk.pdf;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler2;

class StopAction extends ActionHandler2 {
    final PDFLabStressDialog owner;

    StopAction( PDFLabStressDialog owner, String name) { 
        super( name);
        this.owner = owner; 
    }

    @Override public void onAction( ActionEvent e) { 
        // Stops the owner, always passing true as the second argument.
        PDFLabStressDialog.stop( owner, true); 
    }
}
