package jclient.record;

public interface AccessLevelObserver<T> {
}
