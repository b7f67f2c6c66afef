package jclient;

public interface DataRecord {
}
