package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import feature.probabilitylab.calc.Distribution;
import feature.probabilitylab.calc.OptionPdf;
import feature.probabilitylab.model.StrategyLegResult;
import feature.probabilitylab.model.Leg;
import feature.probabilitylab.model.LegCount;
import feature.probabilitylab.model.PdfMessage;
import feature.probabilitylab.model.PdfObserver;
import feature.probabilitylab.model.PdfStrategyRequest;
import jalrotor.models.Callback;
import optionmodel.SmartExpiry;
import veldaren.contract.ContractEditor;

/**
 * The probability lab's jobs: the distribution that an expiry's option prices imply, from the
 * server, and the strategy that the server finds for a distribution that the user moved.
 */
public class ProbabilityLabJobTest {
    @Test
    public void receivesTheImpliedDistributionOfAnExpiry() throws Exception {
        OptionPdf pdf = impliedDistribution();

        assertEquals(0, pdf.getErrorCode());
        double total = 0;
        for (int i = 0; i < pdf.getStrikes().length; i++) {
            assertTrue(i == 0 || pdf.getStrikes()[i] > pdf.getStrikes()[i - 1]);
            total += pdf.getProbabilities()[i];
        }
        assertTrue(pdf.getStrikes().length > 2);
        assertEquals(1.0, total, 0.05);
    }

    @Test
    public void findsTheStrategyOfAMovedDistribution() throws Exception {
        OptionPdf pdf = impliedDistribution();
        // the user expects the price one strike higher than the market does
        double[] market = pdf.getProbabilities();
        double[] moved = new double[market.length];
        System.arraycopy(market, 0, moved, 1, market.length - 1);
        Leg leg = new Leg(MarketDataContract.forConid(1001), SmartExpiry.parseRegular("20270115"), pdf, PdfMessage.create(null, 0),
                new Distribution(0, 100, pdf.getStrikes(), moved, moved));
        BlockingQueue<StrategyLegResult[]> answers = new LinkedBlockingQueue<StrategyLegResult[]>();
        PdfStrategyRequest request = new PdfStrategyRequest(LegCount.TWO, false, true, null, leg, new Callback<StrategyLegResult[]>() {
            @Override
            public void execute(StrategyLegResult[] results) {
                answers.add(results);
            }
        }, null);
        StrategyLegResult[] legs = LoggedInSession.next(answers);
        request.destroy();

        assertTrue(legs.length >= 1 && legs.length <= 2);
        for (StrategyLegResult result : legs) {
            assertEquals("AAPL", result.getContract().getSymbol());
            assertTrue(result.getRatio() != 0);
        }
    }

    /** The lab's contract editor (TabPanel) keeps each symbol entered with Enter, a repeated one too. */
    @Test
    public void theContractEditorKeepsTheEnteredSymbol() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ContractEditor editor = new ContractEditor();
            JTextField field = (JTextField) editor.getEditor().getEditorComponent();
            for (String symbol : new String[] {"SPY", "XOM", "XOM"}) {
                field.setText(symbol);
                field.postActionEvent();
                assertEquals(symbol, editor.getSelectedItem());
            }
        });
    }

    private static OptionPdf impliedDistribution() throws Exception {
        LoggedInSession.start();
        BlockingQueue<OptionPdf> answers = new LinkedBlockingQueue<OptionPdf>();
        Callback<OptionPdf> callback = new Callback<OptionPdf>() {
            @Override
            public void execute(OptionPdf pdf) {
                answers.add(pdf);
            }
        };
        PdfObserver observer = new PdfObserver(MarketDataContract.forConid(1001), SmartExpiry.parseRegular("20270115"), 1, callback);
        observer.start();
        OptionPdf pdf = LoggedInSession.next(answers);
        observer.destroy();
        return pdf;
    }
}
