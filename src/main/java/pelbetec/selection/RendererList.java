package pelbetec.selection;

/**
 * A window context whose rows renderers draw from its selection.
 */
public interface RendererList
{
}
