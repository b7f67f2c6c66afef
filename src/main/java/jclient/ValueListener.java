package jclient;

public interface ValueListener {
}
