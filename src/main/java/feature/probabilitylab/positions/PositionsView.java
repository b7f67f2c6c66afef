/*
 * Portfolio panel that lists positions for the probability lab, backed by a PartitionContent that
 * supplies rows and filters. It creates its group-by header, footer and column layout lazily, and
 * keeps a link to a PortfolioCardPanel while one is attached. collectValues snapshots the selected
 * rows' contract ids and quantities into positionValues. describeSelection turns that snapshot
 * into text led by the view mode's encoded count. The public static guardState is read by most
 * classes in this package and chooses which branches they take; the comments describe the path
 * taken when it is 0, its initial value.
 */
package feature.probabilitylab.positions;

import feature.activitymonitor.ActionSource;
import feature.activitymonitor.ui.PortfolioPanel;
import feature.activitymonitor.ui.PortfolioTablePanel;
import feature.probabilitylab.PositionFilter;
import feature.probabilitylab.ProbabilityLabWindowTab;
import feature.probabilitylab.model.PdfSessionState;
import feature.probabilitylab.model.ProbabilityLabModel;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.ClientContext;

import jcolumn.BaseColumnSpec;
import jcolumn.Layout;
import jcolumn.TagProvider;

import portfolio.PortfolioRecord;
import portfolio.PositionRecord;

public class PositionsView extends PortfolioPanel {
    public static final int POSITION_LIMIT = 3;

    private final ProbabilityLabModel.PositionViewMode viewMode;

    private final ProbabilityLabWindowTab model;

    private Layout positionsLayout;

    private GroupByHeader groupByHeader;

    private PositionFooter footer;

    /**
     * Maps contract id to quantity for the selected position rows; it is cleared when a filter is
     * added or removed and rebuilt by collectValues.
     */
    private final Map<Integer, Integer> positionValues = new ConcurrentHashMap<>();

    private PortfolioCardPanel content;

    private final TagProvider rowHandler = new PositionTagProvider(this);

    /**
     * Shared mutable flag read across this package; 0 selects the usual paths, and the
     * GroupByHeader constructor may increment it.
     */
    public static int guardState = 0;

    public void setContent(PortfolioCardPanel newValue) {
        content = newValue;
    }

    public boolean hasContent() {
        return content != null;
    }

    public ProbabilityLabModel.PositionViewMode getViewMode() {
        return viewMode;
    }

    public int getPositionCount() {
        return positionValues.size();
    }

    public PositionList getRows() {
        PartitionContent content = getPartitionContent();
        return content.getPositionList();
    }

    public PdfSessionState getModel() {
        ProbabilityLabWindowTab m = model;
        // Returns null when there is no window tab model; otherwise the tab's event source serves
        // as the session state.
        if (guardState != 0) return m.getEventSource();
        if (m == null) return null;
        m = model;
        return m.getEventSource();
    }

    @Override
    protected boolean allowsSidecar() {
        return false;
    }

    @Override
    protected boolean isAutoResize() {
        return true;
    }

    @Override
    protected PartitionContent getPartitionContent() {
        return (PartitionContent) super.getPartitionContent();
    }

    public int getRowCount() {
        PartitionContent content = getPartitionContent();
        return content.getRowCount();
    }

    public PositionsView(ProbabilityLabWindowTab model, ProbabilityLabModel.PositionViewMode viewMode) {
        // getGroupByHeader runs here, so the header is created during construction. Its
        // constructor already sees this view with viewMode and model assigned.
        super(new PortfolioActivityContent(null));
        this.viewMode = viewMode;
        this.model = model;
        getGroupByHeader().setGroupBys(viewMode.groupByArray());
    }

    private Layout resolveLayout() {
        Layout layout = positionsLayout;
        if (guardState != 0) return layout;
        // Created once from the POSITIONS column spec on first use and reused afterwards.
        if (layout == null) {
            positionsLayout = BaseColumnSpec.POSITIONS.createLayout();
        }
        return positionsLayout;
    }

    public void refreshPositions() {
        PartitionContent content = getPartitionContent();
        content.reload(true);
    }

    public void applyFilter(PositionFilter filter) {
        // Drops the selection snapshot before the filter changes the rows.
        positionValues.clear();
        PartitionContent content = getPartitionContent();
        content.addFilter(filter);
    }

