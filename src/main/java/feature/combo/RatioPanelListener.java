package feature.combo;

/**
 * Tags the listener that a combo order frame hands to its ratio panel.
 */
public interface RatioPanelListener
{
}
