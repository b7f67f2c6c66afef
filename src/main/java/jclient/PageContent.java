package jclient;

public class PageContent {
}
