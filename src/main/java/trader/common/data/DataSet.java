package trader.common.data;

/**
 * The data that a request delivered, handed on to the requests that follow it.
 */
public interface DataSet
{
}
