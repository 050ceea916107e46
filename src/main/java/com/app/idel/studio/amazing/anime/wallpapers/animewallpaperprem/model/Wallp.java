package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model;

/**
 * One wallpaper, as the server sends it and as the favourites table keeps it. An image ending in
 * ".mp4" is a live wallpaper.
 */
public class Wallp {
    private Long id;
    private String image;
    private String image_m;
    private String thumb;
    private boolean isLast;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_m() {
        return image_m;
    }

    public void setImage_m(String image_m) {
        this.image_m = image_m;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean getIsLast() {
        return isLast;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }
}
