/*
 * Assembles the option chain view. It creates the chain data, an option model over that data and a
 * filter panel, then builds the chain table from them and wraps the filters and the table in a
 * titled ContainerPanel. Selecting a contract rebuilds the toolbar actions and the title, removes
 * the table's overline and reloads the model. Refresh reloads the model before refreshing the
 * chain data, and destroy takes all the parts down again.
 */
package trader.option.gui;

import feature.font.FontType;
import feature.namedef.OrderLauncher;
import feature.ui.ContainerPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.ColorUtil;
import jclient.MarketDataContract;
import jclient.AppContext;
import jclient.RowData;

import jcolumn.Layout;

import jfix.InstrumentDetails;

import pelbetec.selection.Context;

import ji18n.Language;

import belvalio.IContentProvider;
import belvalio.IExtraContentProvider;
import belvalio.OrderDefault;

import jutils.ErrorLog;

import trader.action.ToolAction;
import trader.common.ActionBorder;
import trader.common.FontUtil;
import trader.common.ActionKeys;
import trader.common.tag.ExchangeTable;
import trader.option.OptionContext;
import trader.option.data.ChainData;
import trader.option.data.OptionModel;
import trader.option.data.OptionTraderConfig;

import obtator.trader.common.DerivativeManagerHolder;
import obtator.trader.common.traverse.TraverseGroup;

public class OptionChainPanel extends JPanel implements OptionChainView {

    /**
     * The number of rows the table is sized to show by default.
     */
    private static final int VISIBLE_ROWS = 10; 

    private final OptionContext optionContext;
    private ChainData chainData;
    private OptionModel dataModel;
    private OptionPanelBase chainPanel;
    private final OptionChainTable table;
    private DerivativeManagerHolder selectionManager;
    private TableHotkeyHandler hotkeyHandler;
    private ContainerPanel container;
    private final ChartSupport chartSupport = new ChartSupport();

    @Override
    public OptionPanelBase getChainPanel() {
        return chainPanel;
    }

    @Override
    public ChainData getChainData() {
        return chainData;
    }

    @Override
    public OptionModel getDataModel() {
        return dataModel;
    }
    
    @Override
    public OptionChainTable getTable() { 
        return table;
    }
    
    public ContainerPanel getContainer() { 
        return container;
    }

    public ChartSupport getChartSupport() {
        return chartSupport;
    }

    public DerivativeManagerHolder getSelectionManager() { 
        return selectionManager;
    }

    protected FontType getFontType() { 
        return FontType.OPTION_TRADER;
    }

    private OptionTraderConfig getConfig() { 
        return optionContext.getConfig();
    }

    private static AppContext getClient() { 
        return AppContext.getInstance();
    }

    /**
     * Builds nothing and leaves the context, table and selection manager null. Methods such as
     * destroy, refresh and selectItem depend on those fields.
     */
    protected OptionChainPanel() {
        optionContext = null;
        table = null;
        selectionManager = null;
    }

    public OptionChainPanel(OptionContext ctx) {
        
        optionContext = ctx;
        chainData = new ChainData(optionContext);
        dataModel = new OptionModel(chainData, ctx);

        // The filter panel is created early because the selection manager built below wraps it.
        chainPanel = new ChainFilterPanel(ctx);

        table = createChainTable(optionContext, dataModel, chainData, ctx.getContentProvider(), ctx.getLayout());
        table.setVisibleRows(VISIBLE_ROWS);

        JScrollPane tableScroll = new JScrollPane(table);
        // When the page is short of room, the other sections give way before the chain shows fewer than four rows.
        tableScroll.setMinimumSize(new Dimension(0, table.getRowHeight() * 4 + table.getTableHeader().getPreferredSize().height));
        JPanel mainPanel = new JPanel(new BorderLayout());
        // The filters stack at the top, with a filler and glue beneath them, and the table scroll
        // takes the remaining center space.
        Component vertBox = FontUtil.createBox(BoxLayout.PAGE_AXIS,
                new Component[] {chainPanel,
                    FontUtil.createFiller(),
                    Box.createVerticalGlue()});

        mainPanel.add(vertBox, BorderLayout.NORTH);
        mainPanel.add(tableScroll, BorderLayout.CENTER);

        setLayout(new BorderLayout());

        container = new ContainerPanel(ExchangeTable.OPTION_TRADER, 
                                       true, 
                                       mainPanel);

        container.setFontType(getFontType());
        add(container, BorderLayout.CENTER);

        if (!ctx.isHeaderVisible()) {
            container.getHeader().setVisible(false);
        }

        selectionManager = optionContext.createSelectionManager(chainPanel, TraverseGroup.PANEL);
        hotkeyHandler = new TableHotkeyHandler(table, dataModel, optionContext.createMenuBuilder(ExchangeTable.CHAIN_TABLE.getId()), Context.OPTION_TRADER);

        if (ctx.getProvider() instanceof IExtraContentProvider) {
            IExtraContentProvider provider = (IExtraContentProvider)(ctx.getProvider());
            ColorUtil.apply(hotkeyHandler.getTarget(), provider.getExtraContent());
        }

        hotkeyHandler.install(tableScroll, TraverseGroup.PANEL);
        
        // Starts on the chain source's first contract, so get(0) needs at least one contract in
        // that list.
        selectItem(ctx.getChainSource().getContracts().get(0));
    }

