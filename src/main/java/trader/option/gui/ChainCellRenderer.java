/*
 * Renders cells of the option chain table for one contract and keeps a flag for whether that chain
 * row is expanded. While the option model is disabled, cells in interactive columns are drawn as
 * greyed header text instead of data. In every other case, rendering goes to the TableRenderer
 * base class. Each change to the expanded flag fires a full data-changed event on the model.
 */
package trader.option.gui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import jclient.MarketDataContract;

import jcolumn.Column;

import jtable.basic.CellContext;
import jtable.basic.IColumn;
import jtable.jtsrow.RowTableModel;

import jutils.IconKind;

import trader.common.data.table.MenuBuilder;
import trader.common.data.table.TableRenderer;
import trader.common.tag.ExchangeTable;
import trader.option.data.ChainEntry;
import trader.option.data.OptionModel;

public class ChainCellRenderer extends TableRenderer<ChainEntry> {

    /**
     * The contract whose chain this renderer draws. It is fixed at construction, and both getRow
     * and getChainContract return it.
     */
    private final MarketDataContract row;
    private boolean expanded;

    public MarketDataContract getRow() {
        return row;
    }
    
    @Override
    public OptionModel getModel() { 
        return (OptionModel)super.getModel();
    }

    public ChainCellRenderer(OptionModel model, MenuBuilder menuBuilder, MarketDataContract contract) {
        super(model, menuBuilder);
        row = contract;
    }
    
    public OptionModel getChainModel() {
        return getModel();
    }

    public MarketDataContract getChainContract() {
        return row;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Expands or collapses the chain row; the table repaints it. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        getModel().fireTableDataChanged();
    }

    /**
     * The chain counts as active once the contract has a chain attached or the model already holds
     * data. Either one is enough.
     */
    public boolean isActive() {
        return row.getChain() != null || getModel().hasData();
    }
    
    @Override
    public void prepareRenderer(RowTableModel tableModel, IColumn column,
            Component component, boolean isSelected, boolean cellHasFocus, CellContext context) {

        // All three tests must pass, so SimpleDescriptionColumn cells and tables that are not an
        // OptionModel render normally. A component that is not a label in this branch is left as
        // is but still skips the base renderer.
        if (getModel().isDisabled() &&
            column instanceof Column && !(column instanceof SimpleDescriptionColumn) &&
            tableModel instanceof OptionModel) {

            Column interactiveColumn = (Column)column;
            if (component instanceof JLabel) {
                JLabel label = (JLabel)component;
                String description = interactiveColumn.getHeaderText();
                label.setHorizontalAlignment(interactiveColumn.getAlignment());

                OptionModel optionModel = (OptionModel)tableModel;

                int modelIndex = interactiveColumn.getKind();

                // Only for kind 5 is the column looked up in the model by its string form. If the
                // model column just before it carries the market-data label, the text gets a
                // leading slash and is left aligned; for example, header "Bid" becomes "/Bid".
                if (modelIndex == 5) {
                    modelIndex = optionModel.findColumn(interactiveColumn.toString());
                    String name = ExchangeTable.MARKET_DATA.getLabel();
                    boolean isMktData = modelIndex > 0 && name.equals(optionModel.getColumnName(modelIndex - 1));

                    if (isMktData) {
                        description = description != null ? "/" + description.toString() : null;

                        label.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                }
                label.setText(description != null ? description.toString() : null);
                component.setBackground(IconKind.HIGHLIGHT_BACKGROUND);
                component.setForeground(UIManager.getColor("RootPane.disabledForeground"));
            }
            return;
        } 

        // call super
        super.prepareRenderer(tableModel, column, component, isSelected,
                cellHasFocus, context); 
    }
}
