/*
 * Stand-in for the maker's utility library (com.yixia.zi): runs a job off the calling thread,
 * handed on to the platform's serial background executor.
 */
package com.yixia.zi.utils;

public class AsyncTask {
	public static void execute(Runnable runnable) {
		android.os.AsyncTask.execute(runnable);
	}
}
