package jutils.data;

public class ByteSource {
}
