package jclient;

public class InstrumentKey {
}
