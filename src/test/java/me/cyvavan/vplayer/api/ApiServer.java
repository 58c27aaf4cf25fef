/*
 * Each ApiServer binds its own free loopback port and, on construction, writes its /api/ address
 * into the BaseAPI.PREF_API_URL preference. An API object built after that talks to this server.
 * Tests fill answers by full path, for example "/api/apps", read requests afterwards, and call
 * stop when done.
 */
package me.cyvavan.vplayer.api;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.yixia.zi.preference.APreference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's API server for the tests: an HttpServer on this machine that answers each path with
 * a set text (404 otherwise) and keeps each request as "METHOD path body". The app's setting
 * points at it.
 */
public class ApiServer {
	/**
	 * Keys are full request paths including the /api/ prefix that url() adds.
	 */
	public final Map<String, String> answers = new ConcurrentHashMap<String, String>();
	/**
	 * Concurrent collections are used because the handler runs on the server's threads while the
	 * test reads and writes these.
	 */
	public final List<String> requests = new CopyOnWriteArrayList<String>();
	private final HttpServer server;

	public ApiServer(Context context) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			requests.add(exchange.getRequestMethod() + " " + path + " " + read(exchange.getRequestBody()));
			String answer = answers.get(path);
			byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
			// A length of -1 sends no body, which happens for a 404 and for an empty answer.
			exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// url("") ends in "/api/", so the stored base needs only relative paths appended.
		new APreference(context).put(BaseAPI.PREF_API_URL, url(""));
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/" + path;
	}

	public void stop() {
		server.stop(0);
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// read() returns -1 at end of stream, and the loop stops there; the whole body is read
		// before the server answers.
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toString("UTF-8");
	}
}
