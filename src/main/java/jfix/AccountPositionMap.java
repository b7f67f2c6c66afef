package jfix;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jalrotor.position.AccountPosition;

/**
 * The positions of one account, by conid, as a positions answer lists them.
 */
public class AccountPositionMap
{
	private final Map<Integer, AccountPosition> m_positions = new ConcurrentHashMap<Integer, AccountPosition>();

	public void addPosition(int conid, AccountPosition position)
	{
		m_positions.put(Integer.valueOf(conid), position);
	}

	/** The position in the contract, or null when the account holds none. */
	public AccountPosition getPosition(int conid)
	{
		return m_positions.get(Integer.valueOf(conid));
	}
}
