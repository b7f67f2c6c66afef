/*
 * Requests probability points by adding one view row per non-null strategy in the settings to a
 * fresh PointsPage, and removes each row as its data arrives. When the last row is gone, or when
 * no row could be added, it disposes the page and reports the outcome to the stress runner through
 * requestNiaPoints. requestPoints must run first, since it sets the listener, settings and page
 * that handlePoints, finish and dispose rely on.
 */
package pelbetec.privatehk.pdf;

import feature.probabilitylab.ProbLabView;
import feature.probabilitylab.ProbabilityLabTableBase;
import feature.probabilitylab.model.StrategyLegResult;
import feature.probabilitylab.model.PdfSessionState;
import feature.probabilitylab.model.ProbabilityLabData;

import jclient.ClientContext;
import jclient.MarketDataContract;

import jutils.ErrorLog;

public class PointsRequest {
    private PdfStressRunner listener; 
    private ProbabilityLabTableBase page; 
    private PdfSessionState strategies;
    private ProbabilityLabData settings;
    
    public void requestPoints( 
            PdfStressRunner listener, 
            PdfSessionState strategies,
            ProbabilityLabData settings) {
        this.listener = listener;
        this.strategies = strategies;
        this.settings = settings;
        
        page = new PointsPage( this);

        page.getRows().clear();

        // The stage message counts all strategies in the settings, including null ones that get no
        // row.
        this.listener.setStage( PDFLabStressDialog.Stat.POINTS,
                "Requesting points for [" + settings.getStrategies().length + "] "
                        + "strategies (gen tick 496)");
        
        int count = 0;
        for (StrategyLegResult svc : settings.getStrategies()) {
            // A strategy whose contract is null gets no row and is not counted.
            boolean isNull = MarketDataContract.isNull( svc.getContract() ); 
            
            if (!isNull) {
                page.addRow( ProbLabView.createFromDetails( page, svc)); 
                ++count;
            } 
            
            // Runs after each strategy, setting the session state on every ProbLabView row present
            // so far, so earlier rows receive it again on later passes.
            for (ClientContext desktop : page.getRows()) {
                if (desktop instanceof ProbLabView) {
                    ( (ProbLabView) desktop).setSource( this.strategies); 
                    ( (ProbLabView) desktop).getDisplayMode();             
                }
            }
        }         
        
        // With no rows added, no row change will ever arrive to complete the request, so it is
        // disposed and reported as failed here.
        if (count == 0) {
            dispose();
            finish( "Did not receive any non-null stategies", false);
        }
    }
    
    public void dispose() {
        // Reached when dispose runs before requestPoints; it only traces and returns.
        if (page == null) {
            ErrorLog.trace( "page is null - points were not requested"); return;
        }
        
        // Requests stop before the rows are destroyed, then the page is cleaned up and destroyed
        // itself.
        page.stopRequests();
        
        for (ClientContext desktop : page.getRows()) {
            desktop.destroy();
        }
        
        page.cleanup();
        page.destroy();
    }
    
    private void finish(String message, boolean success) {
        // Without a listener the outcome cannot be reported, so only a warning is logged.
        if (listener == null) {
            ErrorLog.warn( "can't propagate done request");
            return;
        }
        
        listener.requestNiaPoints( settings, message, success);
    }

    private void handlePoints( ProbLabView gui) { 
        // Changes arriving after every row has been removed are ignored.
        if (page.getRows().size() == 0 ) { return; }
        listener.setStage( PDFLabStressDialog.Stat.POINTS, "Some data points received");

        // The row is destroyed and pointed at the page's session state before it is removed from
        // the page.
        gui.destroy();
        gui.setSource( page.getSessionState() );
        page.removeRow(gui);
        
        // Only removal of the last row completes the request; e.g. with three rows, the third
        // arrival disposes the page and reports success.
        if (page.getRows().size() != 0 ) { return; }
        
        dispose();
        
        finish( "Successfully processed data points", true);
    }
    
    static void forwardPoints( PointsRequest notice, ProbLabView gui) {
        notice.handlePoints( gui); 
    }
}
