package pelbetec;

/**
 * Thrown when an action cannot be carried out.
 */
public class ActionException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ActionException(String message)
    {
        super(message);
    }
}
