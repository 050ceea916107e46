package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model;

/**
 * One category, as the server sends it and as the search table keeps it. A status of "app" makes
 * url a store package name; otherwise url names the category's wallpaper list.
 */
public class Category {
    private Long id;
    private String title;
    private String thumb;
    private String url;
    private String status;
    private boolean isLast;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean getIsLast() {
        return isLast;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }
}
