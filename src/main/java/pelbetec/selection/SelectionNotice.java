package pelbetec.selection;

/**
 * A note for the user about the selection, such as why an action does not apply to it.
 */
public interface SelectionNotice
{
    String getMessage();
}
