/*
 * Switches the tile to a new strategy rule. It builds a successor model with the current owner and
 * account, installs it with the new rule content and fires an event chosen by comparing templates:
 * a missing new template gives CLEAN, a missing old one STRATEGY_CLEAN, an equal one
 * STRATEGY_CHANGE, and any other STRATEGY_CLEAN. The previous model is then handed over to the
 * owner's tile model in every case.
 */
package feature.backtesting.data;

import feature.desktop.tiles.model.TileAction;
import feature.portfoliobuilder.ui.StrategyRuleContent;

class StrategyChangeHandler extends TileAction {

	final StrategyRuleContent content;
	final PortfolioBuilderModel owner;

	StrategyChangeHandler(PortfolioBuilderModel owner, StrategyRuleContent content) {
		super();
		this.owner = owner;
		this.content = content;
	}

	@Override
	public void execute() {		
		StrategyRuleContent current = owner.getModel().getRuleContent();
		BacktestingToolTemplate oldTemplate = current == null? null :  current.getTemplate();
		// The copy keeps the owner, the current rule content and the account, so the same account
		// lets handOver pass the partition subscription along.
		BacktestingTileModel next = new BacktestingTileModel(owner.getModel());
		next.setRuleContent(content);
		owner.installModel(next);
		BacktestingToolTemplate newTemplate = content.getTemplate();		
		if(newTemplate == null) {
			owner.fireEvent(BacktestingModelEvent.Type.CLEAN);
			// The handover follows installModel on each return path, so the old model is released
			// only once the new one is in place.
			PortfolioBuilderModel.getPreviousModel(owner).handOver(owner.getTileModel());
			return;
		}
		if(oldTemplate == null) {
			owner.fireEvent(BacktestingModelEvent.Type.STRATEGY_CLEAN);
			PortfolioBuilderModel.getPreviousModel(owner).handOver(owner.getTileModel());
			return;
		}
		// Equal templates only report a change; different ones clear the strategy view.
		if(oldTemplate.equals(newTemplate)) {
			owner.fireEvent(BacktestingModelEvent.Type.STRATEGY_CHANGE);
		} else {
			owner.fireEvent(BacktestingModelEvent.Type.STRATEGY_CLEAN);
		}
		PortfolioBuilderModel.getPreviousModel(owner).handOver(owner.getTileModel());
	}
}
