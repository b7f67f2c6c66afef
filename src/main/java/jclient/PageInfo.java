package jclient;

public class PageInfo {
}
