package jutils;

public class WindowLocator {
}
