package jutils;

public interface Requester<A, B> {
}
