package feature.volatilitylab.base;

/**
 * A volatility lab content that stands for one item that the user selected.
 */
public interface SelectableItem
{
	/** True when the other content stands for the same item. */
	boolean isSameAs(SelectableItem other);
}
