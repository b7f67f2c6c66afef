package jutils;

public class RequestCoalescer<A, B> {
}
