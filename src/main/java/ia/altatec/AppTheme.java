package ia.altatec;

import java.awt.Color;

import jclient.record.KeepAlivePreference;

import jfix.InstrumentDetails;

import trader.common.ActionKey;
import trader.common.HelpPage;
import trader.common.tag.ActionTag;

/**
 * Colors, texts and fixed settings of the option modeling windows.
 */
public final class AppTheme {

    public static final Color BACKGROUND = Color.BLACK;
    public static final Color FOREGROUND = Color.LIGHT_GRAY;
    public static final Color GRIDLINE = Color.DARK_GRAY;
    public static final Color PANEL_BACKGROUND = new Color(0x2B2B2B);
    public static final Color TEXT_COLOR = Color.WHITE;

    public static final ActionTag TITLE = new ActionTag("OPTION_MODEL_VIEW", "Option Model View");
    public static final ActionTag DOMAIN_LABEL = new ActionTag("STRIKE", "Strike");
    public static final ActionKey ACTION_KEY = new ActionKey("OPTION_MODEL_VIEW");
    public static final HelpPage HELP_PAGE = HelpPage.OPTION_MODELER;

    /** How the quote zone of a tab keeps its market data. */
    public static final KeepAlivePreference QUOTE_ZONE_SETTINGS = KeepAlivePreference.CACHE_IS_OK;

    /** How the windows keep the market data they subscribe. */
    public static final KeepAlivePreference keepAlivePreference = KeepAlivePreference.CACHE_IS_OK;

    private AppTheme() {
    }

    /**
     * The kinds of underlying that the windows accept.
     */
    public static final class TypeSettings {

        private TypeSettings() {
        }

        public static InstrumentDetails[] includedTypes() {
            return new InstrumentDetails[] { InstrumentDetails.STOCK, InstrumentDetails.INDEX,
                    InstrumentDetails.FUTURE, InstrumentDetails.FUND };
        }
    }
}
