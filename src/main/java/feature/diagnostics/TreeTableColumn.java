/*
 * Table column whose header and cell rendering follow the model's state. With no root node, the
 * header shows the column name through the header renderer; otherwise it shows the root's value
 * through the cell renderer. Width changes clear the model's cache and refresh the panel's tree.
 */
package feature.diagnostics;

import java.awt.Color;
import java.awt.FontMetrics;

import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/** Column. */
@SuppressWarnings("serial")
class TreeTableColumn extends TableColumn {

    /** Table model. */
    final TreeTableModel model;

    /** Panel. */
    final TreeTablePanel owner;

    /** Optional cell renderers. */
    final ColumnRendererProvider renderers;

    /** Column headers. */
    final String headers[];

    /** Font metrics. */
    final FontMetrics metrics;

    /**
     * Constructor.
     *
     * @param model table model.
     * @param modelIndex model index.
     * @param owner panel.
     * @param renderers renderers, may be null.
     * @param headers headers.
     * @param metrics font metrics used for the initial width.
     */
    TreeTableColumn(
    		final TreeTableModel model,
    		final int modelIndex,
            final TreeTablePanel owner,
            final ColumnRendererProvider renderers,
            final String headers[],
            final FontMetrics metrics) {
        super(modelIndex);
        this.model = model;
        this.owner = owner;
        this.renderers = renderers;
        this.headers = headers;
        this.metrics = metrics;

        // Without a renderer provider, cells get a borderless default renderer; the header always
        // gets its own borderless renderer.
        if (renderers != null) {
            setCellRenderer(renderers.getRenderer(modelIndex));
        } else {
            setCellRenderer(new BorderlessCellRenderer(this));
        }
        setHeaderRenderer(new HeaderCellRenderer(this));
        setHeaderValue(headers[modelIndex]);
        // Initial width is the header text's pixel width plus 10 of padding. Calling super skips
        // the override, which would clear the cache and refresh the tree during construction.
        super.setWidth(metrics.stringWidth(headers[modelIndex]) + 10);
    }

    @Override
    public Object getHeaderValue() {
        if (TreeTableModel.getRootNode(model) == null) {
            return model.getColumnName(modelIndex);
        } else {
            return TreeTableModel.getNode(model).getValueAt(TreeTableModel.getRootNode(model), modelIndex);
        }
    }

    @Override
    public TableCellRenderer getHeaderRenderer() {
        if (TreeTableModel.getRootNode(model) == null) {
            return super.getHeaderRenderer();
        } else {
            return super.getCellRenderer();
        }
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        // Uses the header renderer while the model's cache is null, as it is right after any width
        // change, and forces black text on component renderers.
        TableCellRenderer renderer = TreeTableModel.getCache(model) == null ? super.getHeaderRenderer() : super.getCellRenderer();

        if (renderer instanceof JComponent) {
            ((JComponent) renderer).setForeground(Color.BLACK);
        }

        return renderer;
    }

    @Override
    public void setWidth(final int width) {
        super.setWidth(width);
        super.setPreferredWidth(width);
        TreeTableModel.setCache(model, null);
        TreeTablePanel.getTree(model.panel).refresh();
    }

}
