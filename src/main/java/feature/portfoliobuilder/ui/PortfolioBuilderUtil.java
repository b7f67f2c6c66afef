package feature.portfoliobuilder.ui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Paint;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import veldaren.plaf.ThemeColors;

/**
 * Kinds of things the portfolio builder shows.
 */
public final class PortfolioBuilderUtil {

    /**
     * A template that is only tried out, or one that a partition invests in. Each kind is named by
     * the header of the list that shows it, and its badge is filled with an investment color.
     */
    public enum TemplateType {
        HYPOTHETICAL(TimeTagLabels.TEMPLATES_HEADER, "MosaicUIColors.investment.selectorBg"),
        INVESTED(TimeTagLabels.INVESTED_HEADER, "MosaicUIColors.investment.selectorHighlightBg");

        private final ActionTag m_label;
        private final String m_colorKey;

        TemplateType(ActionTag label, String colorKey) {
            m_label = label;
            m_colorKey = colorKey;
        }

        /** The badge text: the first letter of the kind's header. */
        public String getIconText() {
            String text = m_label.text();
            return text.isEmpty() ? text : text.substring(0, 1);
        }

        /** Fills a badge of the given side from the kind's color at the top to a darker shade at the bottom. */
        public Paint getIconPaint(int length) {
            Color color = ThemeColors.getColor(m_colorKey);
            return new GradientPaint(0, 0, color, 0, length, color.darker());
        }

        public String getTooltipText() {
            return m_label.text();
        }
    }

    private PortfolioBuilderUtil() {
    }
}
