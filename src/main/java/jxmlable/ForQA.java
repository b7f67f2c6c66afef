package jxmlable;

/**
 * Marks a component whose state the QA tools read by name.
 */
public interface ForQA {
}
