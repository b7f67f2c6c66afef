package jutils;

public class DownloadThread {
}
