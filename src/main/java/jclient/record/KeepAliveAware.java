package jclient.record;

public interface KeepAliveAware {
}
