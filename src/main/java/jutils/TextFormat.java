package jutils;

public class TextFormat {
}
