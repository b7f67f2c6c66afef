package jutils;

public class JtsDateFormat {
}
