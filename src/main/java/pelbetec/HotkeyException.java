package pelbetec;

/**
 * Thrown when a hotkey cannot be carried out.
 */
public class HotkeyException extends ActionException
{
    private static final long serialVersionUID = 1L;

    public HotkeyException(String message)
    {
        super(message);
    }
}
