package me.cyvavan.vplayer.t;

/** 资源动画
 *<p>
 *
 */
public final class R$anim {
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
