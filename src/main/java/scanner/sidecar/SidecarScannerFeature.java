package scanner.sidecar;

import feature.font.FontType;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Map;
import java.util.HashMap;

import jutils.ErrorLog;

import scanner.ScanParameterResponse;
import scanner.ScanParametersContext;
import scanner.ScanType;
import scanner.ScannerService;
import scanner.sidecar.vehicle.ResultModel;
import scanner.sidecar.vehicle.ScannerView;
import scanner.sidecar.vehicle.SidecarScannerTemplate;
import scanner.sidecar.vehicle.SidecarScannerTemplateList;
import scanner.sidecar.vehicle.SidecarTemplates;
import scanner.sidecar.vehicle.TemplateFilterSidecar;

import trader.common.tag.TimeTagLabels;
import trader.tab.MultiTabFrame;
import trader.tab.TabPlacement;

/**
 * The sidecar scanner of the session: its templates, the model of its windows and the scanner
 * parameters it follows.
 */
public class SidecarScannerFeature extends SidecarScannerManager {
    /**
     * Guard flag; stays false.
     */
    public static boolean enabled;

    private final ChartManager m_chartManager = new ChartManager();

    private final SidecarScannerModel m_model = new SidecarScannerModel();

    private final ScanParameterResponseListener m_parameterListener = new ScanParameterResponseListener(this);

    private final FilterCatalog m_filterCatalog = new FilterCatalog(this);

    private final Map<SidecarScannerModel, TemplateFilterSidecar> m_sidecars = new HashMap<SidecarScannerModel, TemplateFilterSidecar>();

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

    /** The charts of the templates. */
    public ChartManager getChartManager() {
        return m_chartManager;
    }

    /** The templates of the session, as the template lists read them. */
    public SidecarTemplates getModel() {
        return getTemplateManager();
    }

    /** The model of the session's sidecar, with the scanner parameters that the feature follows. */
    public SidecarScannerModel getSidecar() {
        return m_model;
    }

    /** Hears when the scanner parameters came, as {@link #addListener}. */
    public void addResponseListener(ResponseListener listener) {
        addListener(listener);
    }

    public void removeResponseListener(ResponseListener listener) {
        removeListener(listener);
    }

    /** The templates that the sidecar's panels list and edit. */
    public SidecarTemplates getEditor() {
        return getTemplateManager();
    }

    /** The scanner parameters, with the product types and instruments that templates scan. */
    public ScanParameterResponse getProducts() {
        return m_model.getScanParameters();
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
     * Opens a scanner window that runs the universe template, made when the store holds none. The
     * window opens once the scanner parameters are there, since they tell what the scan ranks by.
     */
    public void openWindow() {
        refresh(this);
        if (ScanParameterResponse.isEmpty(m_model.getScanParameters())) {
            addListener(new ResponseListener() {
                @Override
                public void onResponse() {
                    removeListener(this);
                    ErrorLog.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            openWindow();
                        }
                    });
                }
            });
            return;
        }
        SidecarScannerTemplate template = getTemplateStore().getUniverseTemplate();
        if (template == null) {
            template = new SidecarScannerTemplate();
            template.setName(SidecarScannerTemplateList.UNIVERSE);
            getTemplateStore().save(template);
        }
        SidecarScannerModel model = new SidecarScannerModel();
        model.setScanParameters(m_model.getScanParameters());
        model.setContent(createContent(template));
        final SidecarScannerTab tab = new SidecarScannerTab(model, false);
        final MultiTabFrame frame = new MultiTabFrame(TimeTagLabels.SIDECAR_SCANNER_TITLE.text());
        frame.addTab(tab, TabPlacement.DEFAULT);
        tab.attachFrame(frame, false);
        // the tab follows the frame's activation; closing the frame stops the tab's scans
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowActivated(WindowEvent event) {
                tab.onWindowEvent(event);
            }

            @Override
            public void windowDeactivated(WindowEvent event) {
                tab.onWindowEvent(event);
            }

            @Override
            public void windowClosing(WindowEvent event) {
                tab.destroy();
                frame.dispose();
            }
        });
        frame.pack();
        tab.onTabableReady();
    }

    /**
     * Opens the filter sidecar of the template beside the frame; the templates it applies run in
     * the window of the model.
     */
    public void openTemplate(final MultiTabFrame frame, final SidecarScannerModel model,
            final SidecarScannerTemplate template) {
        // the lines use the editors of the parameters' fields, so a window has one sidecar
        TemplateFilterSidecar sidecar = m_sidecars.get(model);
        if (sidecar != null) {
            sidecar.toFront();
            return;
        }
        sidecar = new TemplateFilterSidecar(frame, new ScannerView() {
            @Override
            public FontType getFontType() {
                return FontType.MOSAIC_SCANNER;
            }

            @Override
            public void setContent(SidecarScannerContent content) {
                showContent(frame, model, content);
            }

            @Override
            public ResultModel getResultModel() {
                return getResults(frame, model);
            }
        }, template, model.getScanParameters());
        m_sidecars.put(model, sidecar);
        // the sidecar closes with its window too
        sidecar.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent event) {
                m_sidecars.remove(model);
            }
        });
        sidecar.showBeside(frame);
    }

    /**
     * Shows the content in the window of the model: the window's panels are built again and scan
     * under the content's template.
     */
    void showContent(MultiTabFrame frame, SidecarScannerModel model, SidecarScannerContent content) {
        model.setContent(content);
        for (int i = 0; frame != null && i < frame.getTabCount(); i++) {
            if (frame.getTab(i) instanceof SidecarScannerTab && ((SidecarScannerTab) frame.getTab(i)).getOwner() == model) {
                ((SidecarScannerTab) frame.getTab(i)).applyContent(content, TEMPLATE_CHANGED);
            }
        }
    }

    /**
     * The result pages of the window of the model: each panel's page, titled by the name of its
     * scan type.
     */
    ResultModel getResults(MultiTabFrame frame, SidecarScannerModel model) {
        ResultModel results = new ResultModel(frame);
        for (int i = 0; frame != null && i < frame.getTabCount(); i++) {
            if (frame.getTab(i) instanceof SidecarScannerTab && ((SidecarScannerTab) frame.getTab(i)).getOwner() == model) {
                for (SidecarScannerPanel panel : ((SidecarScannerTab) frame.getTab(i)).getPanels()) {
                    ScanType type = panel.getScannerContent() == null ? null : panel.getScannerContent().getScanType();
                    results.addPage(panel.getPageModel(), panel.getTable(), type == null ? null : type.getName());
                }
            }
        }
        return results;
    }

    /** The window runs a template that changed; its new panels start as those of a new window. */
    private static final ContentState TEMPLATE_CHANGED = new ContentState() {
        @Override
        public boolean isTemplateChanged() {
            return true;
        }

        @Override
        public boolean isLayoutChanged() {
            return false;
        }

        @Override
        public boolean isUpdateFlagKept() {
            return true;
        }
    };
}
