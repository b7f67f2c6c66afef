package jalrotor;

/**
 * An account listener that ignores every change it does not override.
 */
public abstract class AccountListenerAdapter extends AccountAdapter
{
}
