/*
 * Applies each position change to the portfolio held by RiskNavPortfolioAnalysis, grouped by
 * account. A nonzero quantity updates both the whole portfolio and the account's positions, while
 * a zero quantity only touches a position the account already holds.
 */
package elradex;

import feature.combo.position.ComboPositionAggregation;
import feature.configure.ColoredAccount;

import jutils.ErrorLog;

class PositionUpdater implements PositionListener {
	final RiskNavPortfolioAnalysis owner;

	PositionUpdater(RiskNavPortfolioAnalysis owner) {
		this.owner = owner;
	}

	@Override
	public void onPositionChanged(Decimals position) {
		// Null positions, the EMPTY marker, positions with a combo key and excluded positions are
		// ignored.
		if (position == null || position == Decimals.EMPTY || position.getComboKey() != null ||
				position.getDetails().isExcluded())
			return;
		
		ColoredAccount accountId = ColoredAccount.of(position.getAccount());
		if (position.hasValidSize(ComboPositionAggregation.NONE)) {
			// The account's entry is created even if the update is later dropped.
			AccountPositions accPositions = RiskNavPortfolioAnalysis.portfolioOf(owner).getOrCreate(accountId);
			if (position.getQuantity() != 0) {
				RiskNavPortfolioAnalysis.portfolioOf(owner).update(position);
				accPositions.update(position);
			} else {
				// getComboKey is null here because of the check above; a zero update for a symbol
				// the account never held is dropped.
				Decimals prevPos = accPositions.find(position.getSymbol(), position.getComboKey());
				if (prevPos == null)
					return;
				// If the stored position still has size, the zero update replaces it and is looked
				// up again, so refresh sees the new entry.
				if (prevPos.getQuantity() != 0) {
					accPositions.update(position);
					prevPos = accPositions.find(position.getSymbol(), position.getComboKey());
				}
				accPositions.refresh(prevPos);
			}
		} else {
			ErrorLog.log("IA: Warn! Skipping position update as " + position.getSymbol() + " has invalid position size in account pf "
					+ accountId.getName());
		}
	}
}
