package jutils;

public class ComponentUtils {
}
