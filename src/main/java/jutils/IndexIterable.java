package jutils;

public class IndexIterable<A> {
}
