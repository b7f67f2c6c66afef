package jutils;

public class EnumMatch {
}
