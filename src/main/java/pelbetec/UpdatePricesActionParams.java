/*
 * Holds a price-update hotkey's settings as plain strings, ints, doubles and booleans and converts
 * them to and from UpdatePricesParameters. toParameters builds a new parameters object from the
 * fields, and fromParameters overwrites each field from one. The two methods handle the same 27
 * fields key by key, so a field added to one must also be added to the other, or it will not be
 * carried across.
 */
package pelbetec;

import norrivio.attribs.AllowPreOpenForRth;
import norrivio.attribs.IgnoreOpeningAuctionForRth;
import norrivio.attribs.OutsideRth;
import norrivio.attribs.PercentOffset;
import norrivio.attribs.orderdef.ConfigureOrdersLmtPriceOffset;
import norrivio.attribs.orderdef.ConfigureOrdersLmtPriceType;
import norrivio.attribs.orderdef.ConfigureOrdersLmtPriceUnit;
import norrivio.attribs.orderdef.ConfigureOrdersStopPriceOffset;
import norrivio.attribs.orderdef.ConfigureOrdersStopPriceType;
import norrivio.attribs.orderdef.ConfigureOrdersStopPriceUnit;

import jibtypes.OrderState;

import jxmlable.DontObfuscate;

import trader.order.MultipleOrdersPresets;
import trader.order.MultipleOrdersPresets.ValidationInstruction;
import trader.order.UpdatePricesParameters;
import trader.order.UpdatePricesParameters.WhichOrders;

/**
 * Declared defaults hold until fromParameters replaces them: all orders on the page, no
 * market-to-limit conversion, mirror image on, and PROCEED_SKIP_INVALID for validation faults.
 */
public class UpdatePricesActionParams implements DontObfuscate {

	/**
	 * Kept as the string form of a WhichOrders value and parsed back by whichOrdersFromString in
	 * toParameters.
	 */
	private String m_whichOrders = UpdatePricesParameters.whichOrdersToString(WhichOrders.ALL_ORDERS_ON_PAGE);
	private boolean m_convertMktToLmt = false;
	/**
	 * Holds an OrderState name, or null when no order type is set.
	 */
	private String m_orderType;
	/**
	 * Passed to the parameters as is, null included.
	 */
	private String m_timeInForce;

	/**
	 * These three session flags go to the shared attribs, not to the buy or sell side.
	 */
	private boolean m_outsideRth;
	private boolean m_allowPreOpenForRth;
	private boolean m_ignoreOpeningAuctionForRth;

	/**
	 * Each of these six per-side values goes to that side's attribs under its matching Configure
	 * key; buy limit type starts at 0 and sell at 1, both with limit unit 2, while stop type and
	 * unit start at the int default 0.
	 */
	private int m_buyLmtPriceType = 0;
	private double m_buyLmtPriceOffset = 0d;
	private int m_buyLmtPriceUnit = 2;
	private int m_buyStopPriceType;
	private double m_buyStopPriceOffset = 0d;
	private int m_buyStopPriceUnit;

	private int m_sellLmtPriceType = 1;
	private double m_sellLmtPriceOffset = 0d;
	private int m_sellLmtPriceUnit = 2;
	private int m_sellStopPriceType;
	private double m_sellStopPriceOffset = 0d;
	private int m_sellStopPriceUnit;

	/**
	 * Trailing, offset and percent offset amounts start at Double.MAX_VALUE rather than 0 and are
	 * copied unchanged in both directions.
	 */
	private double m_buyTrailingAmt = Double.MAX_VALUE;
	private double m_buyOffsetAmount = Double.MAX_VALUE;
	private double m_buyPrcOffset = Double.MAX_VALUE;
	private double m_sellTrailingAmt = Double.MAX_VALUE;
	private double m_sellOffsetAmount = Double.MAX_VALUE;
	private double m_sellPrcOffset = Double.MAX_VALUE;
	private boolean m_mirrorImage = true;
	/**
	 * Kept as the string form of a ValidationInstruction and parsed back by instructionFromString.
	 */
	private String m_validationFaultAction =
		MultipleOrdersPresets.instructionToString(ValidationInstruction.PROCEED_SKIP_INVALID);

	/**
	 * Leaves every field at its declared default.
	 */
	public UpdatePricesActionParams() {
	}

