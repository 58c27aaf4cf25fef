package me.cyvavan.vplayer.t;

/** 资源布尔
 *<p>
 *
 */
public final class R$bool {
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
