package jfix;

//SHELL
public class TagMessage {
}
