package jclient;

public interface AccountValueMapCallback {
}
