package pelbetec;

/**
 * Thrown when an action cannot be carried out. Unchecked: some callers catch it where they can
 * go on, others let it end the action.
 */
public class ActionException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public ActionException(String message)
    {
        super(message);
    }

    /**
     * @return the exception for an action the user may not carry out
     */
    public static ActionException notPermitted()
    {
        return new ActionException("The action is not permitted");
    }

    /**
     * @return the exception for an action whose data could not be loaded
     */
    public static ActionException loadFailed()
    {
        return new ActionException("The data of the action could not be loaded");
    }
}
