package jutils;

public class ListUtils {
}
