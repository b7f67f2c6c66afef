package jalrotor.models;

/**
 * Receives whether an operation succeeded.
 */
interface BooleanCallback extends Callback<Boolean>
{
}
