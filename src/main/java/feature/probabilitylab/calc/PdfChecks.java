package feature.probabilitylab.calc;

import feature.probabilitylab.model.MarketPdf;

/**
 * Tests of the densities that a lab holds.
 */
public final class PdfChecks {

    private PdfChecks() {
    }

    /** True while no density arrived, or the one that did holds no strikes. */
    public static boolean isUnset(MarketPdf pdf) {
        return pdf == null || pdf.getPdf() == null || pdf.getPdf().getStrikes().length == 0;
    }
}
