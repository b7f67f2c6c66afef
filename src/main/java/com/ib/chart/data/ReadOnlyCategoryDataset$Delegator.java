package com.ib.chart.data;

import com.ib.jolt.util.DontObfuscate;

import java.util.List;

/**
 * Forwards every read to the delegate. Subclasses override only what they change.
 */
@DontObfuscate
public abstract class ReadOnlyCategoryDataset$Delegator<Col,Row,Delegate extends ReadOnlyCategoryDataset<Col, Row>> implements ReadOnlyCategoryDataset<Col,Row> {
	private final Delegate delegate;
	
	public ReadOnlyCategoryDataset$Delegator( final Delegate delegate) {
		this.delegate = delegate;
	}
	
	@Override public List<Col> getColumnKeys() {
		return delegate.getColumnKeys();
	}
	
	@Override public List<Row> getRowKeys() {
		return delegate.getRowKeys();
	}
	
	@Override public Number getValue( final Row row, final Col col) {
		return delegate.getValue( row, col);
	}
	
	/**
	 * Lets subclasses reach the delegate's own members.
	 */
	protected final Delegate getDelegate() {
		return delegate;
	}
}
