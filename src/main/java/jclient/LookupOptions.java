package jclient;

public class LookupOptions {
}
