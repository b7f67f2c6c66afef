/*
 * Hosts sidecar scanner panels in a window tab bound to one SidecarScannerModel. The model's
 * content initializes a SidecarScannerPanelManager, and window events, frame attachment, update
 * flags and content changes are forwarded to it. A watermark controller, once set through the
 * createWatermark accessor, is refreshed on updates and frame changes and disposed on removal or
 * destroy. Templates are renamed and reopened through the application-wide feature. Static helpers
 * map scanner columns to registry columns.
 */
package scanner.sidecar;

import feature.configure.plugins.custom.section.SectionSettingsAction;
import feature.font.FontSettingsAction;
import feature.font.FontType;

import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import jclient.JWatermark;
import jclient.PageModel;
import jclient.WintabUtils;

import jcolumn.TickerColumns;

import belvalio.AbstractContent;
import belvalio.BladeTabsType;

import veldaren.CellEditorRestorable;
import veldaren.EditorState;
import veldaren.wintab.AbstractWintabTab;
import veldaren.wintab.ComponentLayout;

import jutils.ErrorLog;

import scanner.Column;
import scanner.sidecar.vehicle.SidecarScannerTemplate;

import trader.common.ActionKeys;
import trader.common.HelpTopic;
import trader.common.tag.TimeTagLabels;
import trader.configuration.data.TraderConfig;
import trader.tab.MultiTabFrame;

public class SidecarScannerTab extends AbstractWintabTab implements SidecarScannerHost, CellEditorRestorable {

    /**
     * The same model is passed to the superclass and returned as the owner.
     */
    private final SidecarScannerModel model;
    private final SidecarScannerPanelManager panels;
    private SidecarWatermarkController watermarkController;
    /**
     * Holds the last value given to setUpdateFlag. applyContent reapplies it to the panels unless
     * the content state keeps the flag.
     */
    private boolean updateFlag;

    @Override
    public SidecarScannerModel getOwner() {
        return model;
    }

    @Override
    public TraderConfig getConfig() {
        return getAppContext().getSession().getConfigManager().getTraderConfig();
    }

    @Override
    public HelpTopic getHelpTopic() {
        return ActionKeys.SIDECAR_SCANNER_HELP;
    }

    @Override
    public String getTitle() {
        return TimeTagLabels.SIDECAR_SCANNER_TITLE.text();
    }

    @Override
    public boolean isResizable() {
        return true;
    }

    @Override
    public boolean isClosable() {
        return true;
    }

    @Override
    public boolean isPersistable() {
        return true;
    }

    public List<SidecarScannerPanel> getPanels() {
        return panels.getPanels();
    }

    public SidecarScannerModel getModel() {
        return model;
    }

    public SidecarScannerContent getContent() {
        return model.getContent();
    }

    @Override
    public FontSettingsAction getFontSettings() {
        return new FontSettingsAction(feature.configure.plugins.generic.ConfigNodeNames.SCANNER, "", TimeTagLabels.SCANNER_SETTINGS.text());
    }

    @Override
    public SectionSettingsAction getSectionSettings() {
        return new SectionSettingsAction(feature.configure.plugins.generic.ConfigNodeNames.SCANNER, "", TimeTagLabels.SCANNER_SETTINGS.text());
    }

    @Override
    public FontType getFontType() {
        return FontType.MOSAIC_SCANNER;
    }

    @Override
    public boolean isCompactPanelAllowed() {
        // With the flag off, this is allowed exactly when the compact panel is not visible. With
        // the flag on, it is allowed when it is visible.
        boolean result = isCompactPanelVisible();
        if (!SidecarScannerFeature.enabled) {
            result = !result;
        }
        return result;
    }

    @Override
    public boolean isCompactPanelHidden() {
        // With the flag off, the result is true only when the compact panel is not visible,
        // content exists and that content is not read-only. With the flag on, it is the content's
        // read-only state.
        if (!SidecarScannerFeature.enabled) {
            if (isCompactPanelVisible()) {
                return false;
            }
        }
        SidecarScannerContent content = getContent();
        if (!SidecarScannerFeature.enabled) {
            if (content == null) {
                return false;
            }
            content = getContent();
        }
        boolean hasFlag = content.isReadOnly();
        if (SidecarScannerFeature.enabled) {
            return hasFlag;
        }
        if (!hasFlag) {
            return true;
        }
        return false;
    }

