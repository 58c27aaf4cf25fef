package me.cyvavan.utils;

public class StringUtils {
    /** True for null, "" and text of whitespace only. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** Whether str holds search; false when either is null. */
    public static boolean contains(String str, String search) {
        return str != null && search != null && str.contains(search);
    }

    /** The path with one slash at its end. */
    public static String fixLastSlash(String path) {
        return path.endsWith("/") ? path : path + "/";
    }
}
