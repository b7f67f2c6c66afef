package jutils;

public class ObjUtils {
}
