package jutils;

public class EqualityUtil {
}
