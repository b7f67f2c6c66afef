package com.ib.nia.omed;

import com.ib.nia.omed.model.control.ConfigPersistence;

import nia.WindowHost;

/**
 * The configuration that the host application gives the model editor: where its windows live,
 * where its settings are kept, its texts and components, and which features it shows.
 */
public final class ModelEditorConfig {
    private static final ModelEditorConfig INSTANCE = new ModelEditorConfig();

    private WindowHost windowHost;
    private ConfigPersistence configStore;
    private Localizer localizer;
    private GuiTools guiTools;
    private boolean currencyConversionEnabled;
    private boolean futureQuotesShown;
    private boolean pctChangeMorphShown;

    private ModelEditorConfig() {
    }

    public static ModelEditorConfig getInstance() {
        return INSTANCE;
    }

    public synchronized WindowHost getWindowHost() { return windowHost; }

    public synchronized void setWindowHost(WindowHost windowHost) { this.windowHost = windowHost; }

    public synchronized ConfigPersistence getConfigStore() { return configStore; }

    public synchronized void setConfigStore(ConfigPersistence configStore) { this.configStore = configStore; }

    public synchronized Localizer getLocalizer() { return localizer; }

    public synchronized void setLocalizer(Localizer localizer) { this.localizer = localizer; }

    public synchronized GuiTools getGuiTools() { return guiTools; }

    public synchronized void setGuiTools(GuiTools guiTools) { this.guiTools = guiTools; }

    public synchronized boolean isCurrencyConversionEnabled() { return currencyConversionEnabled; }

    public synchronized void setCurrencyConversionEnabled(boolean enabled) { currencyConversionEnabled = enabled; }

    public synchronized boolean isFutureQuotesShown() { return futureQuotesShown; }

    public synchronized void setFutureQuotesShown(boolean shown) { futureQuotesShown = shown; }

    public synchronized boolean isPctChangeMorphShown() { return pctChangeMorphShown; }

    public synchronized void setPctChangeMorphShown(boolean shown) { pctChangeMorphShown = shown; }
}
