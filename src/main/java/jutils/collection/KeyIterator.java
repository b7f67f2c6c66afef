package jutils.collection;

public class KeyIterator {
}
