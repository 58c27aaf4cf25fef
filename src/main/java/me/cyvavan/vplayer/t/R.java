package me.cyvavan.vplayer.t;

public final class R {
	/** 资源动画
	 *<p>
	 *
	 */
	public static final class anim {
		/**
		 * Each id packs package, type and entry. For example, 0x7f040000 is package 0x7f, type 0x04
		 * (animations here) and entry 0x0000. Ids must match the packaged resource table, so editing a
		 * value here points lookups at another resource or at none.
		 */
		public static final int abc_fade_in=0x7f040000;//淡入
		public static final int abc_fade_out=0x7f040001;//淡出
		public static final int abc_slide_in_bottom=0x7f040002;//从层的底部进入层之内
		public static final int abc_slide_in_top=0x7f040003;//从层的顶部进入层之内
		public static final int abc_slide_out_bottom=0x7f040004;//从层的底部滑出
		public static final int abc_slide_out_top=0x7f040005;//从层的顶部滑出
		/**
		 * fade_in (0x7f040006) is a separate resource from abc_fade_in (0x7f040000), despite the same
		 * description. Swapping them changes which animation loads.
		 */
		public static final int fade_in=0x7f040006;//淡入
		public static final int fade_out=0x7f040007;//淡出
		public static final int grow_from_bottom=0x7f040008;//由小变大,从该View的底部向顶部扩散
		public static final int grow_from_bottomleft_to_topright=0x7f040009;//由小变大,从该View的左下角向右上角扩散
		public static final int grow_from_bottomright_to_topleft=0x7f04000a;//由小变大,从该View的右下角向左上角扩散
		public static final int grow_from_top=0x7f04000b;//由小变大,从该View的顶部向底部扩散
		public static final int grow_from_topleft_to_bottomright=0x7f04000c;//由小变大,从该View的左上角向右下角扩散
		public static final int grow_from_topright_to_bottomleft=0x7f04000d;//由小变大,从该View的右上角向左下角扩散
		public static final int loading_rotate=0x7f04000e;//加载旋转
		public static final int pump_bottom=0x7f04000f;//泵浦效果：底部
		public static final int pump_top=0x7f040010;//泵浦效果：顶部
		public static final int quickaction_disappear=0x7f040011;//快捷操作消失
		public static final int shrink_from_bottom=0x7f040012;//由大变小,从该View的底部向顶部收缩
		public static final int shrink_from_bottomleft_to_topright=0x7f040013;//由大变小,从该View的左下角向右上角收缩
		public static final int shrink_from_bottomright_to_topleft=0x7f040014;//由大变小,从该View的右下角向左上角收缩
		public static final int shrink_from_top=0x7f040015;//由大变小,从该View的顶部向底部收缩
		public static final int shrink_from_topleft_to_bottomright=0x7f040016;//由大变小,从该View的左上角向右下角收缩
		public static final int shrink_from_topright_to_bottomleft=0x7f040017;//由大变小,从该View的右上角向左下角收缩
		public static final int slide_in_bottom=0x7f040018;//从层的底部进入层之内
		public static final int slide_in_right=0x7f040019;//从层的右边进入层之内
		public static final int slide_in_top=0x7f04001a;//从层的顶部进入层之内
		public static final int slide_out_bottom=0x7f04001b;//从层的底部滑出
		public static final int slide_out_right=0x7f04001c;//从层的右边滑出
		public static final int slide_out_top=0x7f04001d;//从层的顶部滑出
	}

	/** 资源数组
	 *<p>
	 *
	 */
	public static final class array {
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