    /**
     * Subclasses can override this to supply another table. It runs inside the constructor, so an
     * override sees a panel that is only partly built.
     */
    protected OptionChainTable createChainTable(OptionContext ctx, OptionModel model, ChainData data,
            IContentProvider provider, Layout layout) {
        return new OptionChainTable(ctx, model, data, provider, layout);
    }

    public void selectItem(MarketDataContract contract) {
        updateToolbar(contract);
        
        getTable().removeOverline();
        getDataModel().reload();
    }

    private void updateToolbar(MarketDataContract contract) {

        String title = buildTitle(contract);
        ToolAction rapidAction = createRapidAction();

        // With no rapid action, the toolbar gets no actions at all. In the option trader context,
        // the trading action is added only when the account allows trading, and other contexts get
        // the rapid action alone. For example, the option trader context with a trading account
        // gives two actions: rapid, then trading.
        ToolAction[] actions = 
            rapidAction == null ? new ToolAction[0] :
            (optionContext.getContext() == Context.OPTION_TRADER) ?  
            ( getClient().getAccount().allowsTradingAction() ? new ToolAction[] { rapidAction, createTradingAction() } : new ToolAction[] { rapidAction } 
            ) : 
            new ToolAction[] { rapidAction };

        ActionBorder pb = ActionBorder.createWithActions(actions, false, false);
        container.setBorder(pb);

        container.setTitleMode(2);
        container.setTitle(title);

    }

    private ToolAction createTradingAction() {
        return new ChainPanelAction(this, ExchangeTable.TRADING, ActionKeys.TRADING);
    }

    private void onRapidAction(ActionEvent e) {
        // Delegates to the configured default action. If none is configured, the click does
        // nothing.
        ToolAction action = getConfig().getAction(ExchangeTable.DEFAULT_ACTION.getLabel());
        if (action == null) return;
        action.actionPerformed(e);
    }

    /**
     * Looks up the default account's buy default, falls back to its sell default, and launches an
     * order from whichever it finds, with no contract. Returns false when the account is blank or
     * neither default exists.
     */
    private boolean placeDefaultOrder() { 
        boolean handled = false; 
        String acct = getConfig().getDefaultAccount();
        if (ErrorLog.hasText(acct)) {
            OrderDefault defBuy = getClient().getOrderSettings()
                .getOrderDefaults().find(acct, InstrumentDetails.BUY);
            OrderDefault defFinal = defBuy;
            if (defFinal == null) {
                defFinal = getClient().getOrderSettings()
                    .getOrderDefaults().find(acct, InstrumentDetails.SELL);
            }
            if (defFinal != null) {
                OrderLauncher.launch(OrderLauncher.fromDefault(defFinal), (MarketDataContract) null);
                handled = true;
            }
        }
        return handled;
    }

    private ToolAction createRapidAction() {
        // The tooltip and icon are set only when the context supplies an action. A null result
        // passes straight through and empties the toolbar.
        ToolAction rapidAction = optionContext.getAction(ExchangeTable.OPTION_TRADER.getId());

        if (rapidAction != null) {
            rapidAction.setToolTip(Language.get("Rapid_Config"));
            rapidAction.setIcon(ActionKeys.RAPID_CONFIG);
        }

        return rapidAction;
    }

    private String buildTitle(MarketDataContract contract) {
        String title = "";
        // A blank contract gets the plain label. Otherwise the title is the label, " - ", then the
        // contract's description.
        if (MarketDataContract.isBlank(contract)) {
            title = ExchangeTable.OPTION_TRADER.getLabel(); 
        } else {
            title = ExchangeTable.OPTION_TRADER.getLabel() + 
                    " - " + contract.getDescription();
        }
        return title;
    }
    
    /**
     * Takes the parts down in a fixed order: selection manager, overline, model, chain data,
     * table, hotkeys, container, then the filter panel. Only the first and the last are
     * null-checked, so the rest must have been built.
     */
    public void destroy() {
        if (selectionManager != null) selectionManager.destroy();
        table.removeOverline();
        dataModel.destroy();
        chainData.clear();
        table.destroy();
        hotkeyHandler.destroy();
        container.destroy();
        if (chainPanel != null) chainPanel.dispose();
    }

    public RowData[] getSelectedRows() {
        return table.getSelectedDataRows();
    }

    public void onVolatilityToggle() {
        dataModel.onVolatilityToggle();
        table.repaint();
        repaint();
    }

    /**
     * Reloads the model before refreshing the chain data, then has the filter panel recheck its
     * button against the table's chain panel.
     */
    public void refresh() {
        getTable().removeOverline();
        getDataModel().reload();
        getChainData().refresh();
        chainPanel.updateButtonVisibility();
    }

    // entry points for the panel's actions
    static boolean placeDefaultOrder(OptionChainPanel panel) {
        return panel.placeDefaultOrder();
    }

    /**
     * Lets other classes in the package run the private rapid action handler.
     */
    static void onRapidAction(OptionChainPanel panel, ActionEvent e) {
        panel.onRapidAction(e);
    }

}
