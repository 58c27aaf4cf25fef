package me.cyvavan.vplayer.res;

/**
 * Array resource IDs, one int per name, sorted by name. The values are not in name order:
 * navigation_tabs, 2131623936, is the lowest value but sits in the middle.
 */
public final class R$array {
    public static final int aspect_ratio_titles = 2131623941;
    public static final int aspect_ratio_values = 2131623942;
    public static final int buffer_size_titles = 2131623943;
    public static final int buffer_size_values = 2131623944;
    public static final int change_themes = 2131623948;
    public static final int change_themes_value = 2131623949;
    public static final int encoding_titles = 2131623954;
    public static final int encoding_values = 2131623955;
    public static final int font_titles = 2131623952;
    public static final int font_values = 2131623953;
    public static final int navigation_tabs = 2131623936;
    public static final int root_folders = 2131623947;
    public static final int screen_orientation_titles = 2131623945;
    public static final int screen_orientation_values = 2131623946;
    public static final int text_style_titles = 2131623950;
    public static final int text_style_values = 2131623951;
    public static final int video_chroma_titles = 2131623939;
    public static final int video_chroma_values = 2131623940;
    public static final int video_quality_titles = 2131623937;
    public static final int video_quality_values = 2131623938;
}
