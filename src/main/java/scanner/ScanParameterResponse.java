package scanner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jutils.ErrorLog;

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
     * True when the response brings nothing new: it is missing, or it is the empty response.
     */
    public static boolean isUnchanged(ScanParameterResponse response) {
        return isEmpty(response);
    }

    public InstrumentList getInstruments() {
        return m_instrumentList;
    }

    /**
     * The product types of the instruments, in the order they first appear: an instrument's group,
     * or its own code when it has none. A type's description names its instruments.
     */
    public List<ScannerListItem> getProductTypes() {
        Map<String, StringBuilder> names = new LinkedHashMap<String, StringBuilder>();
        for (Instrument instrument : m_instrumentList == null ? new InstrumentList() : m_instrumentList) {
            String type = productType(instrument);
            StringBuilder text = names.get(type);
            if (text == null) {
                names.put(type, new StringBuilder(instrument.getName()));
            } else {
                text.append(", ").append(instrument.getName());
            }
        }
        List<ScannerListItem> types = new ArrayList<ScannerListItem>();
        for (Map.Entry<String, StringBuilder> entry : names.entrySet()) {
            types.add(new ScannerProductType(entry.getKey(), entry.getValue().toString()));
        }
        return types;
    }

    /**
     * The instruments of the product type.
     */
    public InstrumentList getInstruments(String productType) {
        InstrumentList instruments = new InstrumentList();
        if (m_instrumentList != null) {
            for (Instrument instrument : m_instrumentList) {
                if (productType(instrument).equals(productType)) {
                    instruments.add(instrument);
                }
            }
        }
        return instruments;
    }

    private static String productType(Instrument instrument) {
        return ErrorLog.isNotEmpty(instrument.getGroup()) ? instrument.getGroup() : instrument.getCode();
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

    /** The filters that the parameters offer, as {@link #getFilters}. */
    public FilterList getFilterRegistry() {
        return getFilters();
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
