package trader.order;

import java.util.HashMap;
import java.util.Map;

import jibtypes.OrderState;

/**
 * The settings of an update of order prices: which orders, the order type and time in force they
 * get, and the price attributes for buys and sells.
 */
public class UpdatePricesParameters {
	/** Which orders the update applies to. */
	public enum WhichOrders {
		SELECTED_ORDERS_ONLY,
		ALL_ORDERS_ON_PAGE;
	}

	/** Values of order attributes, each under its attribute class. */
	public static class Attribs {
		private final Map<Class<?>, Object> m_values = new HashMap<>();

		public void set(Class<?> attribute, Object value) {
			m_values.put(attribute, value);
		}

		public int getInt(Class<?> attribute) {
			Object value = m_values.get(attribute);
			return value instanceof Number ? ((Number) value).intValue() : 0;
		}

		public double getDouble(Class<?> attribute) {
			Object value = m_values.get(attribute);
			return value instanceof Number ? ((Number) value).doubleValue() : 0;
		}

		public void setFlag(Class<?> attribute, boolean value) {
			m_values.put(attribute, Boolean.valueOf(value));
		}

		public boolean getFlag(Class<?> attribute) {
			return Boolean.TRUE.equals(m_values.get(attribute));
		}
	}

	private final Attribs m_attribs = new Attribs();
	private final Attribs m_buyAttribs = new Attribs();
	private final Attribs m_sellAttribs = new Attribs();
	private WhichOrders m_whichOrders = WhichOrders.SELECTED_ORDERS_ONLY;
	private boolean m_convertMktToLmt;
	private OrderState m_orderType;
	private String m_timeInForce;
	private double m_buyTrailingAmt;
	private double m_buyOffsetAmount;
	private double m_sellTrailingAmt;
	private double m_sellOffsetAmount;
	private boolean m_mirrorImage;
	private MultipleOrdersPresets.ValidationInstruction m_validationFaultAction = MultipleOrdersPresets.ValidationInstruction.ASK;

	public static String whichOrdersToString(WhichOrders which) {
		return which == null ? null : which.name();
	}

	/** Reads a stored choice; an unknown or missing one means the selected orders. */
	public static WhichOrders whichOrdersFromString(String text) {
		for (WhichOrders which : WhichOrders.values()) {
			if (which.name().equals(text)) {
				return which;
			}
		}
		return WhichOrders.SELECTED_ORDERS_ONLY;
	}

	/** Attributes that apply to buys and sells alike. */
	public Attribs getAttribs() {
		return m_attribs;
	}

	public Attribs getBuyAttribs() {
		return m_buyAttribs;
	}

	public Attribs getSellAttribs() {
		return m_sellAttribs;
	}

	public WhichOrders getWhichOrders() {
		return m_whichOrders;
	}

	public void setWhichOrders(WhichOrders which) {
		m_whichOrders = which;
	}

	public boolean isConvertMktToLmt() {
		return m_convertMktToLmt;
	}

	public void setConvertMktToLmt(boolean convert) {
		m_convertMktToLmt = convert;
	}

	/** The order type the orders get, or null to keep theirs. */
	public OrderState getOrderType() {
		return m_orderType;
	}

	public void setOrderType(OrderState orderType) {
		m_orderType = orderType;
	}

	public String getTimeInForce() {
		return m_timeInForce;
	}

	public void setTimeInForce(String timeInForce) {
		m_timeInForce = timeInForce;
	}

	public double getBuyTrailingAmt() {
		return m_buyTrailingAmt;
	}

	public void setBuyTrailingAmt(double amount) {
		m_buyTrailingAmt = amount;
	}

	public double getBuyOffsetAmount() {
		return m_buyOffsetAmount;
	}

	public void setBuyOffsetAmount(double amount) {
		m_buyOffsetAmount = amount;
	}

	public double getSellTrailingAmt() {
		return m_sellTrailingAmt;
	}

	public void setSellTrailingAmt(double amount) {
		m_sellTrailingAmt = amount;
	}

	public double getSellOffsetAmount() {
		return m_sellOffsetAmount;
	}

	public void setSellOffsetAmount(double amount) {
		m_sellOffsetAmount = amount;
	}

	/** Whether sells get the mirror image of the buy settings. */
	public boolean isMirrorImage() {
		return m_mirrorImage;
	}

	public void setMirrorImage(boolean mirror) {
		m_mirrorImage = mirror;
	}

	public MultipleOrdersPresets.ValidationInstruction getValidationFaultAction() {
		return m_validationFaultAction;
	}

	public void setValidationFaultAction(MultipleOrdersPresets.ValidationInstruction action) {
		m_validationFaultAction = action;
	}
}
