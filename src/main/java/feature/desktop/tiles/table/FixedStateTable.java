package feature.desktop.tiles.table;

import feature.font.FontType;

import jclient.CustomTable;
import jclient.PageModel;

import pelbetec.selection.Context;

/**
 * The table of a tile's page, in the tile's font type.
 */
public class FixedStateTable extends CustomTable {
    private static final long serialVersionUID = 1L;

    private final FontType m_fontType;

    public FixedStateTable(PageModel model, FontType fontType) {
        super(model);
        m_fontType = fontType;
        setFont(fontType.font());
    }

    public FontType getFontType() {
        return m_fontType;
    }

    /** The selection context of the page's rows. */
    public Context getContext() {
        return page() instanceof TileTableModel ? ((TileTableModel) page()).getContext() : Context.UNKNOWN;
    }
}