	/** 资源属性
	 *<p>
	 *
	 */
	public static final class attr {
		/**
		 * Type 0x01 holds attributes, with entries running from 0x0000 to 0x007c. ListViewStyle comes
		 * first only because capital letters sort before lowercase, and its entry 0x7c is the highest
		 * here.
		 */
		public static final int ListViewStyle=0x7f01007c;//列表视图风格
		public static final int actionBarDivider=0x7f010010;//标题栏分隔线
		public static final int actionBarItemBackground=0x7f010011;//标题栏item背景
		public static final int actionBarSize=0x7f01000f;//标题栏大小
		public static final int actionBarSplitStyle=0x7f01000d;//标题栏分割样式
		public static final int actionBarStyle=0x7f01000c;//标题栏样式
		public static final int actionBarTabBarStyle=0x7f010009;//标题栏标签栏样式
		public static final int actionBarTabStyle=0x7f010008;//标题栏标签样式
		public static final int actionBarTabTextStyle=0x7f01000a;//标题栏标签文本样式
		public static final int actionBarWidgetTheme=0x7f01000e;//标题栏窗体主题
		public static final int actionButtonStyle=0x7f010017;//标题栏按钮样式
		public static final int actionDropDownStyle=0x7f010048;//下拉样式
		public static final int actionLayout=0x7f01004f;//操作布局
		public static final int actionMenuTextAppearance=0x7f010012;//动作菜单文本样式
		public static final int actionMenuTextColor=0x7f010013;//动作菜单文本颜色
		public static final int actionModeBackground=0x7f01003d;//动作模式背景
		public static final int actionModeCloseButtonStyle=0x7f01003c;//动作模式关闭按钮风格
		public static final int actionModeCloseDrawable=0x7f01003f;//动作模式关闭按钮图形
		public static final int actionModeCopyDrawable=0x7f010041;//动作模式复制按钮图形
		public static final int actionModeCutDrawable=0x7f010040;//动作模式剪切按钮图形
		public static final int actionModeFindDrawable=0x7f010045;//动作模式查找按钮图形
		public static final int actionModePasteDrawable=0x7f010042;//动作模式粘贴按钮图形
		public static final int actionModePopupWindowStyle=0x7f010047;//动作模式弹出窗口风格
		public static final int actionModeSelectAllDrawable=0x7f010043;//动作模式全选按钮图形
		public static final int actionModeShareDrawable=0x7f010044;//动作模式共享按钮图形
		public static final int actionModeSplitBackground=0x7f01003e;//动作模式分割背景
		public static final int actionModeStyle=0x7f01003b;//动作模式样式
		public static final int actionModeWebSearchDrawable=0x7f010046;//动作模式Web搜索按钮图形
		public static final int actionOverflowButtonStyle=0x7f01000b;//动作溢出按钮样式
		public static final int actionProviderClass=0x7f010051;//动作提供者类
		public static final int actionViewClass=0x7f010050;//动作视图类
		/**
		 * The action_* selectors are not in id order. action_edit is 0x75, one above
		 * action_hidden_selector at 0x74, and action_select_all_default is 0x72. The order of
		 * declarations carries no meaning; only the value does.
		 */
		public static final int action_add_group=0x7f010076;//添加分组按钮
		public static final int action_delete_selector=0x7f010073;//删除按钮
		public static final int action_hidden_selector=0x7f010074;//隐藏按钮
		public static final int action_edit=0x7f010075;//编辑按钮
		public static final int action_select_all_default=0x7f010072;//全选按钮
		public static final int activityChooserViewStyle=0x7f01006d;//活动选择窗体风格
		public static final int background=0x7f010030;//背景
		public static final int backgroundSplit=0x7f010032;//分割背景
		public static final int backgroundStacked=0x7f010031;//背景堆栈
		public static final int bottom_text_color=0x7f01007b;//底部文本颜色
		public static final int buttonBarButtonStyle=0x7f010019;//按钮样式
		public static final int buttonBarStyle=0x7f010018;//按钮条样式
		public static final int cache_folder=0x7f010078;//缓存文件夹
		public static final int checkbox_selector=0x7f010070;//checkbox状态选择
		public static final int circleColor=0x7f010003;//圆圈颜色
		public static final int customNavigationLayout=0x7f010033;//自定义导航布局
		public static final int disableChildrenWhenDisabled=0x7f010055;//禁用时是否同时禁用子视图
		public static final int displayOptions=0x7f010029;//显示选项
		public static final int divider=0x7f01002f;//分隔符
		public static final int dividerHorizontal=0x7f01001c;//水平分隔符
		public static final int dividerPadding=0x7f010057;//分隔符填充
		public static final int dividerVertical=0x7f01001b;//垂直分隔符
		public static final int dropDownListViewStyle=0x7f010022;//可下拉的列表风格
		public static final int dropdownListPreferredItemHeight=0x7f010049;//优先选择的下拉列表项高度
		public static final int expandActivityOverflowButtonDrawable=0x7f01006c;//展开活动溢出按钮图形
		public static final int file_folder=0x7f01006f;//文件夹
		public static final int file_url=0x7f010077;//文件地址
		/**
		 * Plain names like height, title, icon and background are attributes of this package, not
		 * platform ones. Platform attributes use package 0x01 rather than 0x7f.
		 */
		public static final int height=0x7f010027;//高度
		public static final int homeAsUpIndicator=0x7f010014;//home作为向上指示器
		public static final int homeLayout=0x7f010034;//home布局
		public static final int icon=0x7f01002d;//图标
		public static final int iconifiedByDefault=0x7f01005b;//默认以图标显示
		public static final int indeterminateProgressStyle=0x7f010036;//不确定的进度条风格
		public static final int initialActivityCount=0x7f01006b;//初始活动计数
		public static final int isLightTheme=0x7f01005a;//是否浅色主题
		public static final int itemPadding=0x7f010038;//菜单项填充
		public static final int listChoiceBackgroundIndicator=0x7f01004d;//列表选择背景指示器
		public static final int listPopupWindowStyle=0x7f010023;//弹出窗口列表风格
		public static final int listPreferredItemHeight=0x7f01001d;//首选的项目高度
		public static final int listPreferredItemHeightLarge=0x7f01001f;//首选的大项目高度
		public static final int listPreferredItemHeightSmall=0x7f01001e;//首选的小项目高度
		public static final int listPreferredItemPaddingLeft=0x7f010020;//首选的左边留白
		public static final int listPreferredItemPaddingRight=0x7f010021;//首选的右边留白
		public static final int listview_item_played_color=0x7f01007a;//列表项目已播放颜色
		public static final int listview_item_title_color=0x7f010079;//列表项目标题颜色
		public static final int logo=0x7f01002e;//标识
		public static final int max=0x7f010002;//最大
		public static final int navigationMode=0x7f010028;//导航模式
		public static final int paddingEnd=0x7f01003a;//填充结尾
		public static final int paddingStart=0x7f010039;//填充开始
		public static final int panelMenuListTheme=0x7f01004c;//面板菜单列表主题
		public static final int panelMenuListWidth=0x7f01004b;//面板菜单列表宽度
		/**
		 * Entries 0x00 to 0x04 are pinned, progress, max, circleColor and progressColor. Changing any
		 * value here breaks every layout or theme that resolves that attribute by id.
		 */
		public static final int pinned=0x7f010000;//别针
		public static final int pop_bg_no_bottom_edit=0x7f010071;//无底部编辑的弹出背景
		public static final int popupMenuStyle=0x7f01004a;//弹出菜单风格
		public static final int popupPromptView=0x7f010054;//弹出提示视图
		public static final int progress=0x7f010001;//进度
		public static final int progressBarPadding=0x7f010037;//进度填充
		public static final int progressBarStyle=0x7f010035;//进度条风格
		public static final int progressColor=0x7f010004;//进度颜色
		public static final int prompt=0x7f010052;//提示
		public static final int queryHint=0x7f01005c;//查询提示
		public static final int searchDropdownBackground=0x7f01005d;//搜索下拉列表背景
		public static final int searchResultListItemHeight=0x7f010066;//搜索结果列表项目高度
		public static final int searchViewAutoCompleteTextView=0x7f01006a;//搜索窗体自动完成文本风格
		/**
		 * The searchView* attributes take entries 0x5e to 0x65, plus 0x6a for
		 * searchViewAutoCompleteTextView. The alphabetical listing hides this, so read the values, not
		 * the position, when checking for gaps or clashes.
		 */
		public static final int searchViewCloseIcon=0x7f01005e;//搜索窗体关闭图标
		public static final int searchViewEditQuery=0x7f010062;//搜索窗体编辑查询
		public static final int searchViewEditQueryBackground=0x7f010063;//搜索窗体编辑查询背景
		public static final int searchViewGoIcon=0x7f01005f;//搜索窗体开始图标
		public static final int searchViewSearchIcon=0x7f010060;//搜索窗体搜索图标
		public static final int searchViewTextField=0x7f010064;//搜索窗体文本框
		public static final int searchViewTextFieldRight=0x7f010065;//在右边搜索窗体文本框
		public static final int searchViewVoiceIcon=0x7f010061;//搜索窗体声音图标
		public static final int selectableItemBackground=0x7f01001a;//选择可选项目的背景
		public static final int showAsAction=0x7f01004e;//作为动作显示
		public static final int showDividers=0x7f010056;//显示分隔符
		public static final int spinnerDropDownItemStyle=0x7f010059;//下拉框下拉菜单项目风格
		public static final int spinnerMode=0x7f010053;//下拉框模式
		public static final int spinnerStyle=0x7f010058;//下拉框风格
		public static final int subtitle=0x7f01002a;//子标题
		public static final int subtitleTextStyle=0x7f01002c;//副标题文本样式
		public static final int textAllCaps=0x7f01006e;//所有字母大写
		public static final int textAppearanceLargePopupMenu=0x7f010015;//文本外观大菜单弹出框
		public static final int textAppearanceListItem=0x7f010024;//文本外观列表项目
		public static final int textAppearanceListItemSmall=0x7f010025;//文本外观列表小项目
		public static final int textAppearanceSearchResultSubtitle=0x7f010068;//文本外观搜索结果副标题
		public static final int textAppearanceSearchResultTitle=0x7f010067;//文本外观搜索结果标题
		public static final int textAppearanceSmallPopupMenu=0x7f010016;//文本外观小菜单弹出框
		public static final int textColorSearchUrl=0x7f010069;//URL搜索文字颜色
		public static final int title=0x7f010026;//标题
		public static final int titleTextStyle=0x7f01002b;//标题文本样式
		/**
		 * windowActionBar, windowActionBarOverlay and windowSplitActionBar are entries 0x05 to 0x07,
		 * and the actionBar* attributes follow from 0x08. Each attribute is read by this id, so two
		 * names must never share a value.
		 */
		public static final int windowActionBar=0x7f010005;//窗口活动栏
		public static final int windowActionBarOverlay=0x7f010006;//活动栏重叠
		public static final int windowSplitActionBar=0x7f010007;//活动栏分开
	}

