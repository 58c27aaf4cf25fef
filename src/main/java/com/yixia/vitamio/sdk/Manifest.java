package com.yixia.vitamio.sdk;

/**
 * The permission and permission-group names this package declares.
 */
public final class Manifest {
	public static final class permission {
		/**
		 * These strings match io.vov.vitamio.theme.Manifest.permission exactly, so change both
		 * together.
		 */
		public static final String RECEIVE_MESSAGES = "io.vov.vitamio.permission.RECEIVE_MESSAGES";
		public static final String WRITE_PROVIDERS = "io.vov.vitamio.permission.WRITE_PROVIDERS";
	}

	public static final class permission_group {
		/**
		 * The same group name is declared in io.vov.vitamio.theme, so keep the two in step.
		 */
		public static final String TOOLS = "io.vov.vitamio.permission-group.TOOLS";
	}
}
