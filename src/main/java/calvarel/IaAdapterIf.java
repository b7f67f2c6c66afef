package calvarel;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.Consumer;
import com.ib.jolt.util.ContractSelectorIf;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.DontObfuscate;
import com.ib.risknav.beta.CalculationMethod;
import com.ib.risknav.odm.briefmargin.BriefMarginCallbackIf;
import com.ib.risknav.pfanalytics.PortfolioAnalyticsRequest;
import com.ib.risknav.pfanalytics.PortfolioAnalyticsResponse;
import com.ib.risknav.var.OnDemandVARCallbackIf;
import com.ib.risknav.var.VarRequestParams;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

import bravania.OdRiskServiceControlIf;

import calvarel.ia.CloseableTransferHandlerHolderIf;
import calvarel.ia.FormatToolsIf;
import calvarel.ia.GuiToolsIf;
import calvarel.ia.LanguageIf;
import calvarel.ia.OptionPortfolioIf;
import calvarel.ia.OrderTicketFactoryIf;
import calvarel.ia.PortfolioAnalysisIf;
import calvarel.ia.PortfolioIf;
import calvarel.ia.VirtualPortfolioIf;

import jalvatra.api.AccountITF;
import jalvatra.api.JalvaTraITF;
import jalvatra.api.RiskPortfolioDescriptors.ExposureFeeMap;

import zentalix.EnlargedCLSPscanTransporterITF;

/**
 * Interface from risk navigator to Investment Analytics
 */
@DontObfuscate
public interface IaAdapterIf
{
	/**
	 * Interface fields are implicitly public static final, so these are shared constants, not
	 * per-implementation state.
	 */
	static final int OK = 0;
	static final int NOK = 1;

	/**
	 * Values run 0 to 4 with no gaps; a new constant would take 5.
	 */
	static final int PARSE_TPS_EXT_PVU = 0;
	static final int PARSE_TPS_EXT_PVD = 1;
	static final int PARSE_TPS_EXT_PT = 2;
	static final int PARSE_TPS_EXT_PE = 3;
	static final int PARSE_TPS_EXT_PC = 4;

	/** Gets the IaTraderIf instance */
	IaTraderIf getIaTrader();

	/** Gets the risk feed */
	JalvaTraITF getJalvaTra();

	/** Gets the basic Investment Analytics UI utilities. */
	GuiToolsIf getGuiTools();

	/** Gets formatting and parsing tools for numbers used in analysis displays */
	FormatToolsIf getFormatTools();

	/** Gets an object to manage access to language-related information */
	LanguageIf getLanguage();

	/** Creates a transporter for enlarged CLS Pscan input */
	public EnlargedCLSPscanTransporterITF createEnlargedCLSPscanTransporter();

	/** Gets a transfer handler holder for importing clipboard content into the given portfolio */
	CloseableTransferHandlerHolderIf getECImporter(PortfolioIf portfolio, ActionListener importCompletionListener);

	/** tells if the clipboard is non empty */
	boolean isClipBoardNonEmpty();

	/** Imports the clipboard content */
	boolean importClipBoardContent(JComponent invoker);

	/** @return a properly configured file chooser for portfolio files */
	JFileChooser getPortfolioFileChooser(PortfolioAnalysisIf requester);
	
	/** Gets the base name of the given portfolio file name according to the file filter
	 * @param pfFileName the file name
	 */
	String getBaseNameOnFileFilter(String pfFileName);

	File makeCompliantPortfolioFile(final File aSuggestedFile);
	
	/**
	 * final on an interface parameter binds neither callers nor implementations.
	 */
	public boolean isReservedVirtualPortfolioName(final String aVpfName);

	void writePortfolioXML(String name, PortfolioIf portfolio) throws IOException;

	/** Saves a virtual portfolio */
	void saveVirtualPortfolio(VirtualPortfolioIf portfolio) throws IOException;
	
	/** Deletes a virtual portfolio */
	public void deleteVirtualPortfolio(final String vpfName);

	/**
	 * Three booleans in a row: filterExpired, portfolio, positions. A swapped argument still
	 * compiles, so callers must keep this order.
	 */
	void exportRealPortfolio(String id, boolean filterExpired, boolean portfolio, boolean positions)
		throws IOException;



	/**
	 * Access to account and report settings held by JConQueryTool.
	 */
	JConQueryToolAdapterIf getJConQueryToolAdapter();

	void closePortfolio(PortfolioAnalysisIf portfolio);

	/** Logs a message */
	void logMessage(Object msgObj);

	/** Reports an error message */
	void errMessage(Object msgObj);

	/** Formats the given number */
	String sFormat(double d);

	boolean sIsValidNonNegativeValue(double d);

	/** Returns the URL of the RiskNav statics */
	String getRiskNavStaticsURL();

	/** Gets the properties Objects containing the URL to risk service */
	java.util.Properties getRiskSrvURL();

	/** Gets the properties Objects containing the URL to portfolio scan service */
	java.util.Properties getPscanSrvURL();

	/** Gets the properties Objects containing the URL to margin service */
	java.util.Properties getMarginSrvURL();

	/**
	 * Returns the directory as a String, not a File.
	 */
	public String getEnvironmentDirectory();
	
