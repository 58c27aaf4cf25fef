package me.cyvavan.exception;

import android.content.Context;

import com.github.kevinsawicki.http.HttpRequest.HttpRequestException;
import com.yixia.zi.utils.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import me.cyvavan.utils.AndroidContextUtils;
import me.cyvavan.vplayer.api.BaseAPI;
import me.cyvavan.vplayer.api.helper.NetHelper;
import unnamed.CrashReportSender;

/**
 * Reports an uncaught exception to the API server, then hands it on to the handler that was in
 * place before.
 */
public class CrashUncaughtException implements Thread.UncaughtExceptionHandler {
	private Context context;
	private Thread.UncaughtExceptionHandler previousHandler;
	private ReportSender reportSender;

	public CrashUncaughtException(Context context) {
		this.context = context;
		this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		this.reportSender = new ReportSender(context);
	}

	public static ReportSender getReportSender(CrashUncaughtException handler) {
		return handler.reportSender;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StringWriter trace = new StringWriter();
		ex.printStackTrace(new PrintWriter(trace));
		String tag = "VPlayer/" + AndroidContextUtils.getVersionCode(context);
		// Sent off this thread, which may be the main one, and waited for before the process ends.
		Thread sender = new CrashReportSender(this, ex.toString(), trace.toString(), tag);
		sender.start();
		try {
			sender.join(10000);
		} catch (InterruptedException e) {
		}
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, ex);
		}
	}

	/** Posts a report to the API server's "crash" address. */
	public static class ReportSender extends BaseAPI {
		public ReportSender(Context context) {
			super(context);
		}

		public void send(String title, String body, String tag, String extra) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("title", title);
			params.put("body", body);
			params.put("tag", tag);
			params.put("extra", extra);
			try {
				NetHelper.postResponse(context, baseUrl + "crash", API_HEADERS, params);
			} catch (HttpRequestException e) {
				Log.e("send", e);
			}
		}
	}
}
