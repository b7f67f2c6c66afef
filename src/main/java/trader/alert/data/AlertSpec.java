package trader.alert.data;

/**
 * What an alert watches for: the threshold and the way the price must cross it.
 */
public class AlertSpec {
	private double m_threshold;
	private PriceDirection m_direction = PriceDirection.UP;

	public AlertSpec(double threshold) {
		m_threshold = threshold;
	}

	public double getThreshold() {
		return m_threshold;
	}

	public PriceDirection getDirection() {
		return m_direction;
	}

	public void setDirection(PriceDirection direction) {
		m_direction = direction;
	}
}
