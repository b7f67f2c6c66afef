package elrelin;

import java.util.ArrayList;
import java.util.List;

import jfix.TextCodec;
import jutils.ArString;

/**
 * The legs of a combo definition, read from the repeated leg fields of a definition message: 602
 * leg contract id, 623 ratio and 624 side, one value of each per leg.
 */
public class LegDefinition
{
	private final List<LegInfo> m_legs = new ArrayList<LegInfo>();

	public LegDefinition(TextCodec msg)
	{
		ArString conids = msg.get("602");
		ArString ratios = msg.get("623");
		ArString sides = msg.get("624");
		for (int i = 0; conids != null && i < conids.size(); i++)
		{
			String ratio = ratios != null && i < ratios.size() ? ratios.get(i) : "1";
			String side = sides != null && i < sides.size() ? sides.get(i) : "1";
			m_legs.add(new LegInfo(Integer.parseInt(conids.get(i).trim()), Integer.parseInt(ratio.trim()),
					side.isEmpty() ? '1' : side.charAt(0)));
		}
	}

	public int getLegCount()
	{
		return m_legs.size();
	}

	public LegInfo getLeg(int index)
	{
		return m_legs.get(index);
	}

	/** Names the combo by its legs: "conid_ratio_side" for each leg, joined by ";". */
	public String getComboKey()
	{
		StringBuilder sb = new StringBuilder();
		for (LegInfo leg : m_legs)
		{
			if (sb.length() > 0)
				sb.append(';');
			sb.append(leg.getConid()).append('_').append(leg.getRatio()).append('_').append(leg.getSide());
		}
		return sb.toString();
	}

	/** True when the other definition has the same legs, in the same order. */
	public boolean sameAs(LegDefinition other)
	{
		return other != null && getComboKey().equals(other.getComboKey());
	}

	/**
	 * The shape of the strategy, whatever its contracts: each leg's signed ratio, "+1-1" for a
	 * vertical, "+1-2+1" for a butterfly.
	 */
	public String getStrategyType()
	{
		StringBuilder sb = new StringBuilder();
		for (LegInfo leg : m_legs)
			sb.append(leg.getSide() == '1' ? '+' : '-').append(leg.getRatio());
		return sb.toString();
	}

	@Override
	public String toString()
	{
		return getComboKey();
	}
}
