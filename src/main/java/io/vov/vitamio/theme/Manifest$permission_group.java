package io.vov.vitamio.theme;

public final class Manifest$permission_group {
	/**
	 * The same group name is declared in com.yixia.vitamio.sdk, so keep the two in step.
	 */
	public static final String TOOLS = "io.vov.vitamio.permission-group.TOOLS";
}
