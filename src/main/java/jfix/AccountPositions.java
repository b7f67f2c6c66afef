package jfix;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jalrotor.position.PositionEntry;

/**
 * An account's positions, by contract id.
 */
public class AccountPositions
{
	private final Map<Integer, PositionEntry> m_positions = new ConcurrentHashMap<Integer, PositionEntry>();

	public void put(PositionEntry position)
	{
		m_positions.put(position.getContractId(), position);
	}

	/** The position in the contract, or null when the account holds none. */
	public PositionEntry getPosition(int conid)
	{
		return m_positions.get(conid);
	}
}
