package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;

import feature.probabilitylab.calc.OptionPdf;
import feature.probabilitylab.model.PdfObserver;
import jalrotor.models.Callback;
import optionmodel.SmartExpiry;

/** The probability lab's job: the distribution that an expiry's option prices imply, from the server. */
public class ProbabilityLabJobTest {
    @Test
    public void receivesTheImpliedDistributionOfAnExpiry() throws Exception {
        LoggedInSession.start();
        BlockingQueue<OptionPdf> answers = new LinkedBlockingQueue<OptionPdf>();
        Callback<OptionPdf> callback = new Callback<OptionPdf>() {
            @Override
            public void execute(OptionPdf pdf) {
                answers.add(pdf);
            }
        };
        PdfObserver observer = new PdfObserver(Contract2.forConid(1001), SmartExpiry.parseRegular("20270115"), 1, callback);
        observer.start();
        OptionPdf pdf = LoggedInSession.next(answers);
        observer.destroy();

        assertEquals(0, pdf.getErrorCode());
        double total = 0;
        for (int i = 0; i < pdf.getStrikes().length; i++) {
            assertTrue(i == 0 || pdf.getStrikes()[i] > pdf.getStrikes()[i - 1]);
            total += pdf.getProbabilities()[i];
        }
        assertTrue(pdf.getStrikes().length > 2);
        assertEquals(1.0, total, 0.05);
    }
}
