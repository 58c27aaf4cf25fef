package me.cyvavan.vplayer.t;

/** 资源尺寸
 *<p>
 *
 */
public final class R$dimen {
	/**
	 * Type 0x08 holds dimensions, with entries 0x00 to 0x1d. As with colours, the int is an id
	 * rather than a size. A length in pixels comes from Resources, which applies the screen
	 * density, so using 0x7f080003 as a pixel count gives a meaningless size.
	 */
	public static final int abc_action_bar_default_height=0x7f080003;//操作栏默认高度
	public static final int abc_action_bar_icon_vertical_padding=0x7f080004;//操作栏图标垂直填充
	public static final int abc_action_bar_progress_bar_size=0x7f08000b;//操作栏进度条大小
	public static final int abc_action_bar_stacked_max_height=0x7f08000a;//操作栏堆叠最大高度
	public static final int abc_action_bar_stacked_tab_max_width=0x7f080002;//操作栏堆叠标签最大宽度
	public static final int abc_action_bar_subtitle_bottom_margin=0x7f080008;//操作栏子标题底部边距
	public static final int abc_action_bar_subtitle_text_size=0x7f080006;//操作栏子标题文本大小
	public static final int abc_action_bar_subtitle_top_margin=0x7f080007;//操作栏子标题顶端边距
	public static final int abc_action_bar_title_text_size=0x7f080005;//操作栏标题文本大小
	public static final int abc_action_button_min_width=0x7f080009;//操作栏按钮最小宽度
	public static final int abc_config_prefDialogWidth=0x7f080001;//设置对话框宽度
	public static final int abc_dropdownitem_icon_width=0x7f080011;//下拉图标宽度
	public static final int abc_dropdownitem_text_padding_left=0x7f08000f;//下拉项文本左边填充
	public static final int abc_dropdownitem_text_padding_right=0x7f080010;//下拉项文本右边填充
	public static final int abc_panel_menu_list_width=0x7f08000c;//面板菜单列表宽度
	public static final int abc_search_view_preferred_width=0x7f08000e;//搜索窗口首选宽度
	public static final int abc_search_view_text_min_width=0x7f08000d;//搜索窗口文字最小宽度
	public static final int action_button_min_width=0x7f080012;//动作按钮最小宽度
	public static final int file_explorer_media_row_height=0x7f080018;//文件浏览器媒体行高
	public static final int file_explorer_media_row_thumb_height=0x7f08001a;//文件浏览器媒体行缩略图高度
	public static final int file_explorer_media_row_thumb_width=0x7f080019;//文件浏览器媒体行缩略图宽度
	public static final int mediacontroller_button_space=0x7f080015;//媒体控制器按钮间距
	public static final int mediacontroller_buttons_bottom_margin=0x7f080017;//媒体控制器按钮底部边距
	public static final int mediacontroller_buttons_top_margin=0x7f080016;//媒体控制器按钮顶部边距
	public static final int notification_expanded_height=0x7f08001b;//通知扩展高度
	public static final int notification_padding=0x7f08001d;//通知内边距
	public static final int page_margin_width=0x7f080014;//页边空白宽度
	/**
	 * pin_progress_inner_size is entry 0x00 and notification_padding is the last, at 0x1d. The
	 * list is sorted by name, not by id.
	 */
	public static final int pin_progress_inner_size=0x7f080000;//进度图钉内部大小
	public static final int play_controls_notification=0x7f08001c;//播放控制通知
	public static final int tip_font_size=0x7f080013;//提示字体大小
}
