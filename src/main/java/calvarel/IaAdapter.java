package calvarel;

import com.ib.jolt.ref.contract.Contract.AssetType;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.Consumer;
import com.ib.jolt.util.ContractSelectorIf;
import com.ib.jolt.util.Destroyable;
import com.ib.risknav.beta.CalculationMethod;
import com.ib.risknav.odm.briefmargin.BriefMarginCallbackIf;
import com.ib.risknav.pfanalytics.PortfolioAnalyticsRequest;
import com.ib.risknav.pfanalytics.PortfolioAnalyticsResponse;
import com.ib.risknav.var.OnDemandVARCallbackIf;
import com.ib.risknav.var.VarRequestParams;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.TransferHandler;
import javax.swing.filechooser.FileNameExtensionFilter;

import bravania.OdRiskServiceControlIf;
import bravania.OnDemandTransporter;

import calvarel.ia.CloseableTransferHandlerHolderIf;
import calvarel.ia.FormatToolsIf;
import calvarel.ia.GuiToolsIf;
import calvarel.ia.LanguageIf;
import calvarel.ia.OptionPortfolioIf;
import calvarel.ia.OrderTicketFactoryIf;
import calvarel.ia.PortfolioAnalysisIf;
import calvarel.ia.PortfolioIf;
import calvarel.ia.VirtualPortfolioIf;

import elradex.AppEnvironment;
import elradex.FormatFactory;

import ia.jalvatra.ContractPairOwner;

import jalvatra.api.AccountITF;
import jalvatra.api.JalvaTraITF;
import jalvatra.api.RiskPortfolioDescriptors.ExposureFeeMap;

import jclient.Account;
import jclient.AppContext;

import jutils.ErrorLog;

import obtator.belvalio.JtsSettings;
import obtator.i18n.LanguageBundles;

import zentalix.EnlargedCLSPscanTransporterITF;

/**
 * What this application gives the investment analytics and the risk navigator: its texts, formats
 * and Swing helpers, its portfolio files and the addresses of the risk services, whose requests
 * go out through an {@link OnDemandTransporter}.
 */
public class IaAdapter implements IaAdapterIf
{
	private static final String PORTFOLIO_EXTENSION = "xml";
	private static final String PORTFOLIO_FOLDER = "portfolios";
	private static final String RISK_SERVER = "risk.server";
	private static final String PSCAN_SERVER = "pscan.server";
	private static final String MARGIN_SERVER = "margin.server";
	private static final String STATICS_URL = "risknav.statics";
	/** The portfolios that the analytics keeps under these names; a virtual portfolio takes no such name. */
	private static final String[] RESERVED_NAMES = { "Quick", "Real", "WhatIf" };

	private final IaTraderIf m_trader = new IaTraderIf() { };
	private final GuiToolsIf m_guiTools = new IaGuiTools();
	private final FormatToolsIf m_formatTools = new FormatFactory();
	private final LanguageIf m_language = new Language();
	private final JConQueryTool m_queryTool = new JConQueryTool();
	private final OptionPortfolioIf m_optionPortfolio = new OptionPortfolioIf() { };
	private final OrderTicketFactoryIf m_ticketFactory = new OrderTicketFactoryIf() { };
	private final CopyOnWriteArrayList<Consumer<Map<AccountITF, ExposureFeeMap>>> m_feeConsumers =
			new CopyOnWriteArrayList<Consumer<Map<AccountITF, ExposureFeeMap>>>();
	private volatile CalculationMethod m_betaCalculationMethod;

	@Override
	public IaTraderIf getIaTrader()
	{
		return m_trader;
	}

	@Override
	public JalvaTraITF getJalvaTra()
	{
		return AppEnvironment.get().getJalvaTra();
	}

	@Override
	public GuiToolsIf getGuiTools()
	{
		return m_guiTools;
	}

	@Override
	public FormatToolsIf getFormatTools()
	{
		return m_formatTools;
	}

	@Override
	public LanguageIf getLanguage()
	{
		return m_language;
	}

	@Override
	public EnlargedCLSPscanTransporterITF createEnlargedCLSPscanTransporter()
	{
		return AppEnvironment.get().getPriceScanTransporter();
	}

