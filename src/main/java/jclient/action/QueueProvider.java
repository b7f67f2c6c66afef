package jclient.action;

public interface QueueProvider<T> {
}
