package jfix;

//SHELL
public class IMsgXmlElement {
}