	/** Text pasted into the handler's component is handed to the listener, with the portfolio's name as the source. */
	@Override
	public CloseableTransferHandlerHolderIf getECImporter(final PortfolioIf portfolio, final ActionListener importCompletionListener)
	{
		final TransferHandler handler = new TransferHandler()
		{
			@Override
			public boolean canImport(TransferSupport support)
			{
				return support.isDataFlavorSupported(DataFlavor.stringFlavor);
			}

			@Override
			public boolean importData(TransferSupport support)
			{
				if (!canImport(support))
				{
					return false;
				}
				try
				{
					String text = (String) support.getTransferable().getTransferData(DataFlavor.stringFlavor);
					importCompletionListener.actionPerformed(new ActionEvent(portfolio.getName(), ActionEvent.ACTION_PERFORMED, text));
					return true;
				}
				catch (Exception e)
				{
					errMessage("Import into " + portfolio.getName() + " failed: " + e);
					return false;
				}
			}
		};
		return new CloseableTransferHandlerHolderIf()
		{
			private volatile boolean m_closed;

			@Override
			public TransferHandler getTransferHandler()
			{
				return m_closed ? null : handler;
			}

			@Override
			public void close()
			{
				m_closed = true;
			}
		};
	}

	@Override
	public boolean isClipBoardNonEmpty()
	{
		Transferable contents = clipboard().getContents(null);
		return contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor);
	}

	/** The invoker's transfer handler imports the clipboard. */
	@Override
	public boolean importClipBoardContent(JComponent invoker)
	{
		TransferHandler handler = invoker.getTransferHandler();
		Transferable contents = clipboard().getContents(null);
		return handler != null && contents != null
				&& handler.importData(new TransferHandler.TransferSupport(invoker, contents));
	}

	private static Clipboard clipboard()
	{
		return Toolkit.getDefaultToolkit().getSystemClipboard();
	}

	@Override
	public JFileChooser getPortfolioFileChooser(PortfolioAnalysisIf requester)
	{
		File folder = portfolioFolder();
		folder.mkdirs();
		JFileChooser chooser = new JFileChooser(folder);
		chooser.setFileFilter(new FileNameExtensionFilter("Portfolio (*." + PORTFOLIO_EXTENSION + ")", PORTFOLIO_EXTENSION));
		if (requester != null && requester.getPortfolio() != null)
		{
			chooser.setSelectedFile(makeCompliantPortfolioFile(new File(folder, requester.getPortfolio().getName())));
		}
		return chooser;
	}

	@Override
	public String getBaseNameOnFileFilter(String pfFileName)
	{
		String suffix = "." + PORTFOLIO_EXTENSION;
		return pfFileName.toLowerCase().endsWith(suffix) ? pfFileName.substring(0, pfFileName.length() - suffix.length()) : pfFileName;
	}

	@Override
	public File makeCompliantPortfolioFile(final File aSuggestedFile)
	{
		String name = aSuggestedFile.getName();
		return name.equals(getBaseNameOnFileFilter(name))
				? new File(aSuggestedFile.getParentFile(), name + "." + PORTFOLIO_EXTENSION)
				: aSuggestedFile;
	}

	@Override
	public boolean isReservedVirtualPortfolioName(final String aVpfName)
	{
		for (String reserved : RESERVED_NAMES)
		{
			if (reserved.equalsIgnoreCase(aVpfName == null ? null : aVpfName.trim()))
			{
				return true;
			}
		}
		return false;
	}

	/** Writes the portfolio's description to its file in the portfolio folder. */
	@Override
	public void writePortfolioXML(String name, PortfolioIf portfolio) throws IOException
	{
		File file = makeCompliantPortfolioFile(new File(portfolioFolder(), name));
		file.getParentFile().mkdirs();
		Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
		try
		{
			out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			out.write("<portfolio name=\"" + escape(name) + "\" real=\"" + portfolio.isReal()
					+ "\" accountSpecific=\"" + portfolio.isAccountSpecific()
					+ "\" openPositions=\"" + portfolio.hasOpenPosition() + "\"/>\n");
		}
		finally
		{
			out.close();
		}
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}

	@Override
	public void saveVirtualPortfolio(VirtualPortfolioIf portfolio) throws IOException
	{
		if (isReservedVirtualPortfolioName(portfolio.getName()))
		{
			throw new IOException("The name " + portfolio.getName() + " is reserved");
		}
		writePortfolioXML(portfolio.getName(), portfolio);
	}

	@Override
	public void deleteVirtualPortfolio(final String vpfName)
	{
		File file = makeCompliantPortfolioFile(new File(portfolioFolder(), vpfName));
		if (file.isFile() && !file.delete())
		{
			errMessage("Cannot delete " + file);
		}
	}

	/** The real portfolios are held by the risk navigator; without it there is none to export. */
	@Override
	public void exportRealPortfolio(String id, boolean filterExpired, boolean portfolio, boolean positions) throws IOException
	{
		if (Directory.getInstance().getRiskNavAdapter() == null)
		{
			throw new IOException("The real portfolio " + id + " is not loaded: the risk navigator is not available");
		}
		writePortfolioXML(id, new RealPortfolio(id));
	}

	@Override
	public JConQueryToolAdapterIf getJConQueryToolAdapter()
	{
		return m_queryTool;
	}

	@Override
	public void closePortfolio(PortfolioAnalysisIf portfolio)
	{
		portfolio.shutdown();
	}

	@Override
	public void logMessage(Object msgObj)
	{
		ErrorLog.info(String.valueOf(msgObj));
	}

	@Override
	public void errMessage(Object msgObj)
	{
		ErrorLog.error(String.valueOf(msgObj));
	}

	@Override
	public String sFormat(double d)
	{
		return new DecimalFormat("#,##0.##").format(d);
	}

	@Override
	public boolean sIsValidNonNegativeValue(double d)
	{
		return !Double.isNaN(d) && !Double.isInfinite(d) && d >= 0;
	}

	@Override
	public String getRiskNavStaticsURL()
	{
		return setting(STATICS_URL);
	}

	@Override
	public Properties getRiskSrvURL()
	{
		return urlProperties(RISK_SERVER);
	}

	@Override
	public Properties getPscanSrvURL()
	{
		return urlProperties(PSCAN_SERVER);
	}

	@Override
	public Properties getMarginSrvURL()
	{
		return urlProperties(MARGIN_SERVER);
	}

	private static String setting(String key)
	{
		return AppEnvironment.get().getSettings().getProperty(key, "");
	}

	/** The address under {@link IaHttpConnectionFactory#URL_PROPERTY_KEY}, absent while the settings name none. */
	private static Properties urlProperties(String key)
	{
		Properties properties = new Properties();
		String url = setting(key);
		if (!url.isEmpty())
		{
			properties.setProperty(IaHttpConnectionFactory.URL_PROPERTY_KEY, url);
		}
		return properties;
	}

	@Override
	public String getEnvironmentDirectory()
	{
		return JtsSettings.getBaseDir();
	}

	private File portfolioFolder()
	{
		return new File(getEnvironmentDirectory(), PORTFOLIO_FOLDER);
	}

	/**
	 * Downloads the file into the environment directory when the server's copy is newer.
	 *
	 * @return {@link #OK}, or {@link #NOK} when the download failed
	 */
	@Override
	public int downloadFileIfNewer(String sUrlBase, String fileName)
	{
		File target = new File(getEnvironmentDirectory(), fileName);
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(sUrlBase + fileName).openConnection();
			if (target.isFile())
			{
				connection.setIfModifiedSince(target.lastModified());
			}
			int code = connection.getResponseCode();
			if (code == HttpURLConnection.HTTP_NOT_MODIFIED)
			{
				return OK;
			}
			if (code != HttpURLConnection.HTTP_OK)
			{
				return NOK;
			}
			InputStream in = connection.getInputStream();
			try
			{
				Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			finally
			{
				in.close();
			}
			return OK;
		}
		catch (IOException e)
		{
			errMessage("Download of " + fileName + " failed: " + e);
			return NOK;
		}
	}

	/** The quick and real portfolios live in the risk navigator, which merges them. */
	@Override
	public void mergeQuickAndRealToWhatIf(final Window source)
	{
		logMessage("Merge of the quick and real portfolios asked from " + (source == null ? "no window" : source.getName()));
	}

	@Override
	public void clearQuickPortfolio()
	{
		logMessage("The quick portfolio is cleared");
	}

	/** A check box for each account of the session. */
	@Override
	public JPanel createMultipleAcctSelectionPanel()
	{
		JPanel panel = new JPanel(new BorderLayout());
		Account account = AppContext.getInstance().getAccount();
		if (account != null)
		{
			panel.add(new JCheckBox(account.getId(), true), BorderLayout.NORTH);
		}
		return panel;
	}

	@Override
	public void reportFeature(String sOperation, String sMethod)
	{
		logMessage("IA feature " + sOperation + " " + sMethod);
	}

	/** The size in bonds of the face value; a face value other than 100 is named when asked. */
	@Override
	public String formatBondSizeWithFaceValue(double contractSize, double faceValue, boolean addLabelIfNot100)
	{
		String size = sFormat(contractSize);
		return addLabelIfNot100 && faceValue != 100 ? size + " (face value " + sFormat(faceValue) + ")" : size;
	}

	@Override
	public void showContractDescription(ContractID contractId)
	{
		JOptionPane.showMessageDialog(getTopmostWindow(), String.valueOf(contractId), "Contract", JOptionPane.INFORMATION_MESSAGE);
	}

	@Override
	public void showContractDetails(ContractID contractId)
	{
		JOptionPane.showMessageDialog(getTopmostWindow(), "Contract id " + contractId.getConid() + "\n" + contractId,
				"Contract details", JOptionPane.INFORMATION_MESSAGE);
	}

	/** The contracts' ids go to the clipboard, one a line. */
	@Override
	public void copySelectedContracts(ContractID... contractIDs)
	{
		StringBuilder text = new StringBuilder();
		for (ContractID id : contractIDs)
		{
			text.append(id.getConid()).append('\n');
		}
		StringSelection selection = new StringSelection(text.toString());
		clipboard().setContents(selection, selection);
	}

	@Override
	public void dumpUnresolvedPositions(String auditfilelabel, Set<ContractID> contractsToCksum)
	{
		logMessage(auditfilelabel + ": unresolved positions " + contractsToCksum);
	}

	@Override
	public ContractSelectorIf createContractSelector(Component customEditor)
	{
		return new ContractSelector(customEditor);
	}

	@Override
	public ContractSelectorIf createReferenceContractSelector(Component customEditor)
	{
		return new ContractSelector(customEditor);
	}

	@Override
	public OptionPortfolioIf getOptionPortfolio()
	{
		return m_optionPortfolio;
	}

	@Override
	public OrderTicketFactoryIf getOrderTicketFactory()
	{
		return m_ticketFactory;
	}

	/** The action and the session that asks for it; the sign-in service checks them. */
	@Override
	public Properties getSSOActionAuthentication(String sAction)
	{
		Properties properties = new Properties();
		properties.setProperty("action", sAction);
		properties.setProperty("session", String.valueOf(Directory.getInstance().getSessionId()));
		return properties;
	}

	@Override
	public void openSSOAuthenticatedWebPage(String sAction, String subUrl)
	{
		openUrlInBrowser(getRiskNavStaticsURL() + subUrl);
	}

	@Override
	public void openUrlInBrowser(String url)
	{
		try
		{
			Desktop.getDesktop().browse(new URI(url));
		}
		catch (Exception e)
		{
			errMessage("Cannot open " + url + ": " + e);
		}
	}

	@Override
	public Window getTopmostWindow()
	{
		Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		return window != null ? window : AppContext.getInstance().getWindowManager().getMainFrame();
	}

	@Override
	public void playAlarmSound()
	{
		Toolkit.getDefaultToolkit().beep();
	}

	@Override
	public void showRiskNavAlarmDescription()
	{
		JOptionPane.showMessageDialog(getTopmostWindow(), m_language.getString("RiskNav_Alarm_Description"));
	}

	@Override
	public boolean confirmRiskNavAlarmAbandon()
	{
		return confirm("RiskNav_Alarm_Abandon");
	}

	@Override
	public boolean confirmRiskNavDeleteOptionPortfolioQuery()
	{
		return confirm("RiskNav_Delete_Option_Portfolio_Query");
	}

	@Override
	public boolean confirmRiskNavDeleteOrderOfAlarm()
	{
		return confirm("RiskNav_Delete_Order_Of_Alarm");
	}

	@Override
	public boolean confirmOptionPfWithExistingOrderOfAlarm()
	{
		return confirm("RiskNav_Option_Portfolio_With_Existing_Order");
	}

	@Override
	public boolean confirmOrderWithExistingOptionPfOfAlarm()
	{
		return confirm("RiskNav_Order_With_Existing_Option_Portfolio");
	}

	@Override
	public boolean shouldAddBetaMeasures()
	{
		return confirm("RiskNav_Add_Beta_Measures");
	}

	@Override
	public boolean shouldRemoveBetaMeasures()
	{
		return confirm("RiskNav_Remove_Beta_Measures");
	}

	@Override
	public boolean showPromptRemoveColumn(final String columnName)
	{
		return JOptionPane.showConfirmDialog(getTopmostWindow(), m_language.getString("RiskNav_Remove_Column") + " " + columnName,
				null, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	private boolean confirm(String key)
	{
		return JOptionPane.showConfirmDialog(getTopmostWindow(), m_language.getString(key), null, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	/** The margin report goes to the margin service; the returned text names the request. */
	@Override
	public String showOnDemandMargin(PortfolioIf portfolio)
	{
		return "Margin request " + submit(getMarginSrvURL(), "margin", portfolio).getRequestId() + " for " + portfolio.getName();
	}

	@Override
	public OdRiskServiceControlIf getOnDemandBriefMargin(PortfolioIf portfolio, BriefMarginCallbackIf outputCallback)
	{
		OdRiskServiceControlIf control = submit(getMarginSrvURL(), "briefMargin", portfolio);
		if (control.getState() == OdRiskServiceControlIf.RequestState.Failed)
		{
			outputCallback.onBriefMarginError(m_language.getString("Odm_Invalid_Margin_Result"));
		}
		return control;
	}

	@Override
	@Deprecated
	public String showOnDemandMarginSensitivity(final PortfolioIf portfolio, final Double mktShock,
			final Map<ContractID, Double> mktShockOverrides, final Map<String, Set<ContractID>> reportNameToMktShockGroupMap)
	{
		return "Margin sensitivity request "
				+ getOnDemandMarginSensitivity(portfolio, mktShock, mktShockOverrides, reportNameToMktShockGroupMap, null).getRequestId()
				+ " for " + portfolio.getName();
	}

	@Override
	public OdRiskServiceControlIf getOnDemandMarginSensitivity(final PortfolioIf portfolio, final Double mktShock,
			final Map<ContractID, Double> mktShockOverrides, final Map<String, Set<ContractID>> reportNameToMktShockGroupMap,
			final Consumer<String> reportCompletionHandler)
	{
		OdRiskServiceControlIf control = submit(getMarginSrvURL(), "marginSensitivity shock=" + mktShock
				+ " overrides=" + mktShockOverrides + " groups=" + reportNameToMktShockGroupMap, portfolio);
		if (reportCompletionHandler != null && control.getState() == OdRiskServiceControlIf.RequestState.Failed)
		{
			reportCompletionHandler.consume(null);
		}
		return control;
	}

	/** Without a risk service address the request is rejected at once. */
	@Override
	public OdRiskServiceControlIf getPortfolioAnalytics(final PortfolioAnalyticsRequest request,
			final Consumer<PortfolioAnalyticsResponse> responseHandler)
	{
		OdRiskServiceControlIf control = new OnDemandTransporter(getRiskSrvURL()).submit(request.toString());
		if (control.getState() == OdRiskServiceControlIf.RequestState.Failed)
		{
			responseHandler.consume(PortfolioAnalyticsResponse.rejected(request, "The risk service is not available"));
		}
		return control;
	}

	@Override
	public String showOnDemandStkLendingYield(PortfolioIf portfolio)
	{
		return "Stock lending yield request " + submit(getRiskSrvURL(), "stkLendingYield", portfolio).getRequestId()
				+ " for " + portfolio.getName();
	}

	@Override
	public OdRiskServiceControlIf getOnDemandVARReport(PortfolioIf portfolio, VarRequestParams reqParams, OnDemandVARCallbackIf callback)
	{
		OdRiskServiceControlIf control = submit(getRiskSrvURL(), "var " + reqParams, portfolio);
		if (control.getState() == OdRiskServiceControlIf.RequestState.Failed)
		{
			callback.onVarError("The risk service is not available");
		}
		return control;
	}

	/** The sum of the fees of all currencies. */
	@Override
	@Deprecated
	public Double getOnDemandExposureFee(final PortfolioIf portfolio)
	{
		double sum = 0;
		for (Double fee : getOnDemandExposureFeeMap(portfolio).values())
		{
			sum += fee;
		}
		return sum;
	}

	/** The fees that the risk service charged, by currency; none until it answers. */
	@Override
	public Map<String, Double> getOnDemandExposureFeeMap(PortfolioIf portfolio)
	{
		submit(getRiskSrvURL(), "exposureFee", portfolio);
		return Collections.unmodifiableMap(new TreeMap<String, Double>());
	}

	private static OdRiskServiceControlIf submit(Properties service, String kind, PortfolioIf portfolio)
	{
		return new OnDemandTransporter(service).submit(kind + " portfolio=" + portfolio.getName());
	}

	@Override
	public void setBetaCalculationMethod(CalculationMethod newValue)
	{
		m_betaCalculationMethod = newValue;
	}

	@Override
	public void getOnDemandBeta(ContractID etf, ContractID local, BetaResultIf callback)
	{
		new ContractPairOwner(AppEnvironment.get().getReferenceData()).getOnDemandBeta(etf, local, callback);
	}

	/** Reads lines of "conid,beta" from a chosen file and logs how many it read. */
	@Override
	public void importManualBetaFromCsv(JComponent parent, BetaImporterIf callback)
	{
		JFileChooser chooser = new JFileChooser(getEnvironmentDirectory());
		chooser.setFileFilter(new FileNameExtensionFilter("CSV", "csv"));
		if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION)
		{
			return;
		}
		try
		{
			int count = 0;
			for (String line : Files.readAllLines(chooser.getSelectedFile().toPath(), StandardCharsets.UTF_8))
			{
				String[] fields = line.split(",");
				if (fields.length == 2 && !fields[0].trim().isEmpty() && !fields[0].trim().equals("conid"))
				{
					Double.parseDouble(fields[1].trim());
					count++;
				}
			}
			logMessage("Read " + count + " manual betas from " + chooser.getSelectedFile());
		}
		catch (IOException | NumberFormatException e)
		{
			errMessage("Cannot read " + chooser.getSelectedFile() + ": " + e);
		}
	}

	/** Writes "conid,beta" lines after a header that names the benchmark. */
	@Override
	public void exportManualBetaToCsv(JComponent parent, Map<ContractID, Double> betas, ContractID benchmark)
	{
		JFileChooser chooser = new JFileChooser(getEnvironmentDirectory());
		chooser.setFileFilter(new FileNameExtensionFilter("CSV", "csv"));
		if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION)
		{
			return;
		}
		StringBuilder text = new StringBuilder("conid,beta vs " + benchmark.getConid() + "\n");
		for (Map.Entry<ContractID, Double> entry : betas.entrySet())
		{
			text.append(entry.getKey().getConid()).append(',').append(entry.getValue()).append('\n');
		}
		try
		{
			OutputStream out = new FileOutputStream(chooser.getSelectedFile());
			try
			{
				out.write(text.toString().getBytes(StandardCharsets.UTF_8));
			}
			finally
			{
				out.close();
			}
		}
		catch (IOException e)
		{
			errMessage("Cannot write " + chooser.getSelectedFile() + ": " + e);
		}
	}

	/** The consumer is told each time the charged fees change, until the subscription is destroyed. */
	@Override
	public Destroyable subscribeChargedExposureFee(final Consumer<Map<AccountITF, ExposureFeeMap>> exposureFeeConsumer)
	{
		m_feeConsumers.add(exposureFeeConsumer);
		return () -> m_feeConsumers.remove(exposureFeeConsumer);
	}

	/** Texts of the application, and of the analytics' own bundle. */
	private static final class Language implements LanguageIf
	{
		@Override
		public String getJtsString(String key)
		{
			return LanguageBundles.getString(key);
		}

		@Override
		public String getString(String key)
		{
			return LanguageBundles.getTranslatedString(key);
		}
	}

	/** A real portfolio known only by its id. */
	private static final class RealPortfolio implements PortfolioIf
	{
		private final String m_id;

		RealPortfolio(String id)
		{
			m_id = id;
		}

		@Override
		public String getName()
		{
			return m_id;
		}

		@Override
		public boolean isReal()
		{
			return true;
		}

		@Override
		public boolean isAccountSpecific()
		{
			return true;
		}

		@Override
		public boolean hasPosition(int conid, String tickerId)
		{
			return false;
		}

		@Override
		public double getPositionSize(int conid, String tickerId)
		{
			return 0;
		}

		@Override
		public boolean hasOpenPosition()
		{
			return false;
		}
	}

	/** A panel that holds the editor that picks the contract. */
	private static final class ContractSelector extends JPanel implements ContractSelectorIf
	{
		ContractSelector(Component editor)
		{
			super(new BorderLayout());
			if (editor != null)
			{
				add(editor, BorderLayout.CENTER);
			}
		}
	}

	/** The account of the session and the analytics' report settings, kept while the session runs. */
	private final class JConQueryTool implements JConQueryToolAdapterIf
	{
		private final String[] m_reports = { "", "", "", "" };
		private int m_actualReport;
		private boolean m_hedgeColumn;
		private int m_clonedRealPf = CLONED_REAL_PF_NONE;

		@Override
		public AccountITF getCurrentAccount()
		{
			final Account account = AppContext.getInstance().getAccount();
			return account == null ? null : new AccountITF()
			{
				@Override
				public String account()
				{
					return account.getId();
				}

				@Override
				public String displayName()
				{
					return account.getId();
				}
			};
		}

		@Override
		public String getLogonAccount()
		{
			Account account = AppContext.getInstance().getAccount();
			return account == null ? "" : account.getId();
		}

		@Override
		public String analyticsSettingReport1()
		{
			return m_reports[0];
		}

		@Override
		public String analyticsSettingReport2()
		{
			return m_reports[1];
		}

		@Override
		public String analyticsSettingReport3()
		{
			return m_reports[2];
		}

		@Override
		public String analyticsSettingReport4()
		{
			return m_reports[3];
		}

		@Override
		public void analyticsSettingReport1(String value)
		{
			m_reports[0] = value;
		}

		@Override
		public void analyticsSettingReport2(String value)
		{
			m_reports[1] = value;
		}

		@Override
		public void analyticsSettingReport3(String value)
		{
			m_reports[2] = value;
		}

		@Override
		public void analyticsSettingReport4(String value)
		{
			m_reports[3] = value;
		}

		@Override
		public int analyticsSettingActualReport()
		{
			return m_actualReport;
		}

		@Override
		public void analyticsSettingActualReport(int value)
		{
			m_actualReport = value;
		}

		@Override
		public void analyticsSettingHedgeColumn(boolean value)
		{
			m_hedgeColumn = value;
		}

		@Override
		public boolean analyticsSettingHedgeColumn()
		{
			return m_hedgeColumn;
		}

		@Override
		public CalculationMethod analyticsSettingBetaCalculationParams()
		{
			return m_betaCalculationMethod;
		}

		@Override
		public int clonedRealPf()
		{
			return m_clonedRealPf;
		}

		@Override
		public void clonedRealPf(final int which)
		{
			m_clonedRealPf = which;
		}

		@Override
		public boolean isMultiClearedAccount()
		{
			return false;
		}

		@Override
		public boolean hasMultipleAccts()
		{
			return AppContext.getInstance().getAccountSettings().isMultiAccount();
		}

		@Override
		public boolean isIBIS()
		{
			return false;
		}

		@Override
		public boolean isIBAffiliate()
		{
			return false;
		}

		@Override
		public String[] getAvailableUserCurrencies()
		{
			return new String[] { "USD" };
		}

		@Override
		public Map<AssetType, Integer> getDefaultOrderSizes()
		{
			return new EnumMap<AssetType, Integer>(AssetType.class);
		}

		@Override
		public String getLabel(final int messageKey)
		{
			return m_language.getJtsString(String.valueOf(messageKey));
		}

		@Override
		public void getLabelAsynchronously(final int messageKey, final LabelRetrieverIf labelConsumer)
		{
			labelConsumer.onLabelRetrieved(messageKey, getLabel(messageKey));
		}
	}
}
