package cybezo.settings;

import obtator.trader.common.url.UrlRef;

/**
 * The colors part of the chart settings: the page that explains the colors of the chart windows,
 * which the part's link opens. The server may name another address for it.
 */
class ColorSettingsHolder {
    private static final UrlRef COLORS_PAGE = new UrlRef("chart_colors", "Chart colors",
            "https://www.portal.example/chart-colors");

    UrlRef links() {
        return COLORS_PAGE;
    }
}
