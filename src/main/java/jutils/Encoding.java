package jutils;

public class Encoding {
}
