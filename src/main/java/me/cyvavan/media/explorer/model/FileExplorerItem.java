package me.cyvavan.media.explorer.model;

/**
 * Plain data holder for one explorer entry; fields are public and not checked.
 */
public class FileExplorerItem {
		public long _id;
		public String name;//文件名
		public String data;//文件路径
		public String thumbnail;//缩略图
		public int count;//文件下级的数量
		public String icon;
		public long size;//文件大小
		public long modify_time;//修改时间
		public long duration;//时长
	}
