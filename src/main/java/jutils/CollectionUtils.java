package jutils;

public class CollectionUtils {
}
