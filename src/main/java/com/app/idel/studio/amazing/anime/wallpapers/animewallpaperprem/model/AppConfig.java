/*
 * Holds the remote config as a plain bean that Gson fills from the config call and that
 * AppConfigDao stores as one row of APP_CONFIG. Each field has only a getter and a setter.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model;

/**
 * The remote config: the ad unit ids (an empty id turns that ad off) and the version of the
 * category list.
 */
public class AppConfig {
    /**
     * Null until the entity is inserted; AppConfigDao.updateKeyAfterInsert then writes the new row
     * id here.
     */
    private Long id;
    private String bannerId;
    private String interstitialId;
    private String rewardedInterstitialAd;
    private String videoId;
    /**
     * A primitive, so a value missing from the server reads as 0, and its column is NOT NULL.
     */
    private int version;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    public String getRewardedInterstitialAd() {
        return rewardedInterstitialAd;
    }

    public void setRewardedInterstitialAd(String rewardedInterstitialAd) {
        this.rewardedInterstitialAd = rewardedInterstitialAd;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
