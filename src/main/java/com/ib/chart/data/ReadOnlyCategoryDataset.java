package com.ib.chart.data;

import com.ib.jolt.util.DontObfuscate;

import java.util.List;

/**
 * Table of values by row and column key that can only be read.
 *
 * @param <Col> the type of the column keys
 * @param <Row> the type of the row keys
 */
@DontObfuscate
public interface ReadOnlyCategoryDataset<Col,Row> {
	List<Col> getColumnKeys();
	
	List<Row> getRowKeys();
	
	/** Returns the value at the row and column, or null if there is none. */
	Number getValue( Row row, Col col);
	
	/**
	 * Forwards every read to the delegate. Subclasses override only what they change.
	 */
	@DontObfuscate
	public abstract class Delegator<Col,Row,Delegate extends ReadOnlyCategoryDataset<Col, Row>> implements ReadOnlyCategoryDataset<Col,Row> {
		private final Delegate delegate;
		
		public Delegator( final Delegate delegate) {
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
}
