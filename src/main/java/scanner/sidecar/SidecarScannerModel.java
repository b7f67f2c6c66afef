package scanner.sidecar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.TransferHandler;

import jclient.AppContext;
import jclient.ApplicationMode;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionMode;
import pelbetec.selection.SelectionProvider;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.ModelEventSource;
import veldaren.wintab.WintabCallback;
import veldaren.wintab.WintabContext;
import veldaren.wintab.WindowTabContext;

import scanner.ScanParameterResponse;

import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;

/**
 * The model of a sidecar scanner window: its content and the scanner parameters it uses. It is
 * the context of the window's tab, and tells the tab's parts when the content changes.
 */
public class SidecarScannerModel implements WindowTabContext, ModelEventSource {
    private SidecarScannerContent m_content = SidecarScannerContent.EMPTY;

    private ScanParameterResponse m_parameters = ScanParameterResponse.EMPTY;

    private final List<WintabCallback> m_callbacks = new CopyOnWriteArrayList<WintabCallback>();

    private SidecarScannerPanel m_contractPanel;

    public SidecarScannerContent getContent() {
        return m_content;
    }

    public void setContent(SidecarScannerContent content) {
        m_content = content == null ? SidecarScannerContent.EMPTY : content;
        for (WintabCallback callback : m_callbacks) {
            callback.onEvent(ModelEvent.DEFAULT);
        }
    }

    public ScanParameterResponse getScanParameters() {
        return m_parameters;
    }

    public void setScanParameters(ScanParameterResponse parameters) {
        m_parameters = parameters == null ? ScanParameterResponse.EMPTY : parameters;
    }

    /** The fields that the scanner parameters offer to the column editors of the window. */
    public SidecarModel getModel() {
        return new SidecarModel(m_parameters);
    }

    /**
     * The content whose name the window's watermark shows.
     */
    public SidecarScannerContent getWatermarkSource() {
        return m_content;
    }

    /** The panel whose rows the window's hotkeys and selection act on. */
    void setContractPanel(SidecarScannerPanel panel) {
        m_contractPanel = panel;
    }

    @Override
    public SidecarScannerPanel getContractPanel() {
        return m_contractPanel;
    }

    @Override
    public void addListener(WintabCallback callback) {
        m_callbacks.add(callback);
    }

    @Override
    public void removeListener(WintabCallback callback) {
        m_callbacks.remove(callback);
    }

    @Override
    public ModelEventSource getEventSource() {
        return this;
    }

    /** The scanner has no contract field to search from. */
    @Override
    public WintabContext getSearchParams() {
        return null;
    }

    @Override
    public TraderConfig getTraderConfig() {
        return AppContext.getInstance().getTraderConfig();
    }

    @Override
    public ApplicationMode getApplicationMode() {
        return ApplicationMode.TRADING;
    }

    /** Rows are not dragged out of the scanner. */
    @Override
    public TransferHandler getContextTransferHandler() {
        return null;
    }

    @Override
    public Context getHotkeyContext() {
        return Context.SIDECAR_SCANNER;
    }

    @Override
    public String getContextName() {
        return m_content.getName();
    }

    @Override
    public HotkeyMgr getHotkeyManager() {
        TraderConfig config = getTraderConfig();
        return config == null ? null : config.getHotkeyMgr();
    }

    @Override
    public SidecarScannerContent getOrMakeContent() {
        return m_content;
    }

    @Override
    public SelectionMode getSelectionProvider() {
        return new SelectionProvider(getHotkeyHandler(), Context.SIDECAR_SCANNER);
    }

    /** The hotkeys act on the contract panel, or on the active frame while there is none. */
    @Override
    public HotkeyHandler getHotkeyHandler() {
        return m_contractPanel == null ? HotkeyHandler.DEFAULT : m_contractPanel.getHotkeyContext();
    }

    @Override
    public void commitEdits() {
    }

    public void destroy() {
        m_callbacks.clear();
        m_contractPanel = null;
    }
}
