package jxmlable;

/**
 * Marks a settings object that is stored as XML.
 */
public interface ISetting {
}
