package jfix;

//SHELL
public class TextCodec {
}
