package pelbetec.selection;

/**
 * An action that copies the selection of a window.
 */
public interface CopySupport
{
}
