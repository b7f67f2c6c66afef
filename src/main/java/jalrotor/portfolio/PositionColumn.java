/*
 * Renders a portfolio row's position as right-aligned text, choosing the formatter from the
 * contract's size settings, and puts an exchange-suggestion icon on the cell when that action
 * applies to the row. Rendering, tooltips and mouse handling share one lazily created
 * ExerciseSuggestionColumn and one CellClickHandler per column. Because the action is shared, the
 * action stored on a cell can later be matched by identity. The static createTooltip builds a
 * tooltip component whose provider is cached on the column.
 */
package jalrotor.portfolio;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JToolTip;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jalrotor.Formatters;
import jclient.MarketDataContract;
import jclient.Page.TooltipColumn;
import jclient.page.TooltipColumnSet;

import jcolumn.ExerciseSuggestionColumn;
import jtable.basic.BasicTablePanel;
import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;
import jtable.basic.TextRenderer;

import veldaren.table.CellClickHandler;

import feature.market.DecimalSizeDisplay;
import feature.ui.TooltipStyle;
import trader.common.tag.TimeTagLabels;

public class PositionColumn extends PortfolioTableColumn implements jtable.basic.ClickableColumn {

    /**
     * Transient fields are skipped by serialization and are built on first use by the lazy getters
     * and by createTooltip, so code must not assume they are non-null.
     */
    private transient ExerciseSuggestionColumn currencyAction;
    private transient CellClickHandler selectionHandler;
    private transient feature.ui.TooltipProvider tooltipProvider;

    PositionColumn() {
        super( TimeTagLabels.POSITION, TimeTagLabels.POSITION_TIP, 2, 7 );
    }

    @Override
    public TableCellRenderer getRenderer(ClientTableModel model) {
        return TextRenderer.DEFAULT;
    }

    private CellClickHandler getSelectionHandler() {
        if ( selectionHandler == null ) {
            selectionHandler = new CellClickHandler();
        }
        return selectionHandler;
    }

    private ExerciseSuggestionColumn getCurrencyAction() {
        if ( currencyAction == null ) {
            currencyAction = new ExerciseSuggestionColumn();
        }
        return currencyAction;
    }

    @Override
    protected void renderCell(ClientTableModel clientTableModel, Object obj, Component component, boolean isSelected, boolean hasFocus) {
        PortfolioRow pm = getRow( obj );
        MarketDataContract contract = pm.getContractInfo().getContract();
        // First match wins. Decimal size on the contract info uses formatDecimal on the decimal
        // position. Otherwise a display whose type uses decimal size formats that position itself.
        // Otherwise plain size, or a display without custom format, uses Formatters.format on the
        // integer position. Only a custom-format display uses formatPrice.
        boolean condition = pm.getContractInfo().hasDecimalSize();
        if (condition) {
            setCellText(SwingConstants.RIGHT , Formatters.formatDecimal(pm.getPositionDecimal()) , component);
            applyCurrencyIcon( pm , clientTableModel , component );
            return;
        } else condition = MarketDataContract.hasPlainSize(contract);
        // size display that formats decimal sizes itself
        if (!condition && contract.getMarketInfo().getSizeDisplay().getSizeDisplayType().usesDecimalSize()) {
            // The cast requires that a display reporting usesDecimalSize is a DecimalSizeDisplay;
            // any other class throws ClassCastException.
            setCellText(SwingConstants.RIGHT , ((DecimalSizeDisplay) contract.getMarketInfo().getSizeDisplay()).formatDecimal(pm.getPositionDecimal()) , component);
            applyCurrencyIcon( pm , clientTableModel , component );
            return;
        }
        // For a plain-size contract the branch above is always skipped, because it needs
        // hasPlainSize to be false.
        condition = MarketDataContract.hasPlainSize(contract);
        if (condition) {
            setCellText(SwingConstants.RIGHT , Formatters.format(pm.getPosition()) , component);
            applyCurrencyIcon( pm , clientTableModel , component );
            return;
        } else condition = contract.getMarketInfo().getSizeDisplay().getSizeDisplayType().usesCustomFormat();
        if (!condition) {
            setCellText(SwingConstants.RIGHT , Formatters.format(pm.getPosition()) , component);
            applyCurrencyIcon( pm , clientTableModel , component );
            return;
        }
        setCellText(SwingConstants.RIGHT , contract.getMarketInfo().getSizeDisplay().formatPrice(pm.getPosition()) , component);
        applyCurrencyIcon( pm , clientTableModel , component );
    }

