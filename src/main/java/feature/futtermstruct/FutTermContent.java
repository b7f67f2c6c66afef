package feature.futtermstruct;

import feature.futtermstruct.view.FutTermTab;
import feature.volatilitylab.base.ArCustomDay;
import feature.volatilitylab.base.CustomDate;

import java.awt.Color;
import java.util.List;

import belvalio.AbstractContent;

/**
 * The saved content of a futures term structure window: the dates shown, the color scheme and the
 * contract. It counts as loaded once a tab showed it.
 */
public class FutTermContent extends AbstractContent {
	private static final long serialVersionUID = 1L;

	/** The base color of the gradient scheme. */
	public static class Colors implements java.io.Serializable {
		private static final long serialVersionUID = 1L;

		private int m_baseColor = Color.ORANGE.getRGB();

		public Color getBaseColor() {
			return new Color(m_baseColor);
		}

		public void setBaseColor(Color color) {
			m_baseColor = color.getRGB();
		}
	}

	private final Colors m_colors = new Colors();
	private boolean m_gradient;
	private ArCustomDay m_dates;
	private transient boolean m_loaded;

	public Colors getColors() {
		return m_colors;
	}

	public boolean isGradient() {
		return m_gradient;
	}

	public void setGradient(boolean gradient) {
		m_gradient = gradient;
	}

	/** The dates shown; the current prices, the last close and the two default days at first. */
	public List<CustomDate> getDates() {
		if (m_dates == null) {
			m_dates = new ArCustomDay();
			m_dates.add(CustomDate.CURRENT);
			m_dates.add(CustomDate.LAST_CLOSE);
			m_dates.add(CustomDate.DEFAULT_FIRST);
			m_dates.add(CustomDate.DEFAULT_SECOND);
		}
		return m_dates;
	}

	public boolean isLoaded() {
		return m_loaded;
	}

	/** The tab shows this content now. */
	public void attach(FutTermTab tab) {
		m_loaded = true;
	}
}
