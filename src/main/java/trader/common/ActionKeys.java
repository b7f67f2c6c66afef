package trader.common;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The keys of the program's actions, with their texts and icons.
 */
public final class ActionKeys
{
    /** A transparent image for places that draw no picture. */
    public static final Image BLANK_IMAGE = new BufferedImage(ActionKey.ICON_SIZE, ActionKey.ICON_SIZE, BufferedImage.TYPE_INT_ARGB);

    /** The icon source used in place of the default icon: it has no image. */
    public static final IconSource FALLBACK_ICON = new StackedIconSource(new IconSource[0], ActionKey.ICON_SIZE);

    /** The property of a menu item that holds the tooltip shown while its action is unavailable. */
    public static final String UNAVAILABLE_TOOLTIP = "UNAVAILABLE_TOOLTIP";

    public static final HelpTopic SIDECAR_SCANNER_HELP = new HelpTopic("SIDECAR_SCANNER_HELP");

    public static final ActionKey ACCOUNT_SUMMARY = new ActionKey("ACCOUNT_SUMMARY");
    public static final ActionKey ANNOTATION = new ActionKey("ANNOTATION");
    public static final ActionKey APP_ICON = new ActionKey("APP_ICON");
    public static final ActionKey ARROW_DOWN = new ActionKey("ARROW_DOWN");
    public static final ActionKey ARROW_UP = new ActionKey("ARROW_UP");
    public static final ActionKey CHECK_BOX = new ActionKey("CHECK_BOX");
    public static final ActionKey CLASSIFIER = new ActionKey("CLASSIFIER");
    public static final ActionKey CLEAR = new ActionKey("CLEAR");
    public static final ActionKey CLEAR_LOG = new ActionKey("CLEAR_LOG");
    public static final ActionKey CLEAR_TARGET = new ActionKey("CLEAR_TARGET");
    public static final ActionKey CLOSE_ICON = new ActionKey("CLOSE_ICON");
    public static final ActionKey COLLAPSE = new ActionKey("COLLAPSE");
    public static final ActionKey COLLAPSED = new ActionKey("COLLAPSED");
    public static final ActionKey CONFIGURE = new ActionKey("CONFIGURE");
    public static final ActionKey CONFIGURE_DARK = new ActionKey("CONFIGURE_DARK");
    public static final ActionKey CONFIGURE_LIGHT = new ActionKey("CONFIGURE_LIGHT");
    public static final ActionKey CREATE_ORDERS = new ActionKey("CREATE_ORDERS");
    public static final ActionKey DEFAULT_ICON = new ActionKey("DEFAULT_ICON");
    public static final ActionKey DEFAULT_PAGE = new ActionKey("DEFAULT_PAGE");
    public static final ActionKey DELETE = new ActionKey("DELETE");
    public static final ActionKey DIVIDEND = new ActionKey("DIVIDEND");
    public static final ActionKey EDIT_ICON = new ActionKey("EDIT_ICON");
    public static final ActionKey ERROR_ICON = new ActionKey("ERROR_ICON");
    public static final ActionKey EXERCISE = new ActionKey("EXERCISE");
    public static final ActionKey EXPAND = new ActionKey("EXPAND");
    public static final ActionKey EXPANDED = new ActionKey("EXPANDED");
    public static final ActionKey EXPORT = new ActionKey("EXPORT");
    public static final ActionKey FILTER = new ActionKey("FILTER");
    public static final ActionKey FILTER_ICON = new ActionKey("FILTER_ICON");
    public static final ActionKey FILTER_INFO = new ActionKey("FILTER_INFO");
    public static final ActionKey FRONTEND_MODE = new ActionKey("FRONTEND_MODE");
    public static final ActionKey HEADER_ICON = new ActionKey("HEADER_ICON");
    public static final ActionKey HELP_ICON = new ActionKey("HELP_ICON");
    public static final ActionKey HIDDEN = new ActionKey("HIDDEN");
    public static final ActionKey HIDE_RAPID = new ActionKey("HIDE_RAPID");
    public static final ActionKey IA_PORTFOLIO = new ActionKey("IA_PORTFOLIO");
    public static final ActionKey ICON_SELECTED = new ActionKey("ICON_SELECTED");
    public static final ActionKey ICON_UNSELECTED = new ActionKey("ICON_UNSELECTED");
    public static final ActionKey IMPORT = new ActionKey("IMPORT");
    public static final ActionKey INFO = new ActionKey("INFO");
    public static final ActionKey LINK_ICON = new ActionKey("LINK_ICON");
    public static final ActionKey MODEL_NAVIGATOR = new ActionKey("MODEL_NAVIGATOR");
    public static final ActionKey MOVE_DOWN = new ActionKey("MOVE_DOWN");
    public static final ActionKey MOVE_UP = new ActionKey("MOVE_UP");
    public static final ActionKey MULTICHARTS_ICON = new ActionKey("MULTICHARTS_ICON");
    public static final ActionKey MULTICHARTS_LOGO = new ActionKey("MULTICHARTS_LOGO");
    public static final ActionKey NEWS_OIR = new ActionKey("NEWS_OIR");
    public static final ActionKey OPTION_ANALYTICS = new ActionKey("OPTION_ANALYTICS");
    public static final ActionKey OPTION_EXERCISE = new ActionKey("OPTION_EXERCISE");
    public static final ActionKey PERFORMANCE = new ActionKey("PERFORMANCE");
    public static final ActionKey PERFORMANCE_GRAPH_MENU = new ActionKey("PERFORMANCE_GRAPH_MENU");
    public static final ActionKey PERFORMANCE_GRAPH_WINDOW = new ActionKey("PERFORMANCE_GRAPH_WINDOW");
    public static final ActionKey PNL_CURVES = new ActionKey("PNL_CURVES");
    public static final ActionKey PORTFOLIO = new ActionKey("PORTFOLIO");
    public static final ActionKey PORTFOLIO_ANALYTICS = new ActionKey("PORTFOLIO_ANALYTICS");
    public static final ActionKey PRICE_PDF = new ActionKey("PRICE_PDF");
    public static final ActionKey RAPID_CONFIG = new ActionKey("RAPID_CONFIG");
    public static final ActionKey REFRESH = new ActionKey("REFRESH");
    public static final ActionKey REMOVE_ICON = new ActionKey("REMOVE_ICON");
    public static final ActionKey SAVE_TARGETS = new ActionKey("SAVE_TARGETS");
    public static final ActionKey SEARCH = new ActionKey("SEARCH");
    public static final ActionKey SERVICES = new ActionKey("SERVICES");
    public static final ActionKey SET_ALARM = new ActionKey("SET_ALARM");
    public static final ActionKey SET_TARGET = new ActionKey("SET_TARGET");
    public static final ActionKey SHOW_BUTTONS_PANEL = new ActionKey("SHOW_BUTTONS_PANEL");
    public static final ActionKey SHOW_PAGE = new ActionKey("SHOW_PAGE");
    public static final ActionKey SIDECAR = new ActionKey("SIDECAR");
    public static final ActionKey SIDECAR_BUTTON = new ActionKey("SIDECAR_BUTTON");
    public static final ActionKey SPREAD_SCANNER = new ActionKey("SPREAD_SCANNER");
    public static final ActionKey THUMBNAIL_CHART = new ActionKey("THUMBNAIL_CHART");
    public static final ActionKey TOGGLE = new ActionKey("TOGGLE");
    public static final ActionKey TOGGLED_ICON = new ActionKey("TOGGLED_ICON");
    public static final ActionKey TOGGLED_ROLLOVER_ICON = new ActionKey("TOGGLED_ROLLOVER_ICON");
    public static final ActionKey TOGGLE_CONFIG = new ActionKey("TOGGLE_CONFIG");
    public static final ActionKey TOGGLE_SETTING = new ActionKey("TOGGLE_SETTING");
    public static final ActionKey TRADING = new ActionKey("TRADING");
    public static final ActionKey TRANSMIT_ALL = new ActionKey("TRANSMIT_ALL");
    public static final ActionKey Tc = new ActionKey("Tc");
    public static final ActionKey UNTOGGLED_ICON = new ActionKey("UNTOGGLED_ICON");
    public static final ActionKey UNTOGGLED_ROLLOVER_ICON = new ActionKey("UNTOGGLED_ROLLOVER_ICON");
    public static final ActionKey Ui = new ActionKey("Ui");
    public static final ActionKey WARNING = new ActionKey("WARNING");

    private ActionKeys()
    {
    }

    /** The icon of the default key. */
    public static Icon icon()
    {
        return DEFAULT_ICON.getIcon();
    }

    /** Makes the icons that are drawn rather than read from a key. */
    public static final class IconFactory
    {
        private IconFactory()
        {
        }

        /** A new blank icon of the standard size. */
        public static Icon createIcon()
        {
            return new ImageIcon(new BufferedImage(ActionKey.ICON_SIZE, ActionKey.ICON_SIZE, BufferedImage.TYPE_INT_ARGB));
        }
    }
}
