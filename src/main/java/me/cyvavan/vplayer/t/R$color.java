package me.cyvavan.vplayer.t;

/** 资源颜色
 *<p>
 *
 */
public final class R$color {
	/**
	 * Type 0x07 holds colours, with entries 0x00 to 0x28. These ints are ids, not ARGB values.
	 * Passing 0x7f070028 straight to a view as a colour draws a wrong colour instead of the one
	 * defined, so resolve it through Resources first.
	 */
	public static final int abc_search_url_text_holo=0x7f070028;//Holo URL搜索文本颜色
	public static final int abc_search_url_text_normal=0x7f070009;//正常情况下搜索URL文本颜色
	public static final int abc_search_url_text_pressed=0x7f07000b;//按下时的搜索URL文本颜色
	public static final int abc_search_url_text_selected=0x7f07000a;//被选中时搜索URL文本颜色
	public static final int background_dark=0x7f070010;//暗色背景
	public static final int bottom_text_color_dark=0x7f070021;//底部文本深色
	public static final int bottom_text_color_light=0x7f070025;//底部文本浅色
	public static final int btn_selected_color=0x7f070003;//按钮选中颜色
	public static final int cropimage_btn=0x7f070000;//裁剪图片按钮
	public static final int gray=0x7f07000e;//灰色
	public static final int indicator_color=0x7f070005;//指示器颜色
	public static final int list_nodata_tip=0x7f07001b;//列表无数据提示
	public static final int list_selector=0x7f07001c;//列表选择
	public static final int listview_divider_dark=0x7f070020;//列表分隔符深色
	public static final int listview_divider_light=0x7f070024;//列表分隔符亮色
	public static final int listview_item_file_duration_text_color=0x7f070013;//列表项目文件时长文本颜色
	public static final int listview_item_file_size_text_color=0x7f070012;//列表项目文件大小文本颜色
	/**
	 * Each dark and light variant has its own entry: listview_item_title_color_dark is 0x1e and
	 * _light is 0x22. They are four apart, like the divider pair at 0x20 and 0x24 and the bottom
	 * text pair at 0x21 and 0x25.
	 */
	public static final int listview_item_title_color_dark=0x7f07001e;//列表项目名称颜色深色
	public static final int listview_item_title_color_light=0x7f070022;//列表项目名称颜色浅色
	public static final int listview_item_title_last_play_color=0x7f070014;//列表项目最后播放颜色
	public static final int listview_item_title_played_color_dark=0x7f07001f;//列表项目已播放颜色深色
	public static final int listview_item_title_played_color_light=0x7f070023;//列表项目已播放颜色浅色
	public static final int listview_item_title_shadow_color=0x7f070011;//列表项目名称阴影颜色
	public static final int mediacontroller_bg=0x7f070016;//媒体控制器背景
	public static final int mediacontroller_bg_pressed=0x7f070015;//媒体控制器按下背景
	public static final int mediacontroller_seekbar_bg=0x7f07001a;//媒体控制器进度条背景
	public static final int mediacontroller_seekbar_normal=0x7f070017;//媒体控制器进度条正常情况下
	public static final int mediacontroller_seekbar_pressed=0x7f070018;//媒体控制器进度条按下时
	public static final int mediacontroller_seekbar_stroke=0x7f070019;//媒体控制器进度条描边
	public static final int overlay_background=0x7f07000f;//重叠背景
	public static final int page_margin=0x7f07001d;//页边空白
	public static final int pin_progress_default_circle_color=0x7f070006;//默认圆圈颜色
	public static final int pin_progress_default_progress_color=0x7f070007;//默认进度颜色
	public static final int pressed_vplayer=0x7f070026;//按下颜色
	public static final int pressed_vplayer_dark=0x7f070027;//按下颜色深色
	public static final int primary_text_holo_dark=0x7f070002;//深色主文本颜色
	public static final int quickaction_selected_bg=0x7f070001;//快速操作被选中背景
	public static final int seekbar_buffer_color=0x7f070008;//拖动条缓冲颜色
	public static final int theme_color=0x7f070004;//主题颜色
	public static final int transparent=0x7f07000c;//透明色
	public static final int white=0x7f07000d;//白色
}
