package jutils;

public class LogUtil {
}
