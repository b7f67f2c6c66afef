package feature.activityevent;

import talrenex.Execution;
import talrenex.DrilldownNode;

/**
 * A fill of one of the user's orders, as a node of the trades tree: a leaf with its execution.
 */
public class TradeNode implements ActivityEventMessage, DrilldownNode {
	private final Execution m_execution;

	public TradeNode(Execution execution) {
		m_execution = execution;
	}

	@Override
	public DrilldownNode getParent() {
		return null;
	}

	@Override
	public boolean isBranch() {
		return false;
	}

	@Override
	public Execution getExecution() {
		return m_execution;
	}

	/** True while the order still works: its report says new (39=0) or partly filled (39=1). */
	@Override
	public boolean isActive() {
		String status = m_execution.getField(39);
		return "0".equals(status) || "1".equals(status);
	}

	@Override
	public String toString() {
		return "TradeNode " + m_execution;
	}
}
