package me.cyvavan.vplayer.playlist;

import android.text.TextUtils;

import com.yixia.zi.utils.IOUtils;
import com.yixia.zi.utils.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.StringTokenizer;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class M3UPlaylist extends Playlist {

	public M3UPlaylist(String aM3UFile) throws IOException, InvalidException {
		super(Playlist.M3U);

		Log.i("parseM3U: " + aM3UFile);
		loadTracks(aM3UFile);

		Log.i("parseM3U: " + size());

		if (size() == 0) {
			throw new InvalidException();
		}
	}

	/**
	 * M3U detection is disabled: this always returns false.
	 */
	public static boolean probability(String str) {
		str = str.toLowerCase();

		if (
		// url probability
		(str.startsWith("http://") || str.startsWith("file:///") || str
				.startsWith("/"))
				&& (str.endsWith(".m3u") || str.endsWith(".m3u8"))) {
		}

		return false;
	}

	@Override
	public String saveToFile(String path) {
		// Nothing is written; the path is returned unchanged.
		return path;
	}

	private static InputStream openInputStream(String aPath) throws IOException {
		InputStream is = null;
		if (aPath.startsWith("/") || aPath.startsWith("file:///")) {
			is = new FileInputStream(new File(localPath(aPath)));
		} else if (aPath.startsWith("http://")) {
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet();
			httpGet.setHeader("User-Agent",
					"Mozilla/5.0 (Linux; U; Android 2.3.7; zh-cn; A1_07 Build/GINGERBREAD; VPlayer) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1");
			try {
				httpGet.setURI(new URI(aPath));
			} catch (URISyntaxException e) {
				Log.e("constructInputStream", e);
			}
			try {
				// The whole body is copied into memory before the finally block shuts the
				// connection manager down, so the returned stream stays readable afterwards.
				HttpResponse res = httpClient.execute(httpGet);
				is = new ByteArrayInputStream(EntityUtils.toByteArray(res.getEntity()));
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return is;
	}

	private void loadTracks(String aM3UPath) throws IOException {
		InputStream in = openInputStream(aM3UPath);
		if (in != null) {
			try {
				LineNumberReader lnr = new LineNumberReader(
						new InputStreamReader(in));

				String line = lnr.readLine();
				String pendingTitle = null;
				Float pendingDuration = null;
				StringTokenizer st = null;

				while (line != null) {

					line = line.trim();

					if (!TextUtils.isEmpty(line)) {
						if (line.startsWith("#")) {
							if (line.startsWith("#EXTINF")) {
								// Parse the EXTINF lines to extract the
								// duration and title information
								try {
									// Splitting on ':' and ',' turns "#EXTINF:123,Song" into
									// "#EXTINF", "123" and "Song"; a title that itself contains a
									// comma keeps only the part before its first comma.
									st = new StringTokenizer(line, ":,");
									st.nextToken();
									pendingDuration = Float.valueOf(st
											.nextToken().trim());
									if (st.hasMoreTokens()) {
										pendingTitle = st.nextToken().trim();
									}
								} catch (Exception e) {
									// A malformed line, e.g. one with a non-numeric duration, is
									// logged and leaves the pending values as they were.
									Log.e("parseM3U", e);
								}
							}
							// We currently don't support any other directive
							// than #EXTINF
						} else {
							// Everything that doesn't start with '#' should be
							// a track location
							Track newTrack = new Track(line, size());
							// The new track's number is the count before adding, so the first
							// location line becomes track 0; pending values are cleared once used,
							// so each applies to one track only.
							if (pendingTitle != null) {
								newTrack.setTitle(pendingTitle);
								pendingTitle = null;
							}
							if (pendingDuration != null) {
								float realDuration = pendingDuration
										.floatValue();
								// A negative duration such as -1 becomes 0, and fractions are
								// truncated, so 12.7 becomes 12.
								newTrack.setDuration((int) (realDuration < 0 ? 0
										: realDuration));
								pendingDuration = null;
							}
							this.add(newTrack);
						}
					}
					line = lnr.readLine();
				}

			} finally {
				IOUtils.closeSilently(in);
			}
		}
	}

}
