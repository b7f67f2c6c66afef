package feature.volatilitylab.base;

/**
 * A volatility lab content that stands for one item that the user selected.
 */
public interface SelectableItem
{
	/** Takes the other content's item; true when this content's item changed. */
	boolean updateSelectionFrom(SelectableItem other);
}
