/*
 * Base of filter nodes: each keeps a name set once in the constructor and dispatches itself to a
 * FilterVisitor through accept.
 */
package scanner.filter;

public abstract class FilterNode {
	private String name;

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	protected FilterNode(String name) {
		this.name = name;
	}
	
	abstract void accept(FilterVisitor visitor);
}
