package jfix;

//SHELL
public class IBrokerTagMessage {
}