    /**
     * The icon and the 'Exchange Currency Action' property are set together or cleared together,
     * so a reused label never keeps the icon of an earlier row. Components that are not labels are
     * skipped.
     */
    private void applyCurrencyIcon( PortfolioRow pm, ClientTableModel clientTableModel, Component c ) {
        if ( !( c instanceof JLabel ) ) {
            return;
        }
        JLabel label = (JLabel)c;
        pm.getCurrency();
        ExerciseSuggestionColumn action = getCurrencyAction();
        if ( action.appliesTo( pm ) ) {
            label.setIcon( action.getIcon() );
            label.putClientProperty( "Exchange Currency Action", action );
            if ( clientTableModel instanceof PortfolioTableModel ) {
                // The shared action is pointed at the table of whichever model last rendered a
                // matching row.
                action.setTable( ((PortfolioTableModel)clientTableModel).getTable());
            }
            return;
        } else {
            label.setIcon( null );
        }
        label.putClientProperty( "Exchange Currency Action", null );
    }

    @Override
    protected void renderChildCell(ClientTableModel clientTableModel, Object obj, Component c, boolean isSelected, boolean hasFocus) {
        // Child rows format their details' integer position plainly and ignore the size display,
        // but they still get the icon.
        PortfolioRow pm = getRow( obj );
        setCellText( SwingConstants.RIGHT, Formatters.format(pm.getDetails().getPosition()), c );
        applyCurrencyIcon( pm , clientTableModel , c );
    }

    @Override
    protected String getCellToolTip(ClientTableModel model, Object obj, MouseEvent mouseEvent) {
        PortfolioRow pm = getRow( obj );
        // A row with a hint requires a PortfolioTableModel, and asking for the tooltip shows the
        // position hint as a side effect.
        if (pm.hasTooltipHint()) {
            PortfolioTableModel portfolioTableModel = (PortfolioTableModel) model;
            portfolioTableModel.showTooltipHint(TooltipColumnSet.of(TooltipColumn.POSITION));
        }
        ExerciseSuggestionColumn currencyExchangeAction = getCurrencyAction();
        String tipText = null;
        // The action's tip is used only when the mouse is over the cached action itself.
        // Otherwise, or if that tip is null, the column default is returned.
        if ( currencyExchangeAction.appliesTo( pm ) ) {
            final Object action = CellClickHandler.findCellAction( obj, mouseEvent );
            if ( currencyExchangeAction == action ) {
                tipText = currencyExchangeAction.getToolTipText( pm );
            }
        }
        if ( tipText == null ) {
            tipText = super.getCellToolTip( model, obj, mouseEvent );
        }
        return tipText;
    }

    /**
     * Returns null for other columns. The tooltip provider is created once per column and reused,
     * and the cell is both the tooltip's owner and its only listed component.
     */
    public static JToolTip createTooltip( JComponent simpleTableCell, IColumn column ) {
        if ( !( column instanceof PositionColumn ) ) {
            return null;
        }
        PositionColumn posiColumn = (PositionColumn)column;
        feature.ui.TooltipProvider positionDescriptionProvider = posiColumn.tooltipProvider;
        if ( positionDescriptionProvider == null ) {
            posiColumn.tooltipProvider = positionDescriptionProvider = new PositionTooltipProvider();
        }
        return new PositionCellToolTip( simpleTableCell, TooltipStyle.DEFAULT, new JComponent[] {simpleTableCell}, positionDescriptionProvider);
    }

    @Override
    public void handleMouseEvent(BasicTablePanel tableView, boolean mouseReleased, Object source, MouseEvent mouseEvent) {
        CellClickHandler cellClickHandler = this.getSelectionHandler();
        cellClickHandler.handleMouseEvent( tableView, mouseReleased, source, mouseEvent );
    }

    @Override
    public boolean isTarget(Object source) {
        CellClickHandler cellClickHandler = this.getSelectionHandler();
        return cellClickHandler.isTarget( source );
    }

    @Override
    public boolean matches(Object source, MouseEvent mouseEvent) {
        CellClickHandler cellClickHandler = this.getSelectionHandler();
        return cellClickHandler.matches( source, mouseEvent );
    }
}
