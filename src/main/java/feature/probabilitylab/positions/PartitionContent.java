package feature.probabilitylab.positions;

import feature.activitymonitor.ActionSource;
import feature.activitymonitor.ui.PortfolioTableContent;
import feature.probabilitylab.PositionFilter;
import feature.probabilitylab.model.PdfSessionState;
import feature.probabilitylab.model.ProbabilityLabModel.PositionViewMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractRow;

import optionmodel.SmartExpiry;

import talrenex.PositionCalculator;

/**
 * The rows of a lab's positions view: the positions of the account in options on the lab's
 * underlying whose expiry suits the view's mode, the chosen expiry or one before it. The filters
 * hear whether the view has positions to offer each time the rows are read again.
 */
class PartitionContent extends PortfolioTableContent {
    private static final long serialVersionUID = 1L;

    private final PositionsView m_view;
    private final AccountSpec m_account;
    private final List<PositionFilter> m_filters = new CopyOnWriteArrayList<PositionFilter>();
    private final PositionList m_positions = new PositionList();

    /** A null account stands for the account that the session has selected. */
    PartitionContent(PositionsView view, ActionSource actionSource, AccountSpec account) {
        super(actionSource);
        m_view = view;
        m_account = account;
    }

    PositionList getPositionList() {
        return m_positions;
    }

    /** The filter hears at once whether the view has positions, and again at each reload. */
    void addFilter(PositionFilter filter) {
        if (!m_filters.contains(filter)) {
            m_filters.add(filter);
        }
        tell(filter);
    }

    void removeFilter(PositionFilter filter) {
        m_filters.remove(filter);
    }

    /** Reads the account's positions again; with fire the table shows the new rows. */
    void reload(boolean fire) {
        PositionsView view = view();
        PdfSessionState model = view == null ? null : view.getModel();
        AppContext app = AppContext.getInstance();
        AccountSpec account = m_account != null ? m_account : app.getPositionModel().getCurrentSpec();
        PositionCalculator positions = app.getPositionModel().forSpec(account);
        m_positions.clear();
        clearRows();
        for (Integer conid : positions.getConids()) {
            int quantity = (int) positions.quantity(conid.intValue());
            MarketDataContract contract = app.getContracts().find(conid.intValue());
            if (quantity == 0 || contract == null || !suits(contract, model, view)) {
                continue;
            }
            ContractRow row = new ContractRow(this);
            row.setContract(contract);
            row.setPosition(quantity);
            m_positions.add(row);
            addRow(row);
        }
        for (PositionFilter filter : m_filters) {
            tell(filter);
        }
        if (fire) {
            fireTableDataChanged();
        }
    }

    void release() {
        m_filters.clear();
        m_positions.clear();
        clearRows();
        destroy();
    }

    private void tell(PositionFilter filter) {
        PositionsView view = view();
        if (view != null) {
            filter.setViewEnabled(view.getViewMode(), !m_positions.isEmpty());
        }
    }

    /** The view of the content; while the view is being made, the one that shows its table. */
    private PositionsView view() {
        if (m_view != null) {
            return m_view;
        }
        return getTable() == null ? null : (PositionsView) SwingUtilities.getAncestorOfClass(PositionsView.class, getTable());
    }

    /** Without a lab model every position suits; else an option on its underlying by expiry. */
    private static boolean suits(MarketDataContract contract, PdfSessionState model, PositionsView view) {
        if (model == null || model.getUnderlying() == null) {
            return true;
        }
        if (contract.getUnderlyingConid() != model.getUnderlying().getId()) {
            return false;
        }
        SmartExpiry smartExpiry = model.getSmartExpiry();
        String expiry = contract.getExpiry();
        if (smartExpiry == null || expiry == null || expiry.isEmpty()) {
            return false;
        }
        int order = expiry.compareTo(smartExpiry.getExpiry().getYyyymmdd());
        return view.getViewMode() == PositionViewMode.EXPIRY_MATCH ? order == 0 : order < 0;
    }
}
