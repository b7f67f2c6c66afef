/*
 * Builds a lookup table from each ProbabilityLabEvent$Type ordinal to a fixed case number for
 * PdfStressRunner.onProbabilityEvent. Any type not assigned here keeps 0, which that switch sends
 * to its default and ignores.
 */
package pelbetec.privatehk.pdf;

import feature.probabilitylab.model.ProbabilityLabEvent$Type;

// Maps event types to the case numbers used in PdfStressRunner's switch
class EventTypeOrdinals {
    static final int[] eventTypeOrdinals;


    static {
        // Sized from values() so every ordinal present at run time is a valid index.
        eventTypeOrdinals = new int[ProbabilityLabEvent$Type.values().length];
        // Each entry has its own try, so a constant missing at run time (NoSuchFieldError) leaves
        // just that slot at 0 and the rest still fill.
        try {
            eventTypeOrdinals[ProbabilityLabEvent$Type.EXPIRIES_ARRIVED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventTypeOrdinals[ProbabilityLabEvent$Type.MARKET_PDF_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventTypeOrdinals[ProbabilityLabEvent$Type.MARKET_PDF_ARRIVED.ordinal()] = 3;
        } catch (NoSuchFieldError error) {
        }
        try {
            eventTypeOrdinals[ProbabilityLabEvent$Type.CLEAN_USER_PDF_CREATED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            eventTypeOrdinals[ProbabilityLabEvent$Type.STRATEGY_DATA_ARRIVED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
