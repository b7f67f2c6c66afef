package jutils;

public class StyleKeys {
}