	/** 资源布尔
	 *<p>
	 *
	 */
	public static final class bool {
		/**
		 * Type 0x0c holds booleans, with entries 0x00 to 0x07. The id names the flag, while its true
		 * or false value lives in the resource table.
		 */
		public static final int abc_action_bar_embed_tabs_pre_jb=0x7f0c0000;//操作栏嵌入标签页（JB之前）
		public static final int abc_action_bar_expanded_action_views_exclusive=0x7f0c0001;//展开的动作视图是否互斥
		public static final int abc_config_actionMenuItemAllCaps=0x7f0c0005;//动作菜单项全部大写
		public static final int abc_config_allowActionMenuItemTextWithIcon=0x7f0c0004;//显示菜单项目文字与图标
		public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f0c0003;//显示菜单快捷方式，当键盘出现
		public static final int abc_split_action_bar_is_narrow=0x7f0c0002;//分动作条是否狭窄
		public static final int ga_autoActivityTracking=0x7f0c0006;//自动活动追踪
		public static final int ga_reportUncaughtExceptions=0x7f0c0007;//报告未捕获的异常
	}

	/** 资源颜色
	 *<p>
	 *
	 */
	public static final class color {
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

	/** 资源尺寸
	 *<p>
	 *
	 */
	public static final class dimen {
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

