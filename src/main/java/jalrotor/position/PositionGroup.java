package jalrotor.position;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Positions that show together under one row, in the order they are shown.
 */
public class PositionGroup
{
	private final List<Object> m_positions;

	public PositionGroup(List<?> positions)
	{
		m_positions = Collections.unmodifiableList(new ArrayList<Object>(positions));
	}

	public List<Object> positions()
	{
		return m_positions;
	}
}
