/*
 * Listener on the runner's PdfSessionState that passes only ProbabilityLabUpdate events to
 * onProbabilityEvent and drops every other ModelEvent.
 */
package pelbetec.privatehk.pdf;

import feature.probabilitylab.model.ProbabilityLabUpdate;
import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

class PdfEventForwarder implements WintabCallback {
    final PdfStressRunner owner;

    PdfEventForwarder(PdfStressRunner owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(ModelEvent event) {
        if (event instanceof ProbabilityLabUpdate) {
            this.owner.onProbabilityEvent((ProbabilityLabUpdate) event);
        }
    }
}
