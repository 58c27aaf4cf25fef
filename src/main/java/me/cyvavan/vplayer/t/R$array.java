package me.cyvavan.vplayer.t;

/** 资源数组
 *<p>
 *
 */
public final class R$array {
	/**
	 * All ids here share type 0x0e, and the low 16 bits give the entry, so aspect_ratio_titles
	 * 0x7f0e0005 is entry 5. Each values id is exactly one above its titles id.
	 */
	public static final int aspect_ratio_titles=0x7f0e0005;//视频比例
	public static final int aspect_ratio_values=0x7f0e0006;
	public static final int buffer_size_titles=0x7f0e0007;//缓冲大小
	public static final int buffer_size_values=0x7f0e0008;
	public static final int change_themes=0x7f0e000c;//切换主题
	public static final int change_themes_value=0x7f0e000d;
	public static final int encoding_titles=0x7f0e0012;//编码
	public static final int encoding_values=0x7f0e0013;
	public static final int font_titles=0x7f0e0010;//字体
	public static final int font_values=0x7f0e0011;
	public static final int navigation_tabs=0x7f0e0000;//导航标签
	public static final int root_folders=0x7f0e000b;//根目录
	public static final int screen_orientation_titles=0x7f0e0009;//屏幕方向
	public static final int screen_orientation_values=0x7f0e000a;
	public static final int text_style_titles=0x7f0e000e;//文字风格
	public static final int text_style_values=0x7f0e000f;
	public static final int video_chroma_titles=0x7f0e0003;//视频色度
	public static final int video_chroma_values=0x7f0e0004;
	public static final int video_quality_titles=0x7f0e0001;//视频质量
	public static final int video_quality_values=0x7f0e0002;
}
