package calvarel;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.DontObfuscate;
import com.ib.risknav.beta.CalculationMethod;

import java.util.List;

import javax.swing.JMenu;
import javax.swing.JPanel;

import calvarel.ia.PortfolioAnalysisIf;
import calvarel.risknav.AlarmCallbackException;
import calvarel.risknav.AlarmCallbackIf;
import calvarel.risknav.FrameDefinition;
import calvarel.risknav.OptionPortfolioAlarmKeyIf;
import calvarel.risknav.PortfolioAnalysisFrameIf;

import jalvatra.api.RiskPositionObserverITF;

/**
 * Adapter interface for the risk navigator.
 */
@DontObfuscate
public interface RiskNavAdapterIf
{
	/** Name of sub-folder in which to store IBIS portfolios */
	public static final String IBIS_PFS_DIR = "rnpfs";
	
	/** Minimum version of PIVOT server side software with which RiskNav is compatible. */
	public static final String MIN_COMPATIBLE_PIVOT_VERSION = "1.4.9";

	/** Minimum compatible RiskNav version. */
	public static final String MIN_COMPATIBLE_RISKNAV_VERSION = "1.15.0";

	/** Minimum compatible RiskNav other version. */
	public static final String MIN_COMPATIBLE_RISKNAVOTHER_VERSION = "1.2";
	
	/** This key is used to specify whether the beta measure should be enabled in the extra measures**/
	public static final String BETA_FEATURE_KEY = "beta";
	
	/** This key is used to specify whether the volatility prod measure should be enabled in the extra measures**/
	public static final String VOLPROD_FEATURE_KEY = "volprod";

	/** This key is used to specify whether the user should be offered custom beta model calculations**/
	public static final String CUSTOM_BETA_FEATURE_KEY = "custombeta";

	/** Creates a portfolio analysis frame */
	PortfolioAnalysisFrameIf createPortfolioAnalysisFrame(
			final PortfolioAnalysisIf portfolio,
			final Object identificationKey,
			final List<JMenu> toolsMenus);

	/** Creates a TPS content pane for the two portfolios */
	JPanel createTpsContentPane(final PortfolioAnalysisIf mainPortfolio, final PortfolioAnalysisIf benchmarkPortfolio);

	/** Gets the risk position observer */
	public RiskPositionObserverITF getRiskPositionObserver();
	
	public void onVisibilityChanged(boolean visibility);

	FrameDefinition getIndustryEditor();

	FrameDefinition getCustomBetaEditor();
	
	FrameDefinition getBetaScenarioEditor();

	/**
	 * reason is a nested type of IaTraderIf; the two trailing strings carry no type of their own.
	 */
	void reportHedgeOrderCreationError(ContractID contract, IaTraderIf.HedgeOrderErrorCode reason, String arg2, String args);

	boolean isReadyForContractRiskChangedEvents();

	/**
	 * Throws a checked AlarmCallbackException, so callers must catch or declare it.
	 */
	AlarmCallbackIf retrieveSubmitterAlarmCallback(OptionPortfolioAlarmKeyIf key) throws AlarmCallbackException;

	/**
	 * The FEATURE_KEY constants above are keys of this kind, such as BETA_FEATURE_KEY.
	 */
	boolean isFeatureSupported(final String featureKey);

	/**
	 * Returns a String path; IBIS_PFS_DIR above names the sub-folder for IBIS portfolios.
	 */
	String getAppliedIbisPfDir();

	void scrapeGlobalSettings();

	/**
	 * comments is a List, so order and duplicates are kept.
	 */
	void onCalculationMethodMsgArrived(CalculationMethod method, List<String> comments);

}