	/** Converts JavaBeans-friendly properties
	 *  to class-friendly properties. */
	public UpdatePricesParameters toParameters() {
		// A fresh object on each call, so changes made to it reach these fields only when
		// fromParameters copies them back.
		UpdatePricesParameters params = new UpdatePricesParameters();

		// order actions
		params.setWhichOrders(UpdatePricesParameters.whichOrdersFromString(m_whichOrders));
		params.setConvertMktToLmt(m_convertMktToLmt);
		// Null stays null; otherwise the stored name is looked up with OrderState.fromName.
		params.setOrderType(
			m_orderType == null ? null : OrderState.fromName(m_orderType));
		params.setTimeInForce(m_timeInForce);

		// attribs
		params.getBuyAttribs().set(
			ConfigureOrdersLmtPriceType.class,
			m_buyLmtPriceType);
		params.getBuyAttribs().set(
			ConfigureOrdersLmtPriceOffset.class,
			m_buyLmtPriceOffset);
		params.getBuyAttribs().set(
			ConfigureOrdersLmtPriceUnit.class,
			m_buyLmtPriceUnit);
		params.getBuyAttribs().set(
			ConfigureOrdersStopPriceType.class,
			m_buyStopPriceType);
		params.getBuyAttribs().set(
			ConfigureOrdersStopPriceOffset.class,
			m_buyStopPriceOffset);
		params.getBuyAttribs().set(
			ConfigureOrdersStopPriceUnit.class,
			m_buyStopPriceUnit);
		params.getSellAttribs().set(
			ConfigureOrdersLmtPriceType.class,
			m_sellLmtPriceType);
		params.getSellAttribs().set(
			ConfigureOrdersLmtPriceOffset.class,
			m_sellLmtPriceOffset);
		params.getSellAttribs().set(
			ConfigureOrdersLmtPriceUnit.class,
			m_sellLmtPriceUnit);
		params.getSellAttribs().set(
			ConfigureOrdersStopPriceType.class,
			m_sellStopPriceType);
		params.getSellAttribs().set(
			ConfigureOrdersStopPriceOffset.class,
			m_sellStopPriceOffset);
		params.getSellAttribs().set(
			ConfigureOrdersStopPriceUnit.class,
			m_sellStopPriceUnit);
		params.getAttribs().setFlag(
			OutsideRth.class,
			m_outsideRth);
		params.getAttribs().setFlag(
			AllowPreOpenForRth.class,
			m_allowPreOpenForRth);
		params.getAttribs().setFlag(
			IgnoreOpeningAuctionForRth.class,
			m_ignoreOpeningAuctionForRth);
		// Trailing and offset amounts use dedicated setters, while percent offset is written into
		// each side's attribs under PercentOffset.
		params.setBuyTrailingAmt(m_buyTrailingAmt);
		params.setBuyOffsetAmount(m_buyOffsetAmount);
		params.getBuyAttribs().set(
			PercentOffset.class,
			m_buyPrcOffset);
		params.setSellTrailingAmt(m_sellTrailingAmt);
		params.setSellOffsetAmount(m_sellOffsetAmount);
		params.getSellAttribs().set(
			PercentOffset.class,
			m_sellPrcOffset);
		params.setMirrorImage(m_mirrorImage);

		// validation faults
		params.setValidationFaultAction(
			MultipleOrdersPresets.instructionFromString(
				m_validationFaultAction));

		return params;
	}

	/** Converts class-friendly properties
	 *  to JavaBeans-friendly properties. */
	public void fromParameters(UpdatePricesParameters params) {
		// Assigns all 27 fields, so none keeps a value from before the call.
		m_whichOrders = UpdatePricesParameters.whichOrdersToString(params.getWhichOrders());
		m_convertMktToLmt = params.isConvertMktToLmt();
		// Mirrors the null check in toParameters: a null order type is saved as null, otherwise as
		// its name.
		m_orderType = params.getOrderType() == null ? null : params.getOrderType().getName();
		m_timeInForce = params.getTimeInForce();

		// Each setting is read back with getInt or getDouble, matching the int or double field it
		// was written from.
		m_buyLmtPriceType =
			params.getBuyAttribs().getInt(ConfigureOrdersLmtPriceType.class);
		m_buyLmtPriceOffset =
			params.getBuyAttribs().getDouble(ConfigureOrdersLmtPriceOffset.class);
		m_buyLmtPriceUnit =
			params.getBuyAttribs().getInt(ConfigureOrdersLmtPriceUnit.class);
		m_buyStopPriceType =
			params.getBuyAttribs().getInt(ConfigureOrdersStopPriceType.class);
		m_buyStopPriceOffset =
			params.getBuyAttribs().getDouble(ConfigureOrdersStopPriceOffset.class);
		m_buyStopPriceUnit =
			params.getBuyAttribs().getInt(ConfigureOrdersStopPriceUnit.class);
		m_sellLmtPriceType =
			params.getSellAttribs().getInt(ConfigureOrdersLmtPriceType.class);
		m_sellLmtPriceOffset =
			params.getSellAttribs().getDouble(ConfigureOrdersLmtPriceOffset.class);
		m_sellLmtPriceUnit =
			params.getSellAttribs().getInt(ConfigureOrdersLmtPriceUnit.class);
		m_sellStopPriceType =
			params.getSellAttribs().getInt(ConfigureOrdersStopPriceType.class);
		m_sellStopPriceOffset =
			params.getSellAttribs().getDouble(ConfigureOrdersStopPriceOffset.class);
		m_sellStopPriceUnit =
			params.getSellAttribs().getInt(ConfigureOrdersStopPriceUnit.class);

		m_outsideRth =
			params.getAttribs().getFlag(OutsideRth.class);
		m_allowPreOpenForRth =
			params.getAttribs().getFlag(
				AllowPreOpenForRth.class);
		m_ignoreOpeningAuctionForRth =
			params.getAttribs().getFlag(
				IgnoreOpeningAuctionForRth.class);

		m_buyTrailingAmt = params.getBuyTrailingAmt();
		m_buyOffsetAmount = params.getBuyOffsetAmount();
		// Read from the side's attribs, the same place toParameters put it.
		m_buyPrcOffset =
			params.getBuyAttribs().getDouble(
				PercentOffset.class);
		m_sellTrailingAmt = params.getSellTrailingAmt();
		m_sellOffsetAmount = params.getSellOffsetAmount();
		m_sellPrcOffset =
			params.getSellAttribs().getDouble(
				PercentOffset.class);
		m_mirrorImage = params.isMirrorImage();

		m_validationFaultAction =
			MultipleOrdersPresets.instructionToString(params.getValidationFaultAction());
	}

}
