package feature.spreadscanner;

import java.util.Objects;

/**
 * A move of the underlying that the user has checked for a scan: its direction, size and unit.
 * Two checked moves are equal when they move the same way by the same amount.
 */
public class CheckedMove {

	private final SpreadScannerContent.MoveDirection m_direction;
	private final SpreadScannerMove m_move;

	public CheckedMove(SpreadScannerContent.MoveDirection direction, SpreadScannerMove move) {
		m_direction = direction;
		m_move = move;
	}

	public SpreadScannerContent.MoveDirection getDirection() {
		return m_direction;
	}

	public SpreadScannerMove getMove() {
		return m_move;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof CheckedMove)) {
			return false;
		}
		CheckedMove that = (CheckedMove) other;
		return m_direction == that.m_direction && m_move.getSize() == that.m_move.getSize()
				&& m_move.getUnit() == that.m_move.getUnit();
	}

	@Override
	public int hashCode() {
		return Objects.hash(m_direction, m_move.getSize(), m_move.getUnit());
	}

	@Override
	public String toString() {
		return m_direction + " " + m_move.getSize() + " " + m_move.getUnit();
	}
}
