package pelbetec.privatehk.pdf;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler2;

class ResetAction extends ActionHandler2 {
    final ColorScheme owner;

    ResetAction( ColorScheme owner, String name) {
        super( name);
        this.owner = owner;
    }

    /**
     * State and view are reset only when the box is checked; buffers and stats are always cleared.
     */
    @Override public void onAction( ActionEvent e) {
        if ( ColorScheme.getResetCheckBox( owner).isSelected() ) {
            ColorScheme.resetState( owner);
            ColorScheme.resetView( owner);
        }
        
        // each buffer keeps its last character
        synchronized( ColorScheme.getLog( owner) ) {
            // Each buffer is locked the same way its refresher locks it before reading.
            ColorScheme.getLog( owner).delete( 0, ColorScheme.getLog( owner).length() - 1);
        }

        synchronized( ColorScheme.getDetails( owner) ) {
            ColorScheme.getDetails( owner).delete( 0, ColorScheme.getDetails( owner).length() - 1);
        }
        
        synchronized( ColorScheme.getSummary( owner)) {
            ColorScheme.getSummary( owner).delete( 0, ColorScheme.getSummary( owner).length() - 1);
        }
        
        ColorScheme.getPdfStats( owner).reset();
        ColorScheme.getStrategyStats( owner).reset();
        ColorScheme.getPointsStats( owner).reset();
    }
}
