package jfix;

//SHELL
public class RequestOwner {
}
