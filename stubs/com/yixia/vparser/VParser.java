/*
 * Stand-in for the maker's online-video page parser (com.yixia.vparser). A media address
 * resolves to itself; a web page is fetched and its first link to a media file taken; nothing
 * found is null.
 */
package com.yixia.vparser;

import android.content.Context;
import android.net.Uri;

import com.yixia.vparser.model.Video;
import com.yixia.zi.utils.Media;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VParser {
	private static final Pattern LINK = Pattern.compile("(?:href|src)\\s*=\\s*[\"']?([^\"'\\s>]+)",
			Pattern.CASE_INSENSITIVE);
	private static final Pattern TITLE = Pattern.compile("<title[^>]*>([^<]*)</title>", Pattern.CASE_INSENSITIVE);

	public VParser(Context context) {
	}

	/** The media at url, or null when it is neither media nor a page that links to some. */
	public Video parse(String url) {
		if (Media.isVideoOrAudio(url))
			return video(url, Uri.parse(url).getLastPathSegment(), null);
		try {
			URLConnection connection = new URL(url).openConnection();
			String type = String.valueOf(connection.getContentType());
			if (type.startsWith("video/") || type.startsWith("audio/"))
				return video(url, Uri.parse(url).getLastPathSegment(), null);
			if (!type.startsWith("text/html"))
				return null;
			String page = read(connection.getInputStream());
			Matcher title = TITLE.matcher(page);
			for (Matcher link = LINK.matcher(page); link.find();) {
				String media = new URL(connection.getURL(), link.group(1).replace("&amp;", "&")).toString();
				if (Media.isVideoOrAudio(media))
					return video(media, title.find() ? title.group(1).trim() : null, "Referer: " + url + "\r\n");
			}
		} catch (IOException e) {
		}
		return null;
	}

	private static Video video(String uri, String title, String header) {
		Video video = new Video();
		video.videoUri = uri;
		video.title = title;
		video.header = header;
		return video;
	}

	private static String read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
