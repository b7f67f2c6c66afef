package jfix;

import trader.alert.data.ConditionCollection;

/**
 * The conditions attached to an order: when they are met the order is either submitted or
 * cancelled; the note flag asks for the conditions to be shown with the order.
 */
public class OrderConditions
{
	private ConditionCollection m_conditions = new ConditionCollection();
	private boolean m_cancelOrder;
	private boolean m_conditionNote;

	public ConditionCollection getConditions()
	{
		return m_conditions;
	}

	public void setConditions(ConditionCollection conditions)
	{
		m_conditions = conditions != null ? conditions : new ConditionCollection();
	}

	/** True when the met conditions cancel the order, false when they submit it. */
	public boolean isCancelOrder()
	{
		return m_cancelOrder;
	}

	public void setCancelOrder(boolean cancelOrder)
	{
		m_cancelOrder = cancelOrder;
	}

	public boolean isConditionNote()
	{
		return m_conditionNote;
	}

	public void setConditionNote(boolean conditionNote)
	{
		m_conditionNote = conditionNote;
	}
}
