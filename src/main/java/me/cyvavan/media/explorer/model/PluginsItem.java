/*
 * Plugin record whose equality depends on package_name alone, so entries with the same package
 * match whatever their other fields; an item with a null package_name equals only itself.
 */
package me.cyvavan.media.explorer.model;

import android.graphics.drawable.Drawable;

public class PluginsItem {
	public String _id;
	public String package_name;
	public String title;
	public String uri;
	public String description;
	public String icon;
	public Drawable app_icon;
	public boolean installed = false; 
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if(package_name == null)
			return false;else
		return package_name.equals(((PluginsItem) o).package_name);
	}
}
