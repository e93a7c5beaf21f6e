/*
 * Describes one splash picture entry: an end time, a sequence number, a static pic and a vggUrl
 * that is used when banner users are present. isSvga and getRealUrl share the same test, a
 * non-empty bannerUsers list, so whenever isSvga is true getRealUrl returns vggUrl instead of pic.
 */
package com.pelridor.xchat_core.initial;

import com.pelridor.xchat_core.bean.BannerUser;

import java.io.Serializable;
import java.util.List;

public class SplashPicInfo implements Serializable {
    private Long endTime;
    private String pic;
    private int seqNo;
    private String vggUrl;
    private List<BannerUser> bannerUsers;

    /**
     * Assigns display keys to each user in place, then returns the same list. A single user gets
     * the zx_ keys; otherwise the first user gets the CP1_ keys and every later one the CP2_ keys,
     * so three users yield CP1, CP2, CP2. A null or empty list comes back unchanged.
     */
    public List<BannerUser> getBannerUsers() {
        if (null != bannerUsers && bannerUsers.size() > 0) {
            for (int i = 0; i < bannerUsers.size(); i++) {
                if (bannerUsers.size() == 1) {
                    bannerUsers.get(i).setAvatarKey("zx_touxiang");
                    bannerUsers.get(i).setIdKey("zx_LamiID");
                } else if (i == 0) {
                    bannerUsers.get(i).setAvatarKey("CP1_touxiang");
                    bannerUsers.get(i).setIdKey("CP1_LamiID");
                } else {
                    bannerUsers.get(i).setAvatarKey("CP2_touxiang");
                    bannerUsers.get(i).setIdKey("CP2_LamiID");
                }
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

    public String getRealUrl() {
        if (bannerUsers != null && !bannerUsers.isEmpty()) {
            return vggUrl;
        }
        return pic;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public boolean isSvga() {
        return bannerUsers != null && bannerUsers.size() > 0;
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
}
