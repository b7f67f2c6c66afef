/*
 * Callback for stress results: onResult receives each strategy result with the requesting runner
 * and whether it is for buying, and onDone marks completion.
 */
package pelbetec.privatehk.pdf;

import feature.probabilitylab.model.PdfSessionState;
import feature.probabilitylab.model.Strategy;

public interface ResultListener {
    static final ResultListener NONE = new NoOpListener();

    public void onResult( 
            PdfStressRunner requestor, 
            PdfSessionState strategy,
            Strategy prob, 
            boolean forBuy);
    
    public void onDone();
}
