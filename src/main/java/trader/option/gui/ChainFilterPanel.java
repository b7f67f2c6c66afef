/*
 * Builds the strip of chain filters above the option table. It holds five filter buttons (strikes,
 * expiries, exchange, multiplier and trading class) plus optional chain buttons taken from the
 * table's logic. Each button is a SavedChainFilter built on the panel's settings, with its own
 * kind of setter. Saved settings come in through applySettings, and fresh chain data through
 * updateFromData. Every change to any button's "text" property reaches one shared OptionsRefresher
 * built over the filter box, and the panel registers with the app's chain service when it is
 * constructed.
 */
package trader.option.gui;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import jclient.AppContext;

import jalrorio.FilterKeys;
import jalrorio.FilterSettings;

import ji18n.Language;

import veldaren.GapLayout;

import trader.action.ButtonAction;
import trader.common.exp2ltd.label.ExpiryLabel;
import trader.option.OptionContext;
import trader.option.data.OptionDataSnapshot;
import trader.option.logic.OptionLogic;

public class ChainFilterPanel extends OptionPanelBase {

    private final ChainFilterButton strikes;
    private final ChainFilterButton expiries;
    private final ChainFilterButton exchange;
    private final ChainFilterButton multiplier;
    private final ChainFilterButton tradingClass;
    private final JButton myChainsButton;

    public ChainFilterPanel(OptionContext ctx) {
        super(ctx);

        strikes = new SavedChainFilter(new DoubleListSetter(this), getSettings());
        expiries = new SavedChainFilter(new ArrayValueListener(this), getSettings());
        exchange = new SavedChainFilter(new ValueListener(this), getSettings());
        tradingClass = new SavedChainFilter(new StringListReplacer(this), getSettings());
        multiplier = new SavedChainFilter(new StringListSetter(this), getSettings());

        OptionLogic logic = getTable().getLogic();
        // no chain buttons at all when the chains action is unavailable
        myChainsButton = logic.getMyChainsAction() == ButtonAction.NONE ? null : logic.getMyChainsAction().getButton();
        // The load and save buttons also depend on the my-chains action rather than on their own
        // actions, so the three appear together or not at all.
        JButton loadChainsButton = logic.getMyChainsAction() == ButtonAction.NONE ? null : logic.getLoadChainsAction().getButton();
        JButton saveChainsButton = logic.getMyChainsAction() == ButtonAction.NONE ? null : logic.getSaveChainsAction().getButton();

        JPanel chainPanel = new JPanel(new GapLayout(6));

        if (myChainsButton  != null) {chainPanel.add(myChainsButton);}
        if (loadChainsButton  != null) {loadChainsButton.setToolTipText(Language.get("Load_My_Chains_tip")); chainPanel.add(loadChainsButton);}
        if (saveChainsButton  != null) chainPanel.add(saveChainsButton);

        Box filters = new Box(BoxLayout.X_AXIS);

        addFilter(filters, new VerticalLabel("Strikes2"), strikes);
        addFilter(filters, new VerticalLabel(ExpiryLabel.text()), expiries);
        addFilter(filters, new ToolTipLabel("Exchange", exchange), exchange);
        addFilter(filters, new ToolTipLabel("Multiplier", multiplier), multiplier);
        addFilter(filters, new ToolTipLabel("Trading_Class", tradingClass), tradingClass);

        strikes.setName("Strikes");
        expiries.setName("Expiries");
        exchange.setName("Exchange");
        multiplier.setName("Multiplier");
        tradingClass.setName("Trading Class");

        setLayout(new BorderLayout());

        add(filters, BorderLayout.CENTER);
        // The chain panel is added on the east only when at least one button went into it, so a
        // NONE action leaves no empty space.
        if(chainPanel.getComponentCount() > 0) {
            add(chainPanel, BorderLayout.EAST);
        }

        // A single listener serves all five filters, so a text change on any of them is handled
        // the same way.
        OptionsRefresher refresher = new OptionsRefresher(filters);

        strikes.addPropertyChangeListener("text", refresher);
        expiries.addPropertyChangeListener("text", refresher);
        exchange.addPropertyChangeListener("text", refresher);
        multiplier.addPropertyChangeListener("text", refresher);
        tradingClass.addPropertyChangeListener("text", refresher);

        AppContext.getInstance().getChainService().register(getOwnerKey(), getOwnerValue());

        // The trading class filter starts hidden, but it is still loaded, cleared and filled like
        // the others.
        tradingClass.setVisible(false);

        updateButtonVisibility();
    }

    @Override
    public void updateButtonVisibility() {

        JButton filterButton = myChainsButton;
        // Without the chains action there is no button to show or hide.
        if(filterButton == null) return;

        // The my-chains button is visible exactly when the table's chain panel reports its own
        // button as hidden.
        boolean canFilter = ( getTable().getChainPanel().isButtonVisible() == false );
        filterButton.setVisible(canFilter);
    }

    @Override
    public void applySettings(FilterSettings settings) {
        strikes.load(settings, FilterKeys.STRIKES);
        expiries.load(settings, FilterKeys.EXPIRIES);
        exchange.load(settings, FilterKeys.EXCHANGE);
        multiplier.load(settings, FilterKeys.MULTIPLIER, true);
        tradingClass.load(settings, FilterKeys.TRADING_CLASS, true);
    }

    @Override
    public void clearFilters() {
        strikes.clear();
        expiries.clear();
        exchange.clear();
        multiplier.clear();
        tradingClass.clear();
    }

    @Override
    public void updateFromData(OptionDataSnapshot snapshot, int mode) {
        strikes.setValues(snapshot.getStrikes());
        expiries.setValues(snapshot.getExpiries());
        exchange.setValues(snapshot.getExchange());
        multiplier.setValues(snapshot.getMultiplier());
        tradingClass.setValues(snapshot.getTradingClass());
    
        // The exchange values are passed on once more, after all five buttons already hold the new
        // snapshot.
        updateFromDataFor(snapshot.getExchange());
    }

}
