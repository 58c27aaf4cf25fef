/*
 * Plain holder of five public string fields for one video entry.
 */
package me.cyvavan.vplayer.api.model;

public class MicroVideo {
    public String title;
    public String url;
    public String thumbnail;
    public String _id;
    public String created_at;
}
