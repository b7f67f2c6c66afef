package jclient.record;

public interface Subscription {
}
