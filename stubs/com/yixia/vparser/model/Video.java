/*
 * Stand-in for the maker's online-video page parser (com.yixia.vparser): what a parse found,
 * with the fields this tree reads.
 */
package com.yixia.vparser.model;

public class Video {
	/** The media address to play. */
	public String videoUri;
	/** The media's or its page's title; null when unknown. */
	public String title;
	/** Request headers the media needs, as "Name: value\r\n" lines; null for none. */
	public String header;
}
