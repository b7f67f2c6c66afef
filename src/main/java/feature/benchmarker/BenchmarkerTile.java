/*
 * Content tile for the benchmarker. The constructor takes an AbstractBenchmarkerContent, which
 * makes the cast in getContent hold; the tile takes its font from that content, shows the
 * BENCHMARKER help page and an empty status text.
 */
package feature.benchmarker;

import feature.desktop.tiles.ContentTile;
import feature.font.FontType;

import jutils.ErrorLog;

import trader.common.HelpPage;

public class BenchmarkerTile extends ContentTile {

    @Override
    public AbstractBenchmarkerContent getContent() {
        return (AbstractBenchmarkerContent) super.getContent();
    }

    public @Override final HelpPage getHelpPage() {
        return HelpPage.BENCHMARKER;
    }

    public @Override FontType getTileFontType() {
        return getContent().getFontType();
    }

    public BenchmarkerTile(AbstractBenchmarkerContent content) {
        super(content);
    }

    @Override public String getStatusText() {
        return ErrorLog.EMPTY;
    }
}
