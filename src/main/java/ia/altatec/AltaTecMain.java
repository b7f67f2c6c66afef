package ia.altatec;

import ia.altatec.model.AltaTecModel;
import ia.altatec.view.ClassicTab;
import ia.altatec.view.SettingsStore;

import java.awt.Component;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.TransferHandler;

import jclient.ApplicationMode;
import jclient.MarketDataContract;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionHandler;
import pelbetec.selection.SelectionMode;

import veldaren.wintab.WintabContext;
import veldaren.wintab.WindowTabContext;

import trader.action.ActionException;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;
import trader.tab.MultiTabFrame;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Wires together the content, the model and the classic tab of one option modeling window.
 */
public class AltaTecMain implements WindowTabContext, AltaTec, AltaTecTab, DerivativeManagerHolder {

    /** The exchange chosen last for each underlying, shared by the windows of a session. */
    private static final Map<MarketDataContract, String> EXCHANGE_PREFERENCES = new HashMap<>();

    private final AltaTecContent content;
    private final AltaTecContent defaults = new AltaTecContent();
    private final AltaTecModel model;
    private final SettingsStore store = new SettingsStore(this);
    private final ClassicTab tab;
    private final AltaTec.Frame frame = new AltaTec.Frame() {
        /** The tab's frame, or null while no frame holds the tab. */
        @Override
        public Window getFrame() {
            return tab.getWintabWindow();
        }

        @Override
        public Component getOwnerComponent() {
            MultiTabFrame window = tab.getWintabWindow();
            return window != null ? window : tab.getTabComponent();
        }
    };

    public AltaTecMain(AltaTecContent content) {
        this.content = content != null ? content : new AltaTecContent();
        // The model reads the content, so the content exists first; the tab reads the model.
        this.model = new AltaTecModel(this);
        this.tab = new ClassicTab(this, this.content);
    }

    @Override
    public AltaTecModel getModel() {
        return model;
    }

    @Override
    public AltaTecModel getEventSource() {
        return model;
    }

    /** Where the tab keeps what it saves for its underlying. */
    public SettingsStore getStore() {
        return store;
    }

    @Override
    public ClassicTab getContractPanel() {
        return tab;
    }

    @Override
    public AltaTecContent getOrMakeContent() {
        return content;
    }

    @Override
    public AltaTecContent getSettingsDefaults() {
        return defaults;
    }

    @Override
    public Map<MarketDataContract, String> exchangePreferences() {
        return EXCHANGE_PREFERENCES;
    }

    @Override
    public AltaTec.Frame getWindow() {
        return frame;
    }

    @Override
    public AltaTec.Frame getFrame() {
        return frame;
    }

    @Override
    public ApplicationMode getApplicationMode() {
        return ApplicationMode.FINANCIAL_DATA;
    }

    @Override
    public String getContextName() {
        return null;
    }

    @Override
    public Context getHotkeyContext() {
        return Context.VOLATITY_LAB;
    }

    @Override
    public WintabContext getSearchParams() {
        return tab.getTabListener();
    }

    @Override
    public HotkeyHandler getHotkeyHandler() {
        return HotkeyHandler.DEFAULT;
    }

    @Override
    public HotkeyMgr getHotkeyManager() {
        return null;
    }

    @Override
    public SelectionMode getSelectionProvider() {
        return SelectionMode.DEFAULT;
    }

    @Override
    public void performAction() throws ActionException {
    }

    @Override
    public TransferHandler getContextTransferHandler() {
        return null;
    }

    @Override
    public TraderConfig getTraderConfig() {
        // The window keeps its settings in its content and has no trader config of its own.
        return null;
    }

    @Override
    public void setSelectionHandler(SelectionHandler handler) {
    }

    @Override
    public void destroy() {
        // The tab goes first, so it removes its listeners while the model is still live.
        tab.destroy();
        model.destroy();
    }
}
