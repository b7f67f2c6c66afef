package jutils;

public class LogHelper {
}
