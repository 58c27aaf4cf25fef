package me.cyvavan.utils;

public class ArrayUtils {
    /** An array's items as "{a,b}", "{}" for null, and any other object's own text. */
    public static String toString(Object array) {
        if (array == null) {
            return "{}";
        }
        if (!(array instanceof Object[])) {
            return array.toString();
        }
        StringBuilder sb = new StringBuilder("{");
        for (Object item : (Object[]) array) {
            sb.append(sb.length() > 1 ? "," : "").append(item);
        }
        return sb.append("}").toString();
    }
}
