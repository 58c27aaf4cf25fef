/*
 * Public-field holder for one video entry: text metadata, integer rating, type and duration, image
 * and media URIs, and an untyped serials list.
 */
package me.cyvavan.media.explorer.model;

import java.util.List;

public class HotVideoItem {
    public String _id;
    public String parentId;
    public String source;
    public String title;
    public String description;
    public String director;
    public String actor;
    public String area;
    public int rating;
    public int type;

    public String iconUri;
    public String thumbUri;
    public String uri;
    public int duration;

    public List serials;
}
