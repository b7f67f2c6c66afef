package jutils;

public class SortedListUtils {
}
