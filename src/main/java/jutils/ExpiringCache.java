package jutils;

public class ExpiringCache<A, B> {
}
