package jutils;

public class EqualityHelper {
}
