package io.vov.vitamio.theme;

public final class Manifest$permission {
	/**
	 * These strings match com.yixia.vitamio.sdk.Manifest$permission exactly, so change both
	 * together.
	 */
	public static final String RECEIVE_MESSAGES = "io.vov.vitamio.permission.RECEIVE_MESSAGES";
	public static final String WRITE_PROVIDERS = "io.vov.vitamio.permission.WRITE_PROVIDERS";
}
