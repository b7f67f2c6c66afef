package feature.spreadscanner;

import belvalio.AbstractContent;

import jclient.AppContext;
import jclient.MarketDataContract;

import trader.common.data.ContractRequestListener;

/**
 * What a spread scanner scans: the underlying, the expiry of the options (yyyyMMdd) and the range
 * of strikes, with the move that the user expects of the underlying.
 */
public class SpreadScannerContent extends AbstractContent {

	private static final long serialVersionUID = 1L;

	private String m_symbol;
	private MarketDataContract m_underlying;
	private String m_expiry;
	private double m_lowerBound;
	private double m_upperBound = Double.MAX_VALUE;
	/** The move that the user expects of the underlying by the expiry. */
	private final SpreadScannerMoves m_moves = new SpreadScannerMoves(MoveDirection.rise, 0,
			MoveUnit.percent);

	public String getSymbol() {
		return m_symbol;
	}

	public MarketDataContract getUnderlying() {
		return m_underlying;
	}

	/** The underlying and its symbol. */
	public void setUnderlying(MarketDataContract underlying) {
		m_underlying = underlying;
		m_symbol = underlying == null ? null : underlying.getSymbol();
	}

	public String getExpiry() {
		return m_expiry;
	}

	public void setExpiry(String expiry) {
		m_expiry = expiry;
	}

	public double getLowerBound() {
		return m_lowerBound;
	}

	public double getUpperBound() {
		return m_upperBound;
	}

	public void setBounds(double lowerBound, double upperBound) {
		m_lowerBound = lowerBound;
		m_upperBound = upperBound;
	}

	/** The move that the user expects, in percent of the price: negative for a drop. */
	public double getMovePercent() {
		double size = m_moves.getMove().getSize();
		return m_moves.getDirection() == MoveDirection.drop ? -size : size;
	}

	public void setMovePercent(double percent) {
		m_moves.setDirection(percent < 0 ? MoveDirection.drop : MoveDirection.rise);
		m_moves.setMove(new SpreadScannerMove(Math.abs(percent), MoveUnit.percent));
	}

	/**
	 * The price that the expected move takes the underlying to from the given price; without a
	 * move it stays where it is.
	 */
	public double getForecastPrice(double price) {
		SpreadScannerMove move = m_moves.getMove();
		if (move == null) {
			return price;
		}
		double size = move.getUnit() == MoveUnit.percent ? price * move.getSize() / 100 : move.getSize();
		return m_moves.getDirection() == MoveDirection.drop ? price - size : price + size;
	}

	@Override
	public String toString() {
		return m_symbol + " " + m_expiry + " [" + m_lowerBound + ", " + m_upperBound + "]";
	}

	/**
	 * Asks for the full definition of the underlying: the listener gets it, or the reason when there
	 * is no underlying or the server knows none.
	 */
	public void requestContract(final ContractRequestListener listener) {
		final MarketDataContract underlying = m_underlying;
		if (underlying == null) {
			listener.onRequestFailed("No underlying");
			return;
		}
		AppContext.getInstance().getServices().requestContract(underlying.getConid(), underlying.getExchange(), "SpreadScanner",
				contract -> {
					if (contract == null) {
						listener.onRequestFailed("No contract " + underlying.getConid());
					} else {
						listener.onContractReceived(contract);
					}
				});
	}

	/**
	 * The way that a scan expects the underlying's price to move: up (rise) or down (drop).
	 */
	public enum MoveDirection
	{
		rise,
		drop
	}

	/**
	 * The unit of a move's size: a percentage of the underlying's price or an amount of price.
	 */
	public enum MoveUnit
	{
		percent,
		price
	}
}
