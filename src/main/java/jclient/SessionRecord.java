package jclient;

public interface SessionRecord {
}
