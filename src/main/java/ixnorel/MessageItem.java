package ixnorel;

/**
 * A message attached to a model partition.
 */
public interface MessageItem extends ExtraItem {

    String getMessage();

    /** A message is known by its text. */
    @Override
    default String getName() {
        return getMessage();
    }
}
