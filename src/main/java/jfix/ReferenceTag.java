package jfix;

//SHELL
public class ReferenceTag {
}
