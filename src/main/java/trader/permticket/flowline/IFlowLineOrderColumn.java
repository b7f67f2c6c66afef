package trader.permticket.flowline;

import trader.common.tag.ActionTag;

/**
 * A column of the order line of a ticket: its label and how the line decorates it.
 */
public interface IFlowLineOrderColumn {

	/** How the order line marks a column. */
	enum FlowLineDecoration {
		/** The column is shown as it is. */
		NONE
	}

	ActionTag getTag();

	FlowLineDecoration getFlowLineDecoration();
}
