package scanner.sidecar;

import jutils.ErrorLog;

import scanner.ScanParameterResponse;
import scanner.ScanParametersContext;
import scanner.ScannerService;
import scanner.sidecar.vehicle.SidecarScannerTemplate;
import scanner.sidecar.vehicle.SidecarScannerTemplateList;
import scanner.sidecar.vehicle.SidecarTemplates;

import trader.tab.MultiTabFrame;

/**
 * The sidecar scanner of the session: its templates, the model of its windows and the scanner
 * parameters it follows.
 */
public class SidecarScannerFeature extends SidecarScannerManager {
    /**
     * Guard flag; stays false.
     */
    public static boolean enabled;

    private final SidecarScannerModel m_model = new SidecarScannerModel();

    private final ScanParameterResponseListener m_parameterListener = new ScanParameterResponseListener(this);

    private final FilterCatalog m_filterCatalog = new FilterCatalog(this);

    public SidecarScannerFeature() {
    }

    /**
     * True when the server offers the scanner.
     */
    public static boolean isSupported() {
        return !ScannerService.getInstance().getRegistry().isScannerDisabled();
    }

    /**
     * A description as a tooltip: HTML, wrapped at 50 characters.
     */
    public static String toTooltip(String text) {
        return ErrorLog.isEmpty(text) ? null : ErrorLog.toHtml(ErrorLog.wrap(text, "<br>", 50));
    }

    static SidecarScannerModel getModel(SidecarScannerFeature feature) {
        return feature.m_model;
    }

    /**
     * Takes the current scanner parameters into the model, asking for them when they are not
     * there, and tells the listeners once they are.
     */
    static void refresh(SidecarScannerFeature feature) {
        ScanParameterResponse parameters = ScannerService.getInstance().getRegistry()
                .getScanParameters(ScanParametersContext.MosaicScanner, feature.m_parameterListener);
        feature.m_model.setScanParameters(parameters);
        if (!ScanParameterResponse.isEmpty(parameters)) {
            setLoaded(true);
            feature.fireResponse();
        }
    }

    public FilterCatalog getFilterCatalog() {
        return m_filterCatalog;
    }

    public SidecarTemplates getTemplateManager() {
        return SidecarTemplates.getInstance();
    }

    public SidecarScannerTemplateList getTemplateStore() {
        return getTemplateManager().getStore();
    }

    /**
     * The content of a window that runs the template, its parameters taken first.
     */
    public SidecarScannerContent loadContent(SidecarScannerTemplate template) {
        if (ScanParameterResponse.isEmpty(m_model.getScanParameters())) {
            refresh(this);
        }
        return createContent(template);
    }

    /**
     * Shows the template in the window of the model and brings the frame to the front.
     */
    public void openTemplate(MultiTabFrame frame, SidecarScannerModel model, SidecarScannerTemplate template) {
        model.setContent(loadContent(template));
        if (frame != null) {
            frame.toFront();
        }
    }
}
