package jutils;

public class ItemList<A> {
}
