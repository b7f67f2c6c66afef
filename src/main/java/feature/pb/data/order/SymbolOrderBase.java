/*
 * Remote order handler tied to one symbol and a fixed partition, with a settable label and a
 * separate active partition. getPartition reports the active partition, which stays null until
 * setActivePartition is called, while account specs come from the fixed partition. Before
 * publishing results it stamps orders with an account spec built from the fixed partition's
 * account id and the symbol. After that it defers to the base publish. isReady is true for this
 * handler.
 */
package feature.pb.data.order;

import feature.backtesting.data.CompositionWeights;
import feature.backtesting.data.MarginInfo;
import feature.backtesting.data.OrderBuildResult;
import feature.partitions.Partition;
import feature.portfoliobuilder.ui.BacktestingToolPanel;
import feature.portfoliobuilder.ui.RuleContentHolder;

import jalrotor.def.AccountSpec;

import java.util.List;

public abstract class SymbolOrderBase extends RemoteOrderBase {
    /**
     * Fixed at construction; it supplies both the account id for order stamping and
     * getAccountSpec.
     */
    private final Partition partition;
    private final RuleContentHolder panel;
    private final String symbol;
    private String label;
    /**
     * Read only by getPartition; while it is null, OrderHandlerBase.getState falls back to
     * AccountSpec.DEFAULT.
     */
    private Partition activePartition;

    @Override
    public Partition getPartition() {
	return this.activePartition;
    }

    public RuleContentHolder getPanel() {
	return panel;
    }

    public String getSymbol() {
	return symbol;
    }

    public String getLabel() {
	return label;
    }

    public Partition getFixedPartition() {
	return partition;
    }

    /**
     * Uses the fixed partition, not the settings' account partition that RemoteOrderBase reads.
     */
    @Override
    protected AccountSpec getAccountSpec() {
	return this.partition.getAccountSpec();
    }

    @Override
    public boolean isReady() {
	return true;
    }

    public void setLabel(String label) {
	this.label = label;
    }

    public void setActivePartition(Partition activePartition) {
	this.activePartition = activePartition;
    }

    public SymbolOrderBase(BacktestingToolPanel view, CompositionWeights settings, Partition partition, String symbol,
	    RuleContentHolder panel) {
	super(view, settings);
	this.partition = partition;
	this.symbol = symbol;
	this.panel = panel;
    }

    @Override
    protected void publishOrderResult(List<OrderItem> buy, List<OrderItem> sell, MarginInfo margin, OrderBuildResult result,
	    jutils.async.ResultListener<OrderBuildResult> listener) {
	// Every order gets the account spec built for this symbol.
	AccountSpec accountSpec = new AccountSpec(this.partition.getAccountSpec().getAccountId(), this.symbol);

	// With mode 0, each buy order and then each sell order gets the symbol account spec.
	for (OrderItem item : buy) {
	    item.getOrder().setAccountSpec(accountSpec);
	    if (OrderMessage.mode != 0)
		break;
	}

	for (OrderItem item : sell) {
	    item.getOrder().setAccountSpec(accountSpec);
	    if (OrderMessage.mode != 0)
		break;
	}
	// Runs after the stamping, so the stored result and the listener both see orders that already
	// carry the symbol spec.
	super.publishOrderResult(buy, sell, margin, result, listener);
    }

}
