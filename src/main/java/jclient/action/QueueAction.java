package jclient.action;

public interface QueueAction<T> {
}
