package jclient;

public class Instrument {
}