	/** AUTO-GENERATED FILE.  DO NOT MODIFY.
	 *
	 * This class was automatically generated by the
	 * aapt tool from the resource data it found.  It
	 * should not be modified by hand.
	 */

	public static final class string {
		/**
		 * Every field is a static final int initialized with a literal, so it is a compile-time
		 * constant. javac copies the value into each class that reads it. If aapt regenerates this
		 * file with new numbers, any class compiled against the old file keeps the old numbers until
		 * it is recompiled too. The same property lets these fields serve as case labels in a switch
		 * within this module.
		 */
		public static final int VideoView_error_button=0x7f06001a;
		public static final int VideoView_error_text_invalid_progressive_playback=0x7f060018;
		public static final int VideoView_error_text_unknown=0x7f060019;
		public static final int VideoView_error_title=0x7f060017;
		/**
		 * The abc_ entries and the abs__ entries further down have near-matching names but separate
		 * values. For example, abc_action_mode_done is 0x7f06001c and abs__action_mode_done is
		 * 0x7f060119. Code must reference the exact constant whose string it wants; one family cannot
		 * stand in for the other.
		 */
		public static final int abc_action_bar_home_description=0x7f06001d;
		public static final int abc_action_bar_up_description=0x7f06001e;
		public static final int abc_action_menu_overflow_description=0x7f06001f;
		public static final int abc_action_mode_done=0x7f06001c;
		public static final int abc_activity_chooser_view_see_all=0x7f060026;
		public static final int abc_activitychooserview_choose_application=0x7f060025;
		public static final int abc_searchview_description_clear=0x7f060022;
		public static final int abc_searchview_description_query=0x7f060021;
		public static final int abc_searchview_description_search=0x7f060020;
		public static final int abc_searchview_description_submit=0x7f060023;
		public static final int abc_searchview_description_voice=0x7f060024;
		public static final int abc_shareactionprovider_share_with=0x7f060028;
		public static final int abc_shareactionprovider_share_with_application=0x7f060027;
		/**
		 * This second family with parallel names has its own IDs, all higher than the abc_ ones shown
		 * above. They are separate resources, not aliases.
		 */
		public static final int abs__action_bar_home_description=0x7f060116;
		public static final int abs__action_bar_up_description=0x7f060117;
		public static final int abs__action_menu_overflow_description=0x7f060118;
		public static final int abs__action_mode_done=0x7f060119;
		public static final int abs__activity_chooser_view_dialog_title_default=0x7f06011b;
		public static final int abs__activity_chooser_view_see_all=0x7f06011a;
		public static final int abs__activitychooserview_choose_application=0x7f06011d;
		public static final int abs__share_action_provider_share_with=0x7f06011c;
		public static final int abs__shareactionprovider_share_with=0x7f06011e;
		public static final int abs__shareactionprovider_share_with_application=0x7f06011f;
		/**
		 * The action_ and menu_ entries share suffixes but differ in value. action_preferences is
		 * 0x7f060052, while menu_preferences is 0x7f060101. Swapping one for the other loads a
		 * different string resource.
		 */
		public static final int action_add_group=0x7f060055;
		public static final int action_edit=0x7f060056;
		public static final int action_plug=0x7f060057;
		public static final int action_preferences=0x7f060052;
		public static final int action_quit=0x7f060053;
		public static final int action_recommended=0x7f060054;
		public static final int app_description=0x7f06002b;
		public static final int app_error_title=0x7f060113;
		public static final int app_name=0x7f060029;
		public static final int app_name_url=0x7f06002a;
		public static final int available_space=0x7f06004b;
		public static final int backup_exist=0x7f060110;
		public static final int backup_overwrite=0x7f06010f;
		public static final int backup_success=0x7f06010c;
		public static final int cache_not_available=0x7f060112;
		public static final int closing_file=0x7f06005b;
		public static final int cropimage_face_multiple=0x7f060006;
		public static final int cropimage_image_discard=0x7f060008;
		public static final int cropimage_image_rotate_left=0x7f060009;
		public static final int cropimage_image_rotate_right=0x7f06000a;
		public static final int cropimage_image_save=0x7f060007;
		public static final int cropimage_image_saving=0x7f060005;
		public static final int cropimage_storage_no_space=0x7f06000d;
		public static final int cropimage_storage_not_available=0x7f06000c;
		public static final int cropimage_storage_preparing=0x7f06000b;
		public static final int cropimage_waiting=0x7f060001;
		public static final int cropimage_wallpaper_failed=0x7f060004;
		public static final int cropimage_wallpaper_is_setting=0x7f060002;
		public static final int cropimage_wallpaper_success=0x7f060003;
		public static final int default_speed=0x7f060128;
		public static final int dialog_button_back=0x7f06006e;
		public static final int dialog_button_buy=0x7f06006f;
		public static final int dialog_button_cancel=0x7f060071;
		public static final int dialog_button_no=0x7f060073;
		public static final int dialog_button_ok=0x7f060070;
		public static final int dialog_button_yes=0x7f060072;
		public static final int dialog_msg_loading=0x7f060077;
		public static final int dialog_open_url=0x7f060075;
		public static final int dialog_open_url_group=0x7f060076;
		public static final int dialog_open_url_name=0x7f060074;
		public static final int dialog_optional=0x7f060078;
		public static final int dialog_text_confirm=0x7f06006b;
		public static final int dialog_text_confirm_delete_folder=0x7f06006c;
		public static final int dialog_text_confirm_hidden=0x7f06006d;
		public static final int dialog_text_invalid=0x7f06006a;
		public static final int dialog_tip=0x7f060079;
		public static final int dialog_title_alpha=0x7f060066;
		public static final int dialog_title_delete=0x7f060068;
		public static final int dialog_title_hidden=0x7f060069;
		public static final int dialog_title_invalid=0x7f060067;
		public static final int dialog_title_open_url=0x7f060064;
		public static final int dialog_title_subtrack=0x7f060065;
		public static final int divider_description=0x7f060127;
		public static final int file_explorer_back=0x7f06003e;
		public static final int file_explorer_cannot_read=0x7f06003d;
		public static final int file_explorer_delete_failed=0x7f06003f;
		public static final int file_explorer_exist=0x7f060049;
		public static final int file_explorer_file_exists=0x7f060047;
		public static final int file_explorer_file_icon=0x7f06004a;
		public static final int file_explorer_help=0x7f060033;
		public static final int file_explorer_hidden_failed=0x7f060041;
		public static final int file_explorer_items=0x7f060039;
		public static final int file_explorer_loop_file=0x7f060045;
		public static final int file_explorer_no_data=0x7f060034;
		public static final int file_explorer_no_medialibrary=0x7f060035;
		public static final int file_explorer_no_medias=0x7f06003c;
		public static final int file_explorer_no_mediaservers=0x7f060036;
		public static final int file_explorer_no_wifi=0x7f060038;
		public static final int file_explorer_not_exists=0x7f06003b;
		public static final int file_explorer_play=0x7f060042;
		public static final int file_explorer_play_all=0x7f060043;
		public static final int file_explorer_play_from_start=0x7f060044;
		public static final int file_explorer_rebuild_thumbnail=0x7f060046;
		public static final int file_explorer_rename_failed=0x7f060040;
		public static final int file_explorer_sdcard_not_available=0x7f060037;
		public static final int file_explorer_select_all=0x7f060048;
		public static final int file_explorer_videos=0x7f06003a;
		public static final int file_meta_delete=0x7f06004c;
		public static final int file_meta_details=0x7f06004e;
		public static final int file_meta_hidden=0x7f060050;
		public static final int file_meta_modify=0x7f06004f;
		public static final int file_meta_rename=0x7f06004d;
		public static final int ga_trackingId=0x7f060129;
		public static final int guide_play_next=0x7f060031;
		public static final int guide_play_previous=0x7f060032;
		public static final int guide_title=0x7f060030;
		public static final int mediacontroller_play_pause=0x7f06001b;
		public static final int menu_backup=0x7f0600fd;
		public static final int menu_edit=0x7f0600fc;
		public static final int menu_gift=0x7f060100;
		public static final int menu_help=0x7f060102;
		public static final int menu_open_url=0x7f0600fb;
		public static final int menu_plugins=0x7f0600ff;
		public static final int menu_preferences=0x7f060101;
		public static final int menu_quit=0x7f060103;
		public static final int menu_refresh=0x7f0600fa;
		public static final int menu_restore=0x7f0600fe;
		public static final int menu_search=0x7f0600f9;
		public static final int next_description=0x7f060124;
		public static final int not_compatible=0x7f060111;
		public static final int notification_content=0x7f06002e;
		public static final int notification_new_version=0x7f06002f;
		public static final int notification_ticker=0x7f06002c;
		public static final int notification_title=0x7f06002d;
		public static final int permission_group_tools_description=0x7f060012;
		public static final int permission_group_tools_label=0x7f060011;
		public static final int permission_receive_messages_description=0x7f060014;
		public static final int permission_receive_messages_label=0x7f060013;
		public static final int permission_write_providers_description=0x7f060016;
		public static final int permission_write_providers_label=0x7f060015;
		public static final int playpause_description=0x7f060125;
		public static final int plugins_install=0x7f060104;
		public static final int plugins_plugins_coming_soon=0x7f060106;
		public static final int plugins_uninstall=0x7f060105;
		/**
		 * Each pref_cat_ group has three entries whose values are not related by arithmetic.
		 * pref_cat_account is 0x7f0600b1 and pref_cat_account_sum is 0x7f0600b2, but
		 * pref_cat_account_key is 0x7f060139. Neither of the other two can be computed from one of
		 * them.
		 */
		public static final int pref_cat_account=0x7f0600b1;
		public static final int pref_cat_account_key=0x7f060139;
		public static final int pref_cat_account_sum=0x7f0600b2;
		public static final int pref_cat_explorer=0x7f0600c5;
		public static final int pref_cat_explorer_key=0x7f060143;
		public static final int pref_cat_explorer_sum=0x7f0600c6;
		public static final int pref_cat_info=0x7f0600d5;
		public static final int pref_cat_info_key=0x7f06014b;
		public static final int pref_cat_info_sum=0x7f0600d6;
		public static final int pref_cat_player=0x7f060093;
		public static final int pref_cat_player_key=0x7f06012a;
		public static final int pref_cat_player_sum=0x7f060094;
		public static final int pref_cat_subtitle=0x7f0600af;
		public static final int pref_cat_subtitle_key=0x7f060138;
		public static final int pref_cat_subtitle_sum=0x7f0600b0;
		/**
		 * These pref_key_ entries sit in a different numeric band from their pref_tit_ and pref_sum_
		 * partners. pref_key_video_quality is 0x7f06012b, far from pref_tit_video_quality at
		 * 0x7f060095.
		 */
		public static final int pref_key_about=0x7f06014c;
		public static final int pref_key_adaptive_stream=0x7f060131;
		public static final int pref_key_aspect_ratio=0x7f060135;
		public static final int pref_key_automatic_next=0x7f060137;
		public static final int pref_key_buf_size=0x7f06012e;
		public static final int pref_key_change_theme=0x7f060149;
		public static final int pref_key_clear_cache=0x7f060148;
		public static final int pref_key_clear_history=0x7f060147;
		public static final int pref_key_deinterlace=0x7f060130;
		public static final int pref_key_file_cache=0x7f060132;
		public static final int pref_key_help=0x7f06014d;
		public static final int pref_key_hidden_shown=0x7f060146;
		public static final int pref_key_hwdecoder=0x7f06012f;
		public static final int pref_key_legal=0x7f06014e;
		public static final int pref_key_meta_encoding=0x7f060136;
		public static final int pref_key_micro_seek_duration=0x7f06012d;
		public static final int pref_key_orientation=0x7f060134;
		public static final int pref_key_play_background=0x7f060133;
		public static final int pref_key_root_folder=0x7f060144;
		public static final int pref_key_scanner_automatic=0x7f060145;
		public static final int pref_key_show_folder=0x7f06014a;
		public static final int pref_key_sub_color=0x7f06013b;
		public static final int pref_key_sub_encoding=0x7f06013d;
		public static final int pref_key_sub_font=0x7f06013e;
		public static final int pref_key_sub_pos=0x7f060142;
		public static final int pref_key_sub_shadowcolor=0x7f060140;
		public static final int pref_key_sub_shadowradius=0x7f060141;
		public static final int pref_key_sub_shown=0x7f06013a;
		public static final int pref_key_sub_size=0x7f06013c;
		public static final int pref_key_sub_style=0x7f06013f;
		public static final int pref_key_update_automatic=0x7f06014f;
		public static final int pref_key_version=0x7f060150;
		public static final int pref_key_video_chroma=0x7f06012c;
		public static final int pref_key_video_quality=0x7f06012b;
		/**
		 * For a given setting, the pref_sum_ value here is often one above its pref_tit_ partner. For
		 * example, pref_tit_buf_size is 0x7f06009b and pref_sum_buf_size is 0x7f06009c. That adjacency
		 * comes from how aapt numbered this build and can change when resources are added. Code must
		 * not derive one ID by adding 1 to the other.
		 */
		public static final int pref_sum_about=0x7f0600d8;
		public static final int pref_sum_adaptive_stream=0x7f0600a4;
		public static final int pref_sum_aspect_ratio=0x7f0600aa;
		public static final int pref_sum_automatic_next=0x7f0600ae;
		public static final int pref_sum_buf_size=0x7f06009c;
		public static final int pref_sum_change_theme=0x7f0600d2;
		public static final int pref_sum_clear_cache=0x7f0600d0;
		public static final int pref_sum_clear_history=0x7f0600ce;
		public static final int pref_sum_deinterlace=0x7f0600a0;
		public static final int pref_sum_file_cache=0x7f0600a2;
		public static final int pref_sum_help=0x7f0600da;
		public static final int pref_sum_hidden_shown=0x7f0600cc;
		public static final int pref_sum_hwdecoder=0x7f06009e;
		public static final int pref_sum_legal=0x7f0600dc;
		public static final int pref_sum_meta_encoding=0x7f0600ac;
		public static final int pref_sum_micro_seek_duration=0x7f06009a;
		public static final int pref_sum_orientation=0x7f0600a8;
		public static final int pref_sum_play_background=0x7f0600a6;
		public static final int pref_sum_root_folder=0x7f0600c8;
		public static final int pref_sum_scanner_automatic=0x7f0600ca;
		public static final int pref_sum_show_folder=0x7f0600d4;
		public static final int pref_sum_sub_color=0x7f0600b6;
		public static final int pref_sum_sub_encoding=0x7f0600ba;
		public static final int pref_sum_sub_font=0x7f0600bc;
		public static final int pref_sum_sub_pos=0x7f0600c4;
		public static final int pref_sum_sub_shadowcolor=0x7f0600c0;
		public static final int pref_sum_sub_shadowradius=0x7f0600c2;
		public static final int pref_sum_sub_shown=0x7f0600b4;
		public static final int pref_sum_sub_size=0x7f0600b8;
		public static final int pref_sum_sub_style=0x7f0600be;
		public static final int pref_sum_update_automatic=0x7f0600de;
		public static final int pref_sum_video_chroma=0x7f060098;
		public static final int pref_sum_video_quality=0x7f060096;
		/**
		 * The pref_tit_ entries have their own constants just like the pref_sum_ and pref_key_ ones.
		 * Reference each title by its field, not by an offset from another ID.
		 */
		public static final int pref_tit_about=0x7f0600d7;
		public static final int pref_tit_adaptive_stream=0x7f0600a3;
		public static final int pref_tit_aspect_ratio=0x7f0600a9;
		public static final int pref_tit_automatic_next=0x7f0600ad;
		public static final int pref_tit_buf_size=0x7f06009b;
		public static final int pref_tit_change_theme=0x7f0600d1;
		public static final int pref_tit_clear_cache=0x7f0600cf;
		public static final int pref_tit_clear_history=0x7f0600cd;
		public static final int pref_tit_deinterlace=0x7f06009f;
		public static final int pref_tit_file_cache=0x7f0600a1;
		public static final int pref_tit_help=0x7f0600d9;
		public static final int pref_tit_hidden_shown=0x7f0600cb;
		public static final int pref_tit_hwdecoder=0x7f06009d;
		public static final int pref_tit_legal=0x7f0600db;
		public static final int pref_tit_meta_encoding=0x7f0600ab;
		public static final int pref_tit_micro_seek_duration=0x7f060099;
		public static final int pref_tit_orientation=0x7f0600a7;
		public static final int pref_tit_play_background=0x7f0600a5;
		public static final int pref_tit_root_folder=0x7f0600c7;
		public static final int pref_tit_scanner_automatic=0x7f0600c9;
		public static final int pref_tit_show_folder=0x7f0600d3;
		public static final int pref_tit_sub_color=0x7f0600b5;
		public static final int pref_tit_sub_encoding=0x7f0600b9;
		public static final int pref_tit_sub_font=0x7f0600bb;
		public static final int pref_tit_sub_pos=0x7f0600c3;
		public static final int pref_tit_sub_shadowcolor=0x7f0600bf;
		public static final int pref_tit_sub_shadowradius=0x7f0600c1;
		public static final int pref_tit_sub_shown=0x7f0600b3;
		public static final int pref_tit_sub_size=0x7f0600b7;
		public static final int pref_tit_sub_style=0x7f0600bd;
		public static final int pref_tit_update_automatic=0x7f0600dd;
		public static final int pref_tit_version=0x7f0600df;
		public static final int pref_tit_video_chroma=0x7f060097;
		public static final int pref_tit_video_quality=0x7f060095;
		public static final int prev_description=0x7f060123;
		public static final int restore_failed=0x7f06010e;
		public static final int restore_success=0x7f06010d;
		public static final int search_hint=0x7f060108;
		public static final int search_label=0x7f060107;
		public static final int search_no_result=0x7f06010b;
		public static final int search_result=0x7f06010a;
		public static final int stop_description=0x7f060126;
		/**
		 * The tab_ entries also have no numeric link to the pref_ entries with similar suffixes.
		 * tab_video_quality is 0x7f0600e3, whereas pref_tit_video_quality is 0x7f060095.
		 */
		public static final int tab_audio=0x7f0600e1;
		public static final int tab_audio_left=0x7f0600ec;
		public static final int tab_audio_right=0x7f0600ed;
		public static final int tab_audio_stereo=0x7f0600eb;
		public static final int tab_audio_tracks=0x7f0600ee;
		public static final int tab_text=0x7f0600e2;
		public static final int tab_text_border=0x7f0600f7;
		public static final int tab_text_border_size=0x7f0600f8;
		public static final int tab_text_encoding=0x7f0600f3;
		public static final int tab_text_font=0x7f0600f2;
		public static final int tab_text_position=0x7f0600f6;
		public static final int tab_text_size=0x7f0600f5;
		public static final int tab_text_style=0x7f0600f4;
		public static final int tab_text_subtitle=0x7f0600ef;
		public static final int tab_text_subtitle_tracks=0x7f0600f0;
		public static final int tab_text_subtitle_tracks_nothing=0x7f0600f1;
		public static final int tab_video=0x7f0600e0;
		public static final int tab_video_adaptive=0x7f0600e9;
		public static final int tab_video_aspect_ratio=0x7f0600e4;
		public static final int tab_video_background=0x7f0600e8;
		public static final int tab_video_buffer_size=0x7f0600ea;
		public static final int tab_video_deinterlace=0x7f0600e7;
		public static final int tab_video_hw_decoder=0x7f0600e6;
		public static final int tab_video_orientation=0x7f0600e5;
		public static final int tab_video_quality=0x7f0600e3;
		public static final int thumbnail_description=0x7f060122;
		public static final int title_search_query=0x7f060109;
		public static final int toast_vplayer=0x7f06000e;
		public static final int upnp_title=0x7f060051;
		public static final int version_name=0x7f060151;
		public static final int video_cannot_play=0x7f060058;
		public static final int video_cat_default=0x7f06007a;
		public static final int video_crop=0x7f06005f;
		public static final int video_detail_actors=0x7f06008b;
		public static final int video_detail_akas=0x7f060089;
		public static final int video_detail_album=0x7f06007e;
		public static final int video_detail_artist=0x7f06007d;
		public static final int video_detail_bookmark=0x7f060083;
		public static final int video_detail_description=0x7f060081;
		public static final int video_detail_directors=0x7f06008d;
		public static final int video_detail_directory=0x7f060084;
		public static final int video_detail_duration=0x7f06007c;
		public static final int video_detail_durations=0x7f060092;
		public static final int video_detail_genres=0x7f06008a;
		public static final int video_detail_height=0x7f060080;
		public static final int video_detail_language=0x7f060082;
		public static final int video_detail_name=0x7f06007b;
		public static final int video_detail_pub_dates=0x7f060090;
		public static final int video_detail_regions=0x7f06008f;
		public static final int video_detail_resolution=0x7f060086;
		public static final int video_detail_size=0x7f060085;
		public static final int video_detail_source=0x7f060087;
		public static final int video_detail_summary=0x7f06008c;
		public static final int video_detail_tags=0x7f060091;
		public static final int video_detail_url=0x7f060088;
		public static final int video_detail_width=0x7f06007f;
		public static final int video_detail_writers=0x7f06008e;
		public static final int video_fit_screen=0x7f06005d;
		public static final int video_layout_buffering_progress=0x7f060059;
		public static final int video_layout_loading=0x7f06005a;
		public static final int video_original=0x7f06005c;
		public static final int video_screen_locked=0x7f060060;
		public static final int video_screen_unlocked=0x7f060061;
		public static final int video_screenshot_failed=0x7f060062;
		public static final int video_screenshot_save_in=0x7f060063;
		public static final int video_stretch=0x7f06005e;
		public static final int vitamio_init_decoders=0x7f060010;
		public static final int vitamio_library_app_name=0x7f06000f;
		public static final int vitamio_sdk_app_name=0x7f060115;
		public static final int vitamio_theme_app_name=0x7f060114;
		public static final int vplayer_about_uri=0x7f060153;
		public static final int vplayer_guides_uri=0x7f060154;
		public static final int vplayer_market=0x7f060121;
		public static final int vplayer_market_prefix=0x7f060152;
		public static final int vplayer_website=0x7f060120;
		/**
		 * Logs and exception messages may show these IDs in decimal. 0x7f060000 is 127 × 16777216 + 6
		 * × 65536 = 2131099648, so a message naming that number points to this field. Other fields
		 * follow the same arithmetic. For example, version_name at 0x7f060151 is 2131099648 + 337 =
		 * 2131099985.
		 */
		public static final int zi_app_name=0x7f060000;
	}
}
