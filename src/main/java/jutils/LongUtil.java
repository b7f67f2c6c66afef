package jutils;

public class LongUtil {
}
