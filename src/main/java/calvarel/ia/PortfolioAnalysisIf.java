package calvarel.ia;

import com.ib.jolt.util.DontObfuscate;

/**
 * The risk analysis of one portfolio.
 */
@DontObfuscate
public interface PortfolioAnalysisIf {

    PortfolioIf getPortfolio();

    void setConfidenceIndex(int index);

    boolean hasPreviouslyClosedPositions();

    void setModelCalculationActivated(boolean calculationActivated);

    void shutdown();
}
