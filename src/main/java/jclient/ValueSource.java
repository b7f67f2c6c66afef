package jclient;

public class ValueSource {
}
