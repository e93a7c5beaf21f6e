/*
 * Turns Android call-state strings into PhoneCallStateEnum values and mutes the RTC engine during
 * a phone call while a room is open. phoneState keeps the previous raw state, so off-hook after
 * idle reads as an outgoing call and off-hook after ringing as an answered one. Idle unmutes only
 * if modifyMuteState shows this class did the muting, so state changes must arrive in order.
 */
package com.pelridor.xchat_core.components.state;

import android.telephony.TelephonyManager;
import android.util.Log;

import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.rtc.RtcEngineManager;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;

public class PhoneCallStateCoreImpl extends CoreManagerBase implements IPhoneCallStateCore {
    private final String TAG = "PhoneCallStateCoreImpl";
    private int phoneState = 0;//手机通话状态（空闲=0、已振铃=1、摘机=2）
    private boolean modifyMuteState; //修改静音状态标志

    public PhoneCallStateCoreImpl() {

    }

    /**
     * 通话状态改变
     *
     * @param phoneState
     */
    @Override
    public void callStateChanged(String phoneState) {
        Log.i(TAG, "onCallStateChanged, now state =" + phoneState);

        // The IDLE default also covers any string matching none of the three states, null
        // included, since equals is called on the constants.
        PhoneCallStateEnum phoneCallState = PhoneCallStateEnum.IDLE;
        if (TelephonyManager.EXTRA_STATE_IDLE.equals(phoneState)) {
            //空闲
            this.phoneState = 0;
        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(phoneState)) {
            //振铃(来电)
            this.phoneState = 1;
            phoneCallState = PhoneCallStateEnum.INCOMING_CALL;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(phoneState)) {
            //摘机(拨号/通话中)
            int tempPhoneState = this.phoneState;
            this.phoneState = 2;
            if (tempPhoneState == 0) {
                phoneCallState = PhoneCallStateEnum.DIALING_OUT;
            } else if (tempPhoneState == 1) {
                phoneCallState = PhoneCallStateEnum.DIALING_IN;
            }
        }
        onPhoneStateChanged(phoneCallState);
    }

    /**
     * 通话状态发生改变
     *
     * @param phoneCallState
     */
    public void onPhoneStateChanged(PhoneCallStateEnum phoneCallState) {
        AvRoomDataManager mAvRoomDataManager = AvRoomDataManager.get();
        RoomInfo roomInfo = mAvRoomDataManager.getCurrentRoomInfo();
        if (roomInfo != null) {
            if (phoneCallState != PhoneCallStateEnum.IDLE) {

                boolean audienceRole = RtcEngineManager.get().isAudienceRole();
                boolean isMute = RtcEngineManager.get().isMute();
                // An audience member or an already-muted user is left alone with the flag kept
                // false, so a later idle will not unmute them; once this class has muted, each
                // later non-idle event mutes again and keeps the flag. Example: ringing mutes a
                // talking host (flag true), off-hook mutes again, idle unmutes and clears the
                // flag.
                if (!modifyMuteState && (audienceRole || isMute)) {
                    modifyMuteState = false;
                } else {
                    RtcEngineManager.get().setMute(roomInfo.isVideoRoom() ? 1 : 0, true);
                    modifyMuteState = true;
                }

            } else {
                if (modifyMuteState) {
                    RtcEngineManager.get().setMute(roomInfo.isVideoRoom() ? 1 : 0, false);
                }
                modifyMuteState = false;
            }
        } else {
            // Without a room the flag is cleared, so a later idle event unmutes nothing.
            modifyMuteState = false;
        }
    }

    public enum PhoneCallStateEnum {
        IDLE,
        INCOMING_CALL,
        DIALING_OUT,
        DIALING_IN
    }
}