    @Override
    public boolean supportsTabType(BladeTabsType _type) {
        // MONITOR is the only blade type accepted; onTabableReady opens the frame on it.
        if (_type == BladeTabsType.MONITOR) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getName() {
        return "SCANNER";
    }

    @Override
    public int getTypeId() {
        return 21;
    }


    SidecarScannerTab(SidecarScannerModel model, boolean scannerOrderEnabled) {
        super(model);
        this.model = model;
        // The manager gets this tab and its selection provider, and is initialized from the
        // model's current content before it becomes the content panel.
        panels = new SidecarScannerPanelManager(this, getSelectionProvider());
        panels.initialize(getScannerContent(), scannerOrderEnabled);

        setContentPanel(panels);
    }

    @Override
    public SidecarScannerContent getScannerContent() {
        return model.getContent();
    }

    @Override
    public void setContent(AbstractContent content) {
        super.setContent(content);
        // With the flag off, non-sidecar content stops after the superclass call, and sidecar
        // content also goes to the model. With the flag on, the model is not updated here.
        // Otherwise a tab-label refresh is queued for later.
        if (!SidecarScannerFeature.enabled) {
            if (!(content instanceof SidecarScannerContent)) {
                return;
            }
            model.setContent((SidecarScannerContent) content);
        }
        ErrorLog.invokeLater(new TabLabelRefresher(this));
    }

    @Override
    public void destroy() {
        // Teardown runs superclass first, then the panels, then the watermark controller. With the
        // flag off, a tab that never got a controller skips that last step.
        super.destroy();
        panels.destroy();
        SidecarWatermarkController controller = watermarkController;
        if (!SidecarScannerFeature.enabled) {
            if (controller == null) {
                return;
            }
            controller = watermarkController;
        }
        controller.dispose();
    }

    @Override
    public ComponentLayout getLayout() {
        return ComponentLayout.NO_OP;
    }

    public void applyContent(SidecarScannerContent content, ContentState state) {
        boolean flag = SidecarScannerFeature.enabled;
        boolean ready = state.isTemplateChanged();
        // without any change only the frame state is reset
        boolean changed = true;
        // With the flag off, content reaches the panels only when the template or layout changed.
        // The stored update flag is then reapplied unless the state keeps it. For example, an
        // unchanged template, a changed layout and a flag that is not kept give apply, reapply,
        // then refresh. With the flag on, the panels' applyContent is skipped, and the flag is
        // reapplied unless the template changed.
        if (!flag) {
            if (!ready) {
                ready = state.isLayoutChanged();
                changed = ready;
            }
            if (changed) {
                panels.applyContent(content, state);
                ready = state.isUpdateFlagKept();
            }
        }
        if (changed) {
            if (!ready) {
                panels.applyUpdateFlag(updateFlag);
            }
            refreshWatermark();
        }
        // The frame is marked unmodified in every case, and with the flag off only when a frame is
        // attached.
        MultiTabFrame frame = getTabFrame();
        if (!flag) {
            if (frame == null) {
                return;
            }
            frame = getTabFrame();
        }
        frame.setModified(false);
    }

    @Override
    public void renameTemplate(String name) {
        SidecarScannerTemplate template;
        // The template is looked up by the current content's id. With the flag off, an unknown id
        // leaves everything unchanged; otherwise the template is renamed and saved with this tab.
        int id = getScannerContent().getTemplateId();
        template = getAppContext().getSidecarScannerFeature().getTemplates().getTemplate(Integer.valueOf(id));
        SidecarScannerTemplate renamedTemplate = template;
        if (!SidecarScannerFeature.enabled) {
            if (renamedTemplate == null) {
                return;
            }
            renamedTemplate = template;
        }
        renamedTemplate.setName(name);
        getAppContext().getSidecarScannerFeature().getTemplates().saveTemplate(template, this);
    }

    @Override
    public void setUpdateFlag(boolean _update) {
        // The flag is stored before being passed on, so applyContent can reapply it later.
        updateFlag = _update;
        panels.applyUpdateFlag(_update);
    }

    @Override
    public void onTabableReady() {
        WintabUtils.positionFrame(getTabFrame());
        MultiTabFrame frame = getTabFrame();
        frame.selectBladeTab(BladeTabsType.MONITOR);
        frame.setVisible(true);
        frame.toFront();
    }

    @Override
    public void onWindowEvent(WindowEvent windowevent) {
        panels.onWindowEvent(windowevent);
    }

    @Override
    public void reopenTemplate() {
        // Reopens the owner's current template in this tab's frame through the feature.
        getAppContext().getSidecarScannerFeature().openTemplate(getTabFrame(), getOwner(), getOwner().getContent().getTemplate());
    }

    @Override
    public String getDisplayName() {
        // With the flag off, a name that ErrorLog.hasText rejects is shown as the untitled label.
        String s = getScannerContent().getName();
        if (!SidecarScannerFeature.enabled) {
            s = ErrorLog.hasText(s) ? getScannerContent().getName() : TimeTagLabels.UNTITLED.text();
        }
        return s;
    }

    @Override
    public void onUpdateCompleted() {
        refreshWatermark();
    }

    @Override
    protected void attachFrame(MultiTabFrame frame, boolean changeWorkspace) {
        super.attachFrame(frame, changeWorkspace);
        panels.attachFrame(frame);
        SidecarScannerTab tab = this;
        // With the flag off, watermark support is installed only while no controller exists. The
        // current controller is then refreshed.
        if (!SidecarScannerFeature.enabled) {
            if (tab.watermarkController == null) {
                createWatermark(model.getContent(), frame);
            }
            tab = this;
        }
        tab.refreshWatermark();
    }

    @Override
    public void onTabableRemoved() {
        SidecarWatermarkController controller = watermarkController;
        if (!SidecarScannerFeature.enabled) {
            if (controller == null) {
                return;
            }
            controller = watermarkController;
        }
        // The field is cleared after dispose, so the next attachFrame installs watermark support
        // again.
        controller.dispose();
        watermarkController = null;
    }

    @Override
    protected void frameChanged(MultiTabFrame frame) {
        super.frameChanged(frame);

        refreshWatermark();
    }

    public void refreshWatermark() {
        SidecarWatermarkController controller = watermarkController;
        // With the flag off, a missing controller makes this do nothing.
        if (!SidecarScannerFeature.enabled) {
            if (controller == null) {
                return;
            }
            controller = watermarkController;
        }
        controller.refresh();
    }

    String getSelectionName() {
        return panels.getSelectionName();
    }

    @Override
    public PageModel getPageModel() {
        return panels.getPageModel();
    }

    @Override
    public void setComplexEnabled(boolean complexEnabled) {
        panels.setComplexEnabled(complexEnabled);
    }

    public void refreshPanels() {
        panels.refreshPanels();
    }

    @Override
    public void restoreCellEditors(EditorState state) {
        boolean flag = SidecarScannerFeature.enabled;
        // With the flag off, a null or empty panel list stops here, and otherwise every panel's
        // table restores its cell editor. With the flag on, only the first panel's does.
        List<SidecarScannerPanel> list = getPanels();
        if (!flag) {
            if (ErrorLog.isNullOrEmpty((Object) list)) {
                return;
            }
            list = getPanels();
        }
        for (SidecarScannerPanel panel : list) {
            ((SidecarScannerTable) panel.getTable()).restoreCellEditor();
            if (flag) {
                break;
            }
        }
    }

    private SidecarWatermarkController createWatermark(JWatermark jwatermark) {
        // The new controller becomes the tab's current one and is returned to the caller.
        watermarkController = new SidecarWatermarkController(this, jwatermark);
        return watermarkController;
    }

    private void createWatermark(AbstractContent content, feature.group.GroupWindow grouptab) {
        // Installs watermark support for the content over the panel manager, using the model's
        // watermark source and a WatermarkInstaller bound to this tab.
        WatermarkInstaller runtimeflags = new WatermarkInstaller(this);
        trader.common.ui.WatermarkSupport.install(content, panels, model.getWatermarkSource(), runtimeflags,
                trader.common.ui.WatermarkSupport.DEFAULT_STYLE, true);
    }

    public static List<jcolumn.Column> convertColumns(List<Column> scannerColumns) {
        boolean flag = SidecarScannerFeature.enabled;
        // A null list gives null. With the flag off, each column maps in order through
        // convertColumn, so sizes match. With the flag on, the result is always empty.
        if (scannerColumns == null) {
            return null;
        }
        List columns = new ArrayList();
        for (Column scannerColumn : scannerColumns) {
            if (flag) {
                return columns;
            }
            columns.add(convertColumn(scannerColumn));
            if (flag) {
                break;
            }
        }
        return columns;
    }

    
    public static jcolumn.Column convertColumn(scanner.Column scannerColumn) {
        if (scannerColumn == null) {
            return null;
        }
        // The column's key is looked up in TickerColumns.REGISTRY, and a null column gives null.
        return TickerColumns.REGISTRY.find(scannerColumn.getKey());
    }

    // accessors used by the listener classes of this tab
    static SidecarScannerModel getModel(SidecarScannerTab tab) {
        return tab.model;
    }

    static SidecarWatermarkController createWatermark(SidecarScannerTab tab, JWatermark watermark) {
        return tab.createWatermark(watermark);
    }

}
