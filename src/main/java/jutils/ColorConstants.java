package jutils;

public class ColorConstants {
}
