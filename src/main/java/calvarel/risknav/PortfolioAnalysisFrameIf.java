package calvarel.risknav;

import com.ib.jolt.util.DontObfuscate;

/**
 * The risk navigator frame of one portfolio analysis.
 */
@DontObfuscate
public interface PortfolioAnalysisFrameIf extends TitleMarkerIf {

	/** Asks for a new name and saves the portfolio under it. */
	void doSaveAsPortfolio();
}
