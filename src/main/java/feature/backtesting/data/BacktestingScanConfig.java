package feature.backtesting.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.ConfigItem;
import scanner.Filter;
import scanner.Instrument;
import scanner.InstrumentList;
import scanner.ScanParameterResponse;
import scanner.ScanType;
import scanner.ScanTypeList;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterList;

import trader.common.tag.Tag;

/**
 * The backtesting tool's part of the scanner parameters: the instrument, scan type and locations
 * that find a template's investments, those that scan the portfolio, and the filters the tool
 * offers. They are read from the BacktestingTool node of the parameters.
 */
public class BacktestingScanConfig implements FilterFactory {
    /** The configuration while the scanner parameters have not arrived. */
    public static final BacktestingScanConfig EMPTY = new BacktestingScanConfig(ScanParameterResponse.EMPTY);

    /**
     * Parameters whose change leaves the investments alone but needs the model to be synced again.
     */
    public static final List<String> IGNORED_PARAMETERS = Collections.unmodifiableList(Arrays.asList(
            BacktestingToolTemplate.START_DATE, BacktestingToolTemplate.RANKING_DATE));

    static final String CONFIG_PATH = "BacktestingTool";

    private final ScanParameterResponse m_parameters;

    public BacktestingScanConfig(ScanParameterResponse parameters) {
        m_parameters = parameters == null ? ScanParameterResponse.EMPTY : parameters;
    }

    private ConfigItem getConfigItem() {
        return ScanParameterResponse.isEmpty(m_parameters) ? null : m_parameters.getConfigItem(CONFIG_PATH);
    }

    private String getSetting(String name) {
        ConfigItem item = getConfigItem();
        return item == null ? null : item.getString(name);
    }

    /**
     * A whole number setting of the configuration; 0 when it is missing or not a number.
     */
    int getInt(String name) {
        String value = getSetting(name);
        try {
            return ErrorLog.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            ErrorLog.logError("BTT: invalid number " + value + " for " + name, e);
            return 0;
        }
    }

    /**
     * The node of the configuration with the name, or an empty node.
     */
    public ConfigItem getSection(String name) {
        ConfigItem item = getConfigItem();
        ConfigItem section = item == null ? null : item.find(name);
        return section == null ? new ConfigItem() : section;
    }

    /**
     * The filter values of the BaseFilter node: each child names a key and holds its value.
     */
    public Filter getBaseFilter() {
        AdvancedFilter values = new AdvancedFilter();
        for (ConfigItem child : getSection("BaseFilter")) {
            values.putValue(child.getName(), child.getValue());
        }
        return new Filter(values);
    }

    /**
     * The filters that the Filters node lists by id, in its order.
     */
    @Override
    public FilterList createFilters(BacktestingToolTemplate template) {
        FilterList filters = new FilterList();
        for (ConfigItem child : getSection("Filters")) {
            AbstractFilter filter = getFilter(child.getId());
            if (filter != null) {
                filters.add(filter);
            }
        }
        return filters;
    }

    public ScanParameterResponse getScanParameters() {
        return m_parameters;
    }

    /** The scanner parameters that the configuration was read from, as {@link #getScanParameters}. */
    public ScanParameterResponse getScannerModel() {
        return m_parameters;
    }

    /**
     * True while no scanner parameters are known.
     */
    public boolean isEmpty() {
        return ScanParameterResponse.isEmpty(m_parameters);
    }

    /**
     * True when the parameters hold the tool's configuration.
     */
    public boolean isValid() {
        return getConfigItem() != null;
    }

    public boolean isEnabled() {
        return isValid() && m_parameters.isScannerEnabled();
    }

    public Instrument getInstrument() {
        return findInstrument(getSetting("instrument"));
    }

    public ScanType getScanType() {
        return findScanType(getSetting("scanType"));
    }

    public String getLocations() {
        return getSetting("locations");
    }

    public Instrument getPortfolioInstrument() {
        Instrument instrument = findInstrument(getSetting("portfolioInstrument"));
        return instrument == null && isValid() ? Instrument.PORTFOLIO : instrument;
    }

    public ScanType getPortfolioScanType() {
        ScanType scanType = findScanType(getSetting("portfolioScanType"));
        return scanType == null && isValid() ? ScanType.PORTFOLIO_ENHANCER : scanType;
    }

    public String getPortfolioLocations() {
        return getSetting("portfolioLocations");
    }

    private Instrument findInstrument(String code) {
        InstrumentList instruments = isEmpty() ? null : m_parameters.getInstruments();
        if (code == null || instruments == null) {
            return null;
        }
        for (Instrument instrument : instruments) {
            if (code.equals(instrument.getCode())) {
                return instrument;
            }
        }
        return null;
    }

    private ScanType findScanType(String code) {
        if (code == null) {
            return null;
        }
        ScanTypeList scanTypes = isEmpty() ? null : m_parameters.getScanTypes();
        if (scanTypes != null) {
            for (ScanType scanType : scanTypes) {
                if (code.equals(scanType.getCode())) {
                    return scanType;
                }
            }
        }
        return ScanType.create(code);
    }

    /**
     * The filter with the code, or null.
     */
    @Override
    public AbstractFilter getFilter(String code) {
        FilterList filters = isEmpty() ? null : m_parameters.getFilters();
        return filters == null ? null : filters.find(code);
    }

    @Override
    public PatternFilterHolder getPatternFilter() {
        String pattern = getSetting("tooltipPattern");
        return ErrorLog.isEmpty(pattern) ? null : new PatternFilterHolder(pattern);
    }

    public AbstractFilter findFilter(String key) {
        return getFilter(key);
    }

    /**
     * Gives the names of new templates.
     */
    public BacktestingScanConfig getNamer() {
        return this;
    }

    /**
     * A name made of the template's filter values, such as "Value Growth"; the default name when
     * the filter is empty.
     */
    public String nameFor(BacktestingToolTemplate template) {
        StringBuilder name = new StringBuilder();
        for (String key : template.getFilter().getKeys()) {
            String value = template.getFilter().format(key);
            if (ErrorLog.isNotEmpty(value)) {
                if (name.length() > 0) {
                    name.append(' ');
                }
                name.append(value);
            }
        }
        if (name.length() == 0) {
            return Tag.DEFAULT_TEMPLATE_NAME.getText();
        }
        return name.length() > TemplateRepository.DEFAULT_LIMIT ? name.substring(0, TemplateRepository.DEFAULT_LIMIT)
                : name.toString();
    }

    /**
     * The parameters of a new template: the defaults that the configuration names.
     */
    public TemplateParameters createParameters() {
        TemplateParameters parameters = new TemplateParameters();
        String period = getSetting("defaultPeriod");
        parameters.put(BacktestingToolTemplate.PERIOD, ErrorLog.isEmpty(period) ? "1y" : period);
        String scanner = getSetting("scanner");
        if (ErrorLog.isNotEmpty(scanner)) {
            parameters.put(BacktestingToolTemplate.SCANNER, scanner);
        }
        return parameters;
    }
}
