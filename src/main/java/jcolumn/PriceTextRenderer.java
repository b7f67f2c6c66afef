package jcolumn;

import java.awt.Color;
import java.awt.Graphics;
import java.text.DecimalFormat;

import javax.swing.SwingConstants;

import jclient.MarketDataContract;

import jtable.basic.TextRenderer;

import qmor.tickdot.TickDotShape;

/**
 * Renderer of prices: right-aligned numbers with a small marker (tick dot) in the corner when
 * the price ticked.
 */
public class PriceTextRenderer extends TextRenderer {
	private static final long serialVersionUID = 1L;
	private static final int DOT_SIZE = 5;
	private static final PriceTextRenderer INSTANCE = new PriceTextRenderer(false);
	private static final PriceTextRenderer PERCENT = new PriceTextRenderer(true);

	private final boolean m_percent;
	private MarketDataContract m_contract;
	private TickDotShape m_tickDotShape;
	private Color m_tickDotColor = Color.BLUE;

	public PriceTextRenderer() {
		this(false);
	}

	protected PriceTextRenderer(boolean percent) {
		super(SwingConstants.RIGHT);
		m_percent = percent;
	}

	/** The shared renderer. */
	public static PriceTextRenderer getInstance() {
		return INSTANCE;
	}

	/** The shared renderer of prices, or of percentages. */
	public static PriceTextRenderer getInstance(boolean percent) {
		return percent ? PERCENT : INSTANCE;
	}

	/** Formats the next values for the contract. */
	public void updateEC(MarketDataContract contract) {
		m_contract = contract;
	}

	public MarketDataContract getContract() {
		return m_contract;
	}

	public void tickDotShape(TickDotShape shape) {
		m_tickDotShape = shape;
	}

	public void tickDotColor(Color color) {
		m_tickDotColor = color;
	}

	/** Takes the font, alignment and icon of the other renderer. */
	public void syncWith(PriceTextRenderer other) {
		setFont(other.getFont());
		setHorizontalAlignment(other.getHorizontalAlignment());
		setIcon(other.getIcon());
		setHorizontalTextPosition(other.getHorizontalTextPosition());
	}

	@Override
	protected void setValue(Object value) {
		m_tickDotShape = null;
		if (value instanceof Number) {
			double number = ((Number) value).doubleValue();
			if (Double.isNaN(number) || number == Double.MAX_VALUE) {
				setText("");
				return;
			}
			String text = new DecimalFormat(m_percent ? "0.00" : "#,##0.####").format(m_percent ? number * 100 : number);
			setText(formatText(m_percent ? text + "%" : text));
			return;
		}
		super.setValue(value);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (m_tickDotShape != null) {
			g.setColor(m_tickDotColor);
			int x = getWidth() - DOT_SIZE - 1;
			if (m_tickDotShape.name().contains("TRIANGLE")) {
				g.fillPolygon(new int[] { x, x + DOT_SIZE, x + DOT_SIZE }, new int[] { 1, 1, 1 + DOT_SIZE }, 3);
			} else {
				g.fillOval(x, 1, DOT_SIZE, DOT_SIZE);
			}
		}
	}
}
