package veldaren.wintab.quotezone;

import feature.font.FontType;

import jclient.record.KeepAlivePreference;

import veldaren.wintab.ContractModel;

/**
 * The quote zone of a tab, whose parts may also go into the tab's tool bar.
 */
public class QuoteZone extends QuoteZonePanel
{
    public QuoteZone(ContractModel model, KeepAlivePreference preference, FontType fontType)
    {
        super(model, preference, fontType);
    }

    /**
     * The quote zone of the tab with the given id, in the application's global font.
     */
    public QuoteZone(ContractModel model, KeepAlivePreference preference, int tabId)
    {
        this(model, preference, FontType.GLOBAL);
    }
}
