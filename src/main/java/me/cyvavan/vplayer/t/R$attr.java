package me.cyvavan.vplayer.t;

/** 资源属性
 *<p>
 *
 */
public final class R$attr {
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
