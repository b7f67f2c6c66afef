package feature.backtesting.data;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import belvalio.ScannerContent;

import jutils.ErrorLog;
import jutils.async.AsyncCallback;

import scanner.AdvancedFilter;
import scanner.ScanParameterListener;
import scanner.ScanParameterResponse;
import scanner.ScanParametersContext;
import scanner.ScannerService;
import scanner.sidecar.ResponseListener;

import trader.common.factory.FactoryBean;

/**
 * The data of the backtesting tool: its configuration from the scanner parameters, the stored
 * templates and the partitions that hold invested templates. Listeners hear when the
 * configuration arrives.
 */
public class BacktestingToolDataManager implements FactoryBean {
    /** Key of the scan filter that asks for the next sync date of a model. */
    static final String SYNC_DATE_KEY = "BT_SYNC_DATE";
    /** Key of the scan filter that carries the creation rule of a model. */
    static final String CREATION_RULE_KEY = "BT_CREATION_RULE";

    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");

    private static BacktestingToolDataManager s_instance;

    private final List<ResponseListener> m_listeners = new CopyOnWriteArrayList<ResponseListener>();
    private final TemplateRepository m_templates = new TemplateRepository();
    private final PartitionTemplateStore m_partitionTemplates = new PartitionTemplateStore();
    private final PriceCalculator m_priceCalculator = new PriceCalculator(this);
    private final TaskRunner m_taskRunner = new TaskRunner();
    private final ScanParameterListener m_parameterListener = new ParameterListener();
    private volatile boolean m_received;
    private volatile BacktestingDataSet m_dataSet = new BacktestingDataSet(ScanParameterResponse.EMPTY);

    public BacktestingToolDataManager() {
        synchronized (BacktestingToolDataManager.class) {
            if (s_instance == null) {
                s_instance = this;
            }
        }
    }

    public static synchronized BacktestingToolDataManager getInstance() {
        if (s_instance == null) {
            new BacktestingToolDataManager();
            s_instance.requestParameters();
        }
        return s_instance;
    }

    /**
     * True once the scanner parameters hold the tool's configuration.
     */
    public static boolean isConfigured() {
        BacktestingToolDataManager manager = s_instance;
        return manager != null && manager.m_dataSet.isLoaded();
    }

    /**
     * True once the scanner parameters have arrived, whether or not they hold the tool's
     * configuration.
     */
    public static boolean hasParameters() {
        BacktestingToolDataManager manager = s_instance;
        return manager != null && manager.m_received;
    }

    /**
     * The format of the dates that scans return; callers lock it while they use it.
     */
    public static DateFormat getDateFormat() {
        return DATE_FORMAT;
    }

    /**
     * Takes the current scanner parameters, asking for them when they are not there.
     */
    public void requestParameters() {
        ScanParameterResponse parameters = ScannerService.getInstance().getRegistry()
                .getScanParameters(ScanParametersContext.Default, m_parameterListener);
        if (!ScanParameterResponse.isEmpty(parameters)) {
            setParameters(parameters);
        }
    }

    /**
     * Makes the configuration from the parameters and tells the listeners.
     */
    public void setParameters(ScanParameterResponse parameters) {
        m_dataSet = new BacktestingDataSet(parameters);
        m_received = true;
        ValidationRules.INSTANCE = ValidationRules.fromResponse(parameters);
        for (ResponseListener listener : m_listeners) {
            listener.onResponse();
        }
    }

    public BacktestingScanConfig getConfig() {
        return m_dataSet;
    }

    public BacktestingScanConfig getState() {
        return m_dataSet;
    }

    public FilterFactory getStateOrDefault() {
        return m_dataSet;
    }

    public BacktestingDataSet getDataSet() {
        return m_dataSet;
    }

    public ToolConfiguration getToolConfiguration() {
        return m_dataSet;
    }

    public TemplateRepository getSettingsHolder() {
        return m_templates;
    }

    public TemplateRepository getTemplateStore() {
        return m_templates;
    }

    public TemplateRepository getSavedTemplates() {
        return m_templates;
    }

    public TemplateRepository getActiveTemplates() {
        return m_templates;
    }

    public TemplateRepository getContextCache() {
        return m_templates;
    }

    public TemplateRepository getTemplateService() {
        return m_templates;
    }

    public TemplateRepository getTemplateLibrary() {
        return m_templates;
    }

    public PartitionTemplateStore getPartitionTemplates() {
        return m_partitionTemplates;
    }

    /** The store of the partitions' templates, which loads the account's model configuration. */
    public PartitionTemplateStore getConfigService() {
        return m_partitionTemplates;
    }

    public TaskRunner getTaskRunner() {
        return m_taskRunner;
    }

    public PriceCalculator getSidecarHolder() {
        return m_priceCalculator;
    }

    public void addListener(ResponseListener listener) {
        m_listeners.add(listener);
    }

    public void removeListener(ResponseListener listener) {
        m_listeners.remove(listener);
    }

    public void addResponseListener(ResponseListener listener) {
        addListener(listener);
    }

    public void removeResponseListener(ResponseListener listener) {
        removeListener(listener);
    }

    /**
     * Asks the scanner for the next sync date of the template's model, counting from the date.
     */
    public void requestSync(BacktestingToolTemplate template, Date date, AsyncCallback<Date> callback) {
        String value = null;
        if (date != null) {
            synchronized (DATE_FORMAT) {
                value = DATE_FORMAT.format(date);
            }
        }
        runSyncScan(template, SYNC_DATE_KEY, value, callback);
    }

    /**
     * Asks the scanner for the next sync date of a model made by the creation rule.
     */
    public void requestSync(BacktestingToolTemplate template, String rule, AsyncCallback<Date> callback) {
        runSyncScan(template, CREATION_RULE_KEY, rule, callback);
    }

    /**
     * Asks for the first sync date of a new model of the template.
     */
    public void loadSyncDate(BacktestingToolTemplate template, Date from, AsyncCallback<Date> callback) {
        requestSync(template, from, callback);
    }

    private void runSyncScan(BacktestingToolTemplate template, String key, String value, AsyncCallback<Date> callback) {
        ScannerContent content = BacktestingSubscriptions.createScannerContent(template);
        if (content == ScannerContent.NULL) {
            callback.onFailure(new Exception("Unable to get next sync date: the tool is not configured"));
            return;
        }
        AdvancedFilter filter = content.getAdvancedFilter();
        filter.putValue(key, ErrorLog.isEmpty(value) ? "1" : value);
        new NextSyncDateScanner(this, content, callback).subscribe();
    }

    /**
     * Hears the scanner parameters of the default context.
     */
    private class ParameterListener extends ScanParameterListener {
        @Override
        public void onScanParameterResponse(ScanParameterResponse response) {
            if (!ScanParameterResponse.isEmpty(response)) {
                setParameters(response);
            }
        }

        @Override
        public void onScanParameterResponseReset() {
            requestParameters();
        }

        @Override
        public ScanParametersContext getParametersContext() {
            return ScanParametersContext.Default;
        }
    }
}
