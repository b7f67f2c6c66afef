package var;

import zentalix.EnlargedCLSPscanTransporterITF;

/**
 * Base of the listeners that receive the theoretical price sets of a price scan.
 */
public abstract class TheoreticalPriceListener implements EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF {
}