    public void removeFilter(PositionFilter filter) {
        positionValues.clear();
        PartitionContent content = getPartitionContent();
        content.removeFilter(filter);
    }

    @Override
    public void destroy() {
        // Releases the partition content before the superclass teardown.
        PartitionContent pc = getPartitionContent();
        pc.release();
        super.destroy();
    }

    public void resetView() {
        // Columns are reset even without an attached card panel; the sidecar revalidation and the
        // combo UI refresh run only when content is set.
        resetColumns(true);
        PortfolioCardPanel pane = content;
        if (guardState != 0) {
            if (pane == null) return;
            pane = content;
        } else if (pane == null) {
            return;
        }
        pane.revalidateSidecar();
        getGroupByHeader().refreshUI();
    }

    public void collectValues() {
        int state = guardState;
        // Rebuilds the map from scratch. A row contributes only if it is a PositionRow, is
        // selected and is backed by a PositionRecord; its entry is keyed by contract id, and a
        // repeated id keeps the later row's quantity. Example: selected rows for ids 7 and 9 with
        // quantities 2 and -1 give {7=2, 9=-1}.
        positionValues.clear();
        for (ClientContext candidate : getPartitionContent().getPositionList()) {
            l1: {
                if (state == 0) {
                    if (!(candidate instanceof PositionRow)) {
                        break l1;
                    }
                }
                PositionRow pr = (PositionRow) candidate;
                boolean cond = pr.isSelected();
                if (state == 0) {
                    if (!cond) {
                        break l1;
                    }
                    PortfolioRecord pos = pr.getPosition();
                    if (state != 0) {
                        break l1;
                    }
                    cond = pos instanceof PositionRecord;
                }
                if (cond) {
                    int id = pr.getContract().getId();
                    int value = ((PositionRecord) pr.getPosition()).getQuantity();
                    positionValues.put(id, value);
                }
            }
            if (state != 0) {
                break;
            }
        }
    }

    /**
     * Returns null when nothing is selected. Otherwise it gives the encoded count followed by "id
     * quantity " pairs, each ending in a space. With {7=2, 9=-1} that is encodeSize(2) + " 7 2 9
     * -1 ", though ConcurrentHashMap does not fix the order of the pairs.
     */
    public String describeSelection() {
        int state = guardState;
        collectValues();
        if (positionValues.isEmpty()) return null;

        StringBuilder sb = new StringBuilder();
        sb.append(viewMode.encodeSize(positionValues.size()));
        sb.append(" ");
        Iterator<Integer> iter = positionValues.keySet().iterator();
        while (iter.hasNext()) {
            Integer id = iter.next();
            sb.append(id);
            sb.append(" ");
            sb.append(positionValues.get(id));
            sb.append(" ");
            if (state != 0) {
                break;
            }
        }
        return sb.toString();
    }

    @Override
    protected PortfolioTablePanel createController(ActionSource actionSource) {
        return new PositionsPanel(this, actionSource, null);
    }

    public GroupByHeader getGroupByHeader() {
        // Created on first call and reused afterwards.
        GroupByHeader header = groupByHeader;
        if (guardState != 0) return header;
        if (header == null) {
            groupByHeader = new GroupByHeader(this);
        }
        return groupByHeader;
    }

    public PositionFooter getFooter() {
        PositionFooter pf = footer;
        if (guardState != 0) return pf;
        if (pf == null) {
            footer = new PositionFooter(this);
        }
        return footer;
    }

    // Accessors used by the companion classes of this package
    static PositionFooter accessFooter(PositionsView view) {
        // Reads the field directly, so it is null until getFooter has been called.
        return view.footer;
    }

    static ProbabilityLabModel.PositionViewMode accessViewMode(PositionsView view) {
        return view.viewMode;
    }

    static ProbabilityLabWindowTab accessModel(PositionsView view) {
        return view.model;
    }

    static PortfolioCardPanel accessContent(PositionsView view) {
        return view.content;
    }

    static Map<Integer, Integer> accessPositionValues(PositionsView view) {
        return view.positionValues;
    }

    static TagProvider accessTagProvider(PositionsView view) {
        return view.rowHandler;
    }

    static Layout accessLayout(PositionsView view) {
        // Unlike the other accessors, this one creates the layout if it does not exist yet.
        return view.resolveLayout();
    }
}
