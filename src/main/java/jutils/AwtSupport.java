package jutils;

public class AwtSupport {
}
