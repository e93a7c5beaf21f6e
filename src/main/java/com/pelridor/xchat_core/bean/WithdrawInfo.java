/*
 * Carries withdrawal details between screens by writing its six fields into a Parcel and reading
 * them back in the same order through CREATOR.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's withdrawal account details: the chosen withdrawal type, the diamond balance and the
 * bound accounts. Parcelable, so the bind screens can hand it back as their result.
 */
public class WithdrawInfo implements Parcelable {
    /**
     * These are the possible values of withDrawType, numbered from 1; a default-constructed object
     * holds 0, which matches none of them.
     */
    public static final int WITHDRAW_TYPE_PAYONEER = 1;
    public static final int WITHDRAW_TYPE_TRADE_UNION_PAYONEER = 2;
    public static final int WITHDRAW_TYPE_TIKI_PAY = 3;

    public boolean isNotBoundPhone;
    public int withDrawType;
    public double diamondNum;
    public String mailbox;
    public String guildUrl;
    private TikipayInfo tikipayInfo;

    public WithdrawInfo() {
    }

    /**
     * Reads must follow writeToParcel's order exactly, because a Parcel has no field names and
     * swapping two reads would shift every value after them. The boolean comes back true for any
     * non-zero int.
     */
    protected WithdrawInfo(Parcel in) {
        isNotBoundPhone = in.readInt() != 0;
        withDrawType = in.readInt();
        diamondNum = in.readDouble();
        mailbox = in.readString();
        guildUrl = in.readString();
        tikipayInfo = in.readParcelable(TikipayInfo.class.getClassLoader());
    }

    public TikipayInfo getTikipayInfo() {
        return tikipayInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isNotBoundPhone ? 1 : 0);
        dest.writeInt(withDrawType);
        dest.writeDouble(diamondNum);
        dest.writeString(mailbox);
        dest.writeString(guildUrl);
        dest.writeParcelable(tikipayInfo, flags);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild the object from a Parcel and to size arrays of it.
     */
    public static final Creator<WithdrawInfo> CREATOR = new Creator<WithdrawInfo>() {
        @Override
        public WithdrawInfo createFromParcel(Parcel in) {
            return new WithdrawInfo(in);
        }

        @Override
        public WithdrawInfo[] newArray(int size) {
            return new WithdrawInfo[size];
        }
    };
}
