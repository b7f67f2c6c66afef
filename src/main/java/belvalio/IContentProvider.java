package belvalio;

/**
 * A window or page that keeps its state in a content, which it makes on first use.
 */
public interface IContentProvider
{
	AbstractContent getOrMakeContent();
}
