package jclient;

public interface InstrumentRecord {
}
