package portfolio.model;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.PageModel;

import jfix.ModelQueryRequest;

import portfolio.PortfolioPosition;
import portfolio.PositionLike;

import talrenex.PositionCalculator;

/**
 * A row of a model's table: the position of the row's account in its contract, answering the model
 * query that the row was made for.
 */
public class PortfolioTableModel extends ClientContext {
    private final PageModel m_parent;
    private final ModelQueryRequest m_query;

    public PortfolioTableModel(PageModel parent, ModelQueryRequest query) {
        super(parent);
        m_parent = parent;
        m_query = query;
    }

    /** The table model that the row belongs to. */
    public PageModel getParentModel() {
        return m_parent;
    }

    /** The position of the row's account in the row's contract, or null while the row has no contract. */
    @Override
    public RowPosition getPosition() {
        MarketDataContract contract = getContract();
        if (contract == null) {
            return null;
        }
        PositionCalculator positions = AppContext.getInstance().getAccountModel().forSpec(accountSpec());
        return new RowPosition(contract, positions.quantity(contract.getConid()), positions.getMarketValue(contract.getConid()));
    }

    @Override
    public String toString() {
        return "PortfolioTableModel " + getContract() + " " + m_query;
    }

    /** The position that a row shows. */
    public static class RowPosition extends PortfolioPosition implements PositionLike {
        RowPosition(MarketDataContract contract, double quantity, double marketValue) {
            super(contract, quantity, marketValue);
        }
    }
}
