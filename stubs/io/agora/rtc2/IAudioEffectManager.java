// Stand-in for Agora RTC 4.x IAudioEffectManager (the SDK's native engine cannot load here): sound effects by id.
package io.agora.rtc2;

public interface IAudioEffectManager {

    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain,
            boolean publish, int startPos);

    int stopEffect(int soundId);

    int stopAllEffects();

    int unloadEffect(int soundId);
}
