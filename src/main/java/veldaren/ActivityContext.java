package veldaren;

/**
 * The context in which the state of an activity tab set is made; null stands for none.
 */
public interface ActivityContext
{
}
