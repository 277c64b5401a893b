// Replacement for XBanner: a banner item backed by a local drawable resource.
package com.stx.xhb.androidx.entity;

public class LocalImageInfo {

    private final int bannerRes;

    public LocalImageInfo(int bannerRes) {
        this.bannerRes = bannerRes;
    }

    /** The drawable resource id, for an image loader. */
    public Integer getXBannerUrl() {
        return bannerRes;
    }
}
