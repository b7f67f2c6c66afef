package jclient;

public interface AccountValuesCallback {
}
