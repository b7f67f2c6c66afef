/*
 * Tagged action that expands the order sidecar's details zippy within its zippy group; unlike the
 * invest action, it runs no funds check.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

class ResetAction extends TaggedActionHandler {

	ResetAction(BacktestingOrderSidecar b, ActionTag bullishTag) {
		super(bullishTag);
		controller = b;
	}

	final BacktestingOrderSidecar controller;

	@Override
	public void onAction(ActionEvent e) {
		BacktestingOrderSidecar.getZippyGroup(controller).expand(BacktestingOrderSidecar.getDetailsZippy(controller));
	}
}
