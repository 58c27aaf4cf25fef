package com.yixia.vitamio.sdk;

public final class Manifest$permission_group {
	/**
	 * The same group name is declared in io.vov.vitamio.theme, so keep the two in step.
	 */
	public static final String TOOLS = "io.vov.vitamio.permission-group.TOOLS";
}
