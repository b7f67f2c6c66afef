package ixnorel;

/**
 * A message attached to a model partition.
 */
public interface MessageItem extends ExtraItem {

    String getMessage();
}
