package jclient;

public class UnderlyingSupport {
}
