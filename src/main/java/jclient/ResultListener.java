package jclient;

public interface ResultListener {
}
