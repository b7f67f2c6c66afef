/*
 * Probability-lab table bound to one PointsRequest: each row change is forwarded to that request,
 * rows are priced by PdfTableRow, and strategy and combo-leg notifications are ignored.
 */
package pelbetec.privatehk.pdf;

import feature.probabilitylab.ProbLabView;
import feature.probabilitylab.ProbabilityLabTableBase;
import feature.spreadscanner.SpreadStrategy;

import jclient.ClientContext;

import jtable.row.PositionPricer;

class PointsPage extends ProbabilityLabTableBase { 
    final PointsRequest owner;
    
    PointsPage( PointsRequest owner) { this.owner = owner; }

    /**
     * This is the path by which arriving points reach PointsRequest.handlePoints.
     */
    @Override public void onRowChanged( ProbLabView gui) {  
        PointsRequest.forwardPoints( owner, gui);
    }

    @Override protected PositionPricer createRowPricer() { return new PdfTableRow( this, this); }

    @Override public void strategyAdded(SpreadStrategy strategy) { }
    
    @Override public void strategyRemoved(SpreadStrategy strategy) { }

    @Override public void comboLegChanged( ClientContext comboLeg) { } 
}
