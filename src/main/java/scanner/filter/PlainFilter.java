/*
 * A filter node holding only its id as name, dispatched to the visitor's PlainFilter visit.
 */
package scanner.filter;

public class PlainFilter extends FilterNode {
	public PlainFilter(String id) {
		super(id);
	}
	
	@Override
	void accept(FilterVisitor visitor) {
		visitor.visit(this);
	}	
}
