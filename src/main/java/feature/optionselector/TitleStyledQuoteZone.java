/*
 * A quote zone panel whose background color comes from the UI defaults rather than from
 * QuoteZonePanel itself.
 */
package feature.optionselector;

import feature.font.FontType;

import java.awt.Color;

import javax.swing.UIManager;

import jclient.record.KeepAlivePreference;

import veldaren.wintab.ContractModel;
import veldaren.wintab.quotezone.QuoteZonePanel;

// Quote zone drawn with the sidecar title background.
class TitleStyledQuoteZone extends QuoteZonePanel {
    final OptionSelectorPanel owner;

    public TitleStyledQuoteZone(OptionSelectorPanel parent, ContractModel contractModel,
            KeepAlivePreference preference, FontType fontType) {
        super(contractModel, preference, fontType);

        owner = parent;
    }

    @Override
    protected Color getBackgroundColor() {
        // Looked up in UIManager on every call, so a replaced key takes effect on the next call; a
        // missing key yields null.
        return UIManager.getColor("Sidecar.titleBackground");
    }
}
