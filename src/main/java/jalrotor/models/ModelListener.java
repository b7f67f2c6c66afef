package jalrotor.models;

/**
 * Receives each new value of a model, such as the data type a chart shows.
 */
public interface ModelListener<T> extends Callback<T>
{
}
