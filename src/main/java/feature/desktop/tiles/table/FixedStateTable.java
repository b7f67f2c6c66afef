package feature.desktop.tiles.table;

import feature.font.FontType;

import java.awt.Color;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.ClientContext;
import jclient.CustomTable;
import jclient.DefaultFrozenCustomTable;
import jclient.PageModel;

import pelbetec.selection.Context;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionHost;
import pelbetec.selection.SelectionMode;

import veldaren.table.CustomTableUI;

/**
 * The table of a tile's page, in the tile's font type.
 */
public class FixedStateTable extends CustomTable implements SelectionHost {
    private static final long serialVersionUID = 1L;

    private static final Color PINK = new Color(255, 214, 214);

    private final FontType m_fontType;
    private Color m_background;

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

    /** Shows the table pink while its data is stale, and in its own background again after. */
    public void goPink(boolean pink) {
        if (pink) {
            if (m_background == null) {
                m_background = getBackground();
            }
            setBackground(PINK);
        } else if (m_background != null) {
            setBackground(m_background);
            m_background = null;
        }
    }

    /** The frozen columns of a tile's table are drawn by the client's table UI. */
    @Override
    protected DefaultFrozenCustomTable createFrozenColumnsTable(PageModel model) {
        DefaultFrozenCustomTable frozen = super.createFrozenColumnsTable(model);
        frozen.setUI(new CustomTableUI());
        return frozen;
    }

    @Override
    public Window getWindow() {
        return SwingUtilities.getWindowAncestor(this);
    }

    /** The contracts and orders of the selected rows. */
    @Override
    public SelectedItem[] getSelections(SelectionMode mode) {
        List<SelectedItem> items = new ArrayList<SelectedItem>();
        for (int viewRow : getSelectedRows()) {
            ClientContext row = page().getRow(convertRowIndexToModel(viewRow));
            if (row != null) {
                items.add(new SelectedItem(row.getContract(), row.getQuote(), mode));
            }
        }
        return items.toArray(new SelectedItem[items.size()]);
    }
}
