package jutils;

public class EqualsHelper {
}
