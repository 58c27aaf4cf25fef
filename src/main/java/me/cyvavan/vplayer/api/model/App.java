/*
 * Mutable data holder for one app entry with five string properties. Each property is read and
 * written through a plain getter and setter with no checks, so a field stays null until its setter
 * is called.
 */
package me.cyvavan.vplayer.api.model;

public class App {
    
    private String title;
    private String uri;
    private String pkg;
    private String icon;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
