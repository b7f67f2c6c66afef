package solleza;

/**
 * The chart data that a contract view shows; its host hands it to the view.
 */
public interface DataManager
{
}
