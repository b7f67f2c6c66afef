/*
 * ResultListener whose callbacks do nothing; it backs ResultListener.NONE, so results and
 * completion sent to it are discarded.
 */
package pelbetec.privatehk.pdf;

import feature.probabilitylab.model.PdfSessionState;
import feature.probabilitylab.model.Strategy;

final class NoOpListener implements ResultListener {

    @Override public void onResult( 
            PdfStressRunner requestor, 
            PdfSessionState strategy, 
            Strategy prob, 
            boolean forBuy) { }

    @Override public void onDone() { }
}
