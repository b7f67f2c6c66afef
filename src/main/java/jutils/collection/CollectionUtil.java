package jutils.collection;

public class CollectionUtil {
}
