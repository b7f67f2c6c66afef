package jfix;

/**
 * Cancels the pending transfers of a plan between the models of an account: kind 154 in 6040,
 * the account in tag 1 and the plan id in 6557.
 */
public class TransferCancelRequest extends FixRequest
{
	public static final int CANCEL_TRANSFER = 154;
	public static final int PLAN_ID = 6557;

	private final String m_account;
	private final int m_planId;

	public TransferCancelRequest(TransferOrder transfer)
	{
		m_account = transfer.getAccount();
		m_planId = transfer.getPlanId();
	}

	@Override
	public void writeFields(StringBuffer body)
	{
		appendField(body, 6040, CANCEL_TRANSFER);
		appendField(body, 1, m_account);
		appendField(body, PLAN_ID, m_planId);
	}

	@Override
	public String toString()
	{
		return "TransferCancelRequest(" + m_account + ", plan " + m_planId + ")";
	}
}
