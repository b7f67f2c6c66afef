package jutils;

public class IterableHelper {
}
