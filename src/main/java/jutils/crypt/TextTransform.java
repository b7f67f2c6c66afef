package jutils.crypt;

public interface TextTransform {
}
