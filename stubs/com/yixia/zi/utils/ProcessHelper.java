/*
 * Stand-in for the maker's utility library (com.yixia.zi): tells whether an activity is the top
 * of its running task.
 */
package com.yixia.zi.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessHelper {
	public static boolean isTopActivity(Activity activity) {
		ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
		return tasks != null && !tasks.isEmpty()
				&& activity.getComponentName().equals(tasks.get(0).topActivity);
	}
}
