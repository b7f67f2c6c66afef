package jclient;

public interface AccountListener {
}
