package jxmlable;

/**
 * Marks a class whose class and field names are written into settings XML, so they must keep
 * their names.
 */
public interface DontObfuscate {
}
