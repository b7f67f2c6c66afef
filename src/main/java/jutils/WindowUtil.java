package jutils;

public class WindowUtil {
}
