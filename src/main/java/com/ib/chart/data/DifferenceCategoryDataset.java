package com.ib.chart.data;

import com.ib.jolt.util.DontObfuscate;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegator dataset that removes the baseRow and shows the difference between
 * values from that row and others.
 *
 * @param <Col> the type of the column keys
 * @param <Row> the type of the row keys
 */
@DontObfuscate
public class DifferenceCategoryDataset<Col,Row,Delegate extends ReadOnlyCategoryDataset<Col,Row>> extends ReadOnlyCategoryDataset.Delegator<Col,Row,Delegate> {
	private final Row baseRow;
	
	/**
	 * Values come out as base minus row. For example, base 10 and row 4 give 6.
	 */
	public DifferenceCategoryDataset( final Delegate dataset, final Row baseRow) {
		super( dataset);
		this.baseRow = baseRow;
	}
	
	/**
	 * Works on a copy, so the delegate's key list is not changed.
	 */
	@Override public List<Row> getRowKeys() {
		final List<Row> rows = new ArrayList<Row>( super.getRowKeys());
		rows.remove( baseRow);
		return rows;
	}
	
	@Override public Number getValue( final Row row, final Col col) {
		final Number baseValue = super.getValue( baseRow, col);
		final Number value = super.getValue( row, col);
		// Either side missing makes the difference missing, not zero.
		if (baseValue == null) return null;
		
		if (value == null) return null;
		
		return baseValue.doubleValue() - value.doubleValue();
	}
}
