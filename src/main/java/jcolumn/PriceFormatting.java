/*
 * Static helpers that set a component's font for price display. Each public format entry point
 * first works out a price formatter and the instrument details, then applyFont decides between
 * italic and plain. Contracts use the app context's contractFormatter, or IPriceFormatter.DEFAULT
 * with no instrument details when the contract is empty. Instruments use instrumentFormatter with
 * InstrumentDetails.DEFAULT.
 */
package jcolumn;

import java.awt.Component;
import java.awt.Font;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.InstrumentDetails;

import belvalio.DisplayType;
import belvalio.IPriceFormatter;

import trader.common.FontUtil;

public class PriceFormatting {
    private static AppContext getAppContext() {
        return AppContext.instance();
    }

    public static void format(Component comp, MarketDataContract pos) {
        formatContract(comp, pos);
    }

    public static void format(Component comp, InstrumentDetails id,
                              String currency, String exchange) {
        formatInstrument(comp, id, currency, exchange);
    }

    /**
     * Uses the caller's formatter as given. When Column.flowFlag is zero, an empty contract yields
     * null instrument details, which applyFont leaves alone.
     */
    public static void format(Component comp, IPriceFormatter formatter,
                              MarketDataContract pos) {
        MarketDataContract contract = pos;
        InstrumentDetails instrumentdetails;
        if (Column.flowFlag == 0) {
            if (MarketDataContract.isEmpty(contract))
                instrumentdetails = null;
            else {
                contract = pos;
                instrumentdetails = contract.getInstrument();
            }
        } else
            instrumentdetails = contract.getInstrument();
        InstrumentDetails id = instrumentdetails;
        applyFont(comp, formatter, id);
    }

    private static void formatContract(Component comp, MarketDataContract pos) {
        int result = Column.flowFlag;
        // When Column.flowFlag is zero, a non-empty contract gets its own formatter and
        // instrument, while an empty one gets the default formatter with no instrument.
        if (result == 0) {
            if (!MarketDataContract.isEmpty(pos)) {
                applyFont(comp, getAppContext().contractFormatter(pos),
                          pos.getInstrument());
                return;
            }
            applyFont(comp, IPriceFormatter.DEFAULT,
                      (InstrumentDetails) null);
        }
        if (result == 0)
            return;
        applyFont(comp, getAppContext().contractFormatter(pos),
                  pos.getInstrument());
    }

    private static void formatInstrument
            (Component comp, InstrumentDetails id, String currency, String exchange) {
        applyFont(comp, getAppContext().instrumentFormatter(id, InstrumentDetails.DEFAULT, currency, exchange), id);
    }

    // Rate-quoted instruments are shown in italics when the formatter or the
    // display type asks for it; otherwise an italic font is reset.
    private static void applyFont(Component comp, IPriceFormatter ipriceformatter, InstrumentDetails id) {
        int result = Column.flowFlag;
        // This compares references, so only the RATE_QUOTED constant itself triggers any change.
        // Other details, null details or a null component leave the font untouched.
        if (comp != null && InstrumentDetails.RATE_QUOTED == id) {
            Font font = comp.getFont();
            // style starts out as a flag for whether the formatter shows the rate, and is then
            // reused to hold the font's style.
            int style = ipriceformatter.showsRate() ? 1 : 0;
            if (result == 0) {
                // A formatter that hides the rate, outside the SLB rebate display, only strips italics and never adds them.
                if (style == 0 && getAppContext().settings().displayType() != DisplayType.SLB_REBATE_RATE) {
                    // Fonts whose style is not exactly Font.ITALIC are already considered plain
                    // and are left unchanged.
                    if (font.getStyle() != Font.ITALIC)
                        return;
                    comp.setFont(FontUtil.plain(font));
                    if (result == 0)
                        return;
                }
                style = font.getStyle();
            }
            // When the formatter shows the rate, or the display type is SLB_REBATE_RATE, the font
            // becomes italic unless its style is exactly Font.ITALIC. A bold-italic font is
            // therefore made italic again.
            if (style != Font.ITALIC)
                comp.setFont(FontUtil.italic(font));
        }
    }
}
