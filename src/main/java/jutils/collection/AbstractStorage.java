package jutils.collection;

public class AbstractStorage<A> {
}
