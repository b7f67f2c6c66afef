package ia.altatec;

import java.awt.Component;
import java.awt.Window;
import java.util.Map;

import jclient.MarketDataContract;

/**
 * An option modeling window as its model sees it: its content, the saved defaults of new content,
 * the exchange chosen before for each underlying, and its frame.
 */
public interface AltaTec {

    AltaTecContent getOrMakeContent();

    /** The content whose selections new underlyings start from. */
    AltaTecContent getSettingsDefaults();

    /** The exchange last chosen for each underlying. */
    Map<MarketDataContract, String> exchangePreferences();

    Frame getWindow();

    Frame getFrame();

    /**
     * The frame that shows the window, as dialogs and messages need it.
     */
    interface Frame {

        /** The window that owns the dialogs of the option modeling window. */
        Window getFrame();

        /** The component that messages are shown over. */
        Component getOwnerComponent();
    }
}
