package veldaren.sidecar;

import java.util.List;

/**
 * Checks the object that a sidecar edits, and gives the messages and errors to show.
 */
public interface SidecarValidator<T>
{
    List<SubscriptionSettings> getMessages();

    List<SubscriptionSettings> getErrors();
}
