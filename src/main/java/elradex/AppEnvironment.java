package elradex;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

import com.ib.nia.Nia;
import com.ib.nia.NiaApi;
import com.ib.nia.service.NiaClient;
import ia.jalvatra.RiskDataFeeder;
import ia.ref.ReferenceDataService;

import jutils.ErrorLog;

import optionmodel.ModelTracker;

import zentalix.EnlargedCLSPscanTransporter;
import zentalix.EnlargedCLSPscanTransporterITF;
import zentalix.PscanTransporterITF;

/**
 * The investment analytics environment: its settings and storage folder, and the services that
 * its windows share. One instance serves the whole application.
 */
public class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();

    static final String SETTINGS_FILE = "ia.properties";
    /** The setting that names the price scan server, as host:port. */
    static final String PSCAN_SERVER = "pscan.server";

    /** The folder where investment analytics keeps its files. */
    final File storage = new File(System.getProperty("user.home"), "ia");

    private final Properties m_settings = new Properties();
    private final Scheduler m_scheduler = new Scheduler();
    private final IAUsageStatistics m_usageStatistics = new IAUsageStatistics();
    private final ReferenceContracts m_iaServices = new ReferenceContracts(m_settings);
    private final ClosingPortfolios m_closingFlags = new ClosingPortfolios(null);
    private final ModelTracker m_modelTracker = new ModelTracker();
    private final InterestRateService m_interestRates = new InterestRateService();
    private final OnDemandRiskServiceMgr m_riskServiceMgr = new OnDemandRiskServiceMgr();
    private final PositionManager m_positionManager = new PositionManager();
    private final ExpiryResolver m_expiryResolver = new ExpiryResolver();
    private final NiaClient m_niaClient = new NiaClient();
    private RiskDataFeeder m_jalvaTra;
    private EnlargedCLSPscanTransporterITF m_priceScanTransporter;
    private PortfolioAnalysisController m_portfolioAnalysisController;
    private boolean m_initialized;

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public static AppEnvironment instance() {
        return INSTANCE;
    }

    public static AppEnvironment get() {
        return INSTANCE;
    }

    /** Loads the settings from the storage folder; later calls do nothing. */
    public synchronized void initialize() {
        if (m_initialized) {
            return;
        }
        m_initialized = true;
        File file = new File(storage, SETTINGS_FILE);
        if (file.isFile()) {
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                m_settings.load(in);
            } catch (IOException e) {
                ErrorLog.error("IA: cannot read " + file, e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /** Stops the shared services; the next {@link #initialize()} loads the settings again. */
    public synchronized void shutdown() {
        m_iaServices.reset();
        if (m_priceScanTransporter != null) {
            m_priceScanTransporter.destroy();
            m_priceScanTransporter = null;
        }
        if (m_portfolioAnalysisController != null) {
            m_portfolioAnalysisController.destroy();
            m_portfolioAnalysisController = null;
        }
        m_initialized = false;
    }

    public Properties getSettings() {
        return m_settings;
    }

    /**
     * A component is enabled unless the setting named after its class with {@code .disabled}
     * is true.
     */
    public boolean isEnabled(Class<?> component) {
        return !Boolean.parseBoolean(m_settings.getProperty(component.getName() + ".disabled"));
    }

    /** Whether the service is enabled here and installed: the analytics engine once its supplier is set. */
    public boolean hasService(Class<?> service) {
        return isEnabled(service) && (service != Nia.class || Nia.isInstalled());
    }

    /** The analytics engine; only when {@link #hasService(Class)} says it is installed. */
    public Nia getNia() {
        return Nia.instance();
    }

    /** The model navigation: the analytics engine, whose service gives the channel modes. */
    public NiaApi getModelNavigation() {
        return getNia();
    }

    /** The client of the analytics engine, through which requests open their services. */
    public NiaClient getNiaClient() {
        return m_niaClient;
    }

    /** Sends requests to the on-demand risk service. */
    public OnDemandRiskServiceMgr ondemandRiskServiceMgr() {
        return m_riskServiceMgr;
    }

    public Scheduler getScheduler() {
        return m_scheduler;
    }

    public IAUsageStatistics getUsageStatistics() {
        return m_usageStatistics;
    }

    public ReferenceContracts getIaServices() {
        return m_iaServices;
    }

    /** The option trader models that are active. */
    public ModelTracker getModelTracker() {
        return m_modelTracker;
    }

    /** The risk feeder of the analysis, started on first use. */
    public synchronized RiskDataFeeder getJalvaTra() {
        if (m_jalvaTra == null) {
            m_jalvaTra = new RiskDataFeeder();
            m_jalvaTra.start();
        }
        return m_jalvaTra;
    }

    /** The controller of the portfolio analyses over the risk feeder, made on first use. */
    public synchronized PortfolioAnalysisController getPortfolioAnalysisController() {
        if (m_portfolioAnalysisController == null) {
            m_portfolioAnalysisController = new PortfolioAnalysisController(getJalvaTra());
        }
        return m_portfolioAnalysisController;
    }

    /** The reference data of the risk feeder: betas and rates. */
    public ReferenceDataService getReferenceData() {
        return getJalvaTra().getRateService();
    }

    /** The scans of closing prices, from the server that the settings name. */
    public synchronized EnlargedCLSPscanTransporterITF getPriceScanTransporter() {
        if (m_priceScanTransporter == null) {
            initialize();
            m_priceScanTransporter = new EnlargedCLSPscanTransporter(PscanTransporterITF.Factory.createInstance(
                    m_settings.getProperty(PSCAN_SERVER, "localhost:80"), "ia", new ThreadGroup("PriceScan")));
        }
        return m_priceScanTransporter;
    }

    /** Finds the option expiries of underlyings. */
    public ExpiryResolver getExpiryResolver() {
        return m_expiryResolver;
    }

    /** Puts positions into the portfolios of the analysis windows. */
    public PositionManager getPositionManager() {
        return m_positionManager;
    }

    public InterestRateService getInterestRates() {
        return m_interestRates;
    }

    public InterestRateService getInterestRateService() {
        return m_interestRates;
    }

    /** The names of the portfolios whose windows are closing. */
    public ClosingPortfolios getClosingFlags() {
        return m_closingFlags;
    }

    /** Lays out the menu bars of all frames again. */
    public void updateMenus() {
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof JFrame) {
                JMenuBar bar = ((JFrame) frame).getJMenuBar();
                if (bar != null) {
                    bar.revalidate();
                    bar.repaint();
                }
            }
        }
    }

    /** Lays out and paints all visible frames again. */
    public void refreshFrames() {
        for (Frame frame : Frame.getFrames()) {
            if (frame.isVisible()) {
                frame.invalidate();
                frame.validate();
                frame.repaint();
            }
        }
    }
}
