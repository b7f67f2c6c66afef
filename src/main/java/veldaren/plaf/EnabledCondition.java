package veldaren.plaf;

/**
 * Tells whether something is enabled at the moment it is asked.
 */
public interface EnabledCondition
{
    boolean isEnabled();
}
