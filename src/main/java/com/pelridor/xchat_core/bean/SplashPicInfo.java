/*
 * Serializable splash or banner entry that chooses between a static picture and the vggUrl
 * animation. It counts as animated when bannerUsers or uiKeyDetailList is non-empty. isSvga and
 * getRealUrl apply that same test.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;
import java.util.List;

public class SplashPicInfo implements Serializable {

    private Long endTime;
    private String pic;
    private int seqNo;
    private List<CustomizeSVGABannerEntity> uiKeyDetailList;
    private String vggUrl;
    private int bannerType;
    private List<BannerUser> bannerUsers;


    public int getBannerType() {
        return bannerType;
    }

    public List<BannerUser> getBannerUsers() {
        // Stamps key names onto each user on every call, changing the stored objects. A single
        // user gets the zx_ keys. With two or more users, index 0 gets the CP1_ keys and every
        // other index gets the CP2_ keys, so a third user also gets CP2_. A null or empty list is
        // returned untouched.
        if (bannerUsers != null && !bannerUsers.isEmpty()) {
            for (int i = 0; i < bannerUsers.size(); i++) {
                bannerUsers.get(i).setAvatarKey(
                    bannerUsers.size() == 1 ? "zx_touxiang" : i == 0 ? "CP1_touxiang" : "CP2_touxiang"
                );
                bannerUsers.get(i).setIdKey(
                    bannerUsers.size() == 1 ? "zx_LamiID" : i == 0 ? "CP1_LamiID" : "CP2_LamiID"
                );
            }
        }
        return bannerUsers;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getPic() {
        return pic;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    /**
     * True if either list has at least one element. For example, uiKeyDetailList being empty with
     * one banner user still gives true.
     */
    public boolean isSvga() {
        return (bannerUsers != null && !bannerUsers.isEmpty()) ||
            (uiKeyDetailList != null && !uiKeyDetailList.isEmpty());
    }

    /**
     * Returns vggUrl in exactly the cases where isSvga is true, and pic otherwise. Neither URL is
     * checked for null.
     */
    public String getRealUrl() {
        return (bannerUsers != null && !bannerUsers.isEmpty()) ||
            (uiKeyDetailList != null && !uiKeyDetailList.isEmpty()) ? vggUrl : pic;
    }

    public List<CustomizeSVGABannerEntity> getUiKeyDetailList() {
        return uiKeyDetailList;
    }

    public String getVggUrl() {
        return vggUrl;
    }
}
