package scanner;

import scanner.filter.AbstractFilter;
import scanner.filter.FilterComponent;
import scanner.filter.FilterComponents;
import scanner.filter.FilterList;

/**
 * The scanner parameters: the instrument types, scan types, locations and filters the server
 * offers, read from the parameters XML.
 */
public class ScanParameterResponse {
    /**
     * Stands for parameters that have not arrived yet.
     */
    public static final ScanParameterResponse EMPTY = new ScanParameterResponse();

    private InstrumentList m_instrumentList;

    private InstrumentGroupList m_instrumentGroupList;

    private ScanTypeList m_scanTypeList;

    private LocationTree m_locationTree;

    private FilterList m_filterList;

    private SidecarScannerDefaults m_sidecarScannerDefaults;

    private ConfigItem m_config;

    private boolean m_scannerAvailable = true;

    private boolean m_scannerEnabled = true;

    private transient ScanParametersContext m_context;

    public static boolean isEmpty(ScanParameterResponse response) {
        return response == null || response == EMPTY;
    }

    /**
     * True when the response brings nothing new: it is missing, or it is the empty stand-in.
     */
    public static boolean isUnchanged(ScanParameterResponse response) {
        return isEmpty(response);
    }

    public InstrumentList getInstruments() {
        return m_instrumentList;
    }

    public InstrumentGroupList getInstrumentGroups() {
        return m_instrumentGroupList;
    }

    public ScanTypeList getScanTypes() {
        return m_scanTypeList;
    }

    public LocationTree getLocations() {
        return m_locationTree;
    }

    public LocationTree getLocationTree() {
        return getLocations();
    }

    public FilterList getFilters() {
        return m_filterList;
    }

    public SidecarScannerDefaults getSidecarDefaults() {
        return m_sidecarScannerDefaults;
    }

    /**
     * The configuration node at a path of element names separated by "/", or null.
     */
    public ConfigItem getConfigItem(String path) {
        return m_config == null ? null : m_config.find(path);
    }

    public boolean isScannerAvailable() {
        return m_scannerAvailable;
    }

    public boolean isScannerEnabled() {
        return m_scannerEnabled;
    }

    public ScanParametersContext getContext() {
        return m_context;
    }

    public void setContext(ScanParametersContext context) {
        m_context = context;
    }

    /**
     * The filters the components refer to, in their order; components whose filter is not in the
     * parameters are left out.
     */
    public FilterList resolveFilters(FilterComponents components) {
        FilterList resolved = new FilterList();
        if (m_filterList == null || components == null) {
            return resolved;
        }
        for (FilterComponent component : components) {
            AbstractFilter filter = m_filterList.find(component.getFilterKey());
            if (filter != null) {
                resolved.add(filter);
            }
        }
        return resolved;
    }
}
