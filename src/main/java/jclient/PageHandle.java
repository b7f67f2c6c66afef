package jclient;

public interface PageHandle {
}
