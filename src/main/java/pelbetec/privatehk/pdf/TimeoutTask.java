/*
 * Timer task that, each time it fires, hands its runner to PdfStressRunner.onAdjustedPdf.
 */
package pelbetec.privatehk.pdf;

import java.util.TimerTask;

class TimeoutTask extends TimerTask {
    final PdfStressRunner owner;
    
    TimeoutTask( PdfStressRunner owner) { this.owner = owner; }
    @Override public void run() { PdfStressRunner.onAdjustedPdf( owner); }
}
