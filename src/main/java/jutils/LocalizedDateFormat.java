package jutils;

public class LocalizedDateFormat {
}
