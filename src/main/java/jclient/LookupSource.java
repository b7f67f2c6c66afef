package jclient;

public class LookupSource {
}