	public int downloadFileIfNewer(String sUrlBase, String fileName);

	void mergeQuickAndRealToWhatIf(final java.awt.Window source);

	void clearQuickPortfolio();

	public JPanel createMultipleAcctSelectionPanel();

	void reportFeature(String sOperation, String sMethod);

	String formatBondSizeWithFaceValue(double contractSize, double faceValue, boolean addLabelIfNot100);

	void showContractDescription(ContractID contractId);

	void showContractDetails(ContractID contractId);

	/**
	 * Varargs: a call with no IDs passes an empty array, not null.
	 */
	void copySelectedContracts(ContractID... contractIDs);

	void dumpUnresolvedPositions(String auditfilelabel, Set<ContractID> contractsToCksum);

	ContractSelectorIf createContractSelector(Component customEditor);

	ContractSelectorIf createReferenceContractSelector(Component customEditor);

	public OptionPortfolioIf getOptionPortfolio();

	OrderTicketFactoryIf getOrderTicketFactory();

	Properties getSSOActionAuthentication(String sAction);

	void openSSOAuthenticatedWebPage(String sAction, String subUrl);

	void openUrlInBrowser(String url);

	Window getTopmostWindow();

	void playAlarmSound();

	void showRiskNavAlarmDescription();
	
	public boolean confirmRiskNavAlarmAbandon();
	
	public boolean confirmRiskNavDeleteOptionPortfolioQuery();
	public boolean confirmRiskNavDeleteOrderOfAlarm();
	public boolean confirmOptionPfWithExistingOrderOfAlarm();
	public boolean confirmOrderWithExistingOptionPfOfAlarm();

	/**
	 * Adding and removing are asked separately, so both may return false; neither answer implies
	 * the other.
	 */
	public boolean shouldAddBetaMeasures();
	public boolean shouldRemoveBetaMeasures();

	String showOnDemandMargin(PortfolioIf portfolio);

	OdRiskServiceControlIf getOnDemandBriefMargin(PortfolioIf portfolio, BriefMarginCallbackIf outputCallback);

	/**
	 * getOnDemandMarginSensitivity takes the same inputs plus a completion handler and returns an
	 * OdRiskServiceControlIf instead of a String.
	 */
	@Deprecated
	String showOnDemandMarginSensitivity(final PortfolioIf portfolio, 
											final Double mktShock,
											final Map<ContractID, Double> mktShockOverrides,
											final Map<String, Set<ContractID>> reportNameToMktShockGroupMap);

	/**
	 * mktShock is a boxed Double, so null can be passed. Overrides map ContractID to Double, and
	 * groups map a report name to a set of contracts.
	 */
	OdRiskServiceControlIf getOnDemandMarginSensitivity(final PortfolioIf portfolio,
														final Double mktShock,
														final Map<ContractID, Double> mktShockOverrides,
														final Map<String, Set<ContractID>> reportNameToMktShockGroupMap,
														final Consumer<String> reportCompletionHandler);

	/**
	 * The response goes to responseHandler; the returned control object is separate from it.
	 */
	OdRiskServiceControlIf getPortfolioAnalytics(final PortfolioAnalyticsRequest request, final Consumer<PortfolioAnalyticsResponse> responseHandler);

	String showOnDemandStkLendingYield(PortfolioIf portfolio);

	/**
	 * Same shape as the brief margin call: inputs, a callback, and an OdRiskServiceControlIf back.
	 */
	OdRiskServiceControlIf getOnDemandVARReport(PortfolioIf portfolio, VarRequestParams reqParams, OnDemandVARCallbackIf callback);

	/** @return the exposure fee result */
	@Deprecated
	Double getOnDemandExposureFee(final PortfolioIf portfolio);

	/** @return the exposure fee map */
	Map<String, Double> getOnDemandExposureFeeMap(PortfolioIf portfolio);

	boolean showPromptRemoveColumn(final String columnName);

	void setBetaCalculationMethod(CalculationMethod newValue);

	/**
	 * Returns nothing; any beta result for the two contracts can only reach the caller through the
	 * callback.
	 */
	void getOnDemandBeta(ContractID etf, ContractID local, BetaResultIf callback);

	void importManualBetaFromCsv(JComponent parent, BetaImporterIf callback);

	/**
	 * Betas are keyed by ContractID, with the benchmark passed separately. Import hands its data
	 * to a callback instead.
	 */
	void exportManualBetaToCsv(JComponent parent, Map<ContractID, Double> betas, ContractID benchmark);

	/** Subscribes to charged exposure fee updates */
	Destroyable subscribeChargedExposureFee(Consumer<Map<AccountITF, ExposureFeeMap>> exposureFeeConsumer);

	/** The kinds of scenario a value-at-risk report can be run with. */
	@DontObfuscate
	enum VarScenarioType
	{
		Historical
	}

	/** Receives the beta of one contract against another, or the reason there is none. */
	@DontObfuscate
	interface BetaResultIf
	{
		void onBetaArrived(ContractID first, ContractID second, Double beta, Expiry asOf, String error);
	}

	/** Receives the manual betas read from a file. */
	@DontObfuscate
	interface BetaImporterIf
	{
	}
}
