/*
 * Builds an AnimationDrawable for an animated face in up to three stages. First come the rolling
 * frames from the face's index range, repeated repeatCount times. If the face has a result, one
 * frame then shows the faces whose indexes are in integerList, laid out according to displayType,
 * and a 10 ms transparent frame closes the sequence. SingleFaceDrawable, MultiFaceDrawable and
 * Delegates supply the frame drawables, each sized width by height. A null faceInfo, an
 * unrecognised display type with several result faces, or any exception thrown while building
 * gives null instead of a drawable.
 */
package face.anim;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.bean.FaceInfo;

import java.util.ArrayList;
import java.util.List;

public class AnimFaceFactory {

    /**
     * integerList holds face indexes that getFacePath turns into paths, and its order is the order
     * handed to the result drawable; frame durations passed to addFrame are in milliseconds.
     */
    public static AnimationDrawable buildAnimation(Context context, FaceInfo faceInfo, List<Integer> integerList, int width, int height) {
        try {
            // The start time feeds only the timing log, which is written only when a result frame
            // is built.
            long time = System.currentTimeMillis();
            AnimationDrawable animationDrawable = new AnimationDrawable();
            if (faceInfo == null) {
                return null;
            }
            int startIndex = faceInfo.getAnimationIndexStart();
            int endIndex = faceInfo.getAnimationIndexEnd();
            // Per-frame time divides the duration by the frame count, e.g. 1000 ms over indexes
            // 0..9 gives 100 ms per frame. A repeat count of 0 or less adds no animation frames.
            int average = (int) ((faceInfo.getAnimationDuration() + 0f) / (endIndex - startIndex + 1));

            // play the animation frames repeatCount times
            for (int count = faceInfo.getRepeatCount(); count > 0; count--) {
                for (int j = startIndex; j <= endIndex; j++) {
                    animationDrawable.addFrame(new SingleFaceDrawable(context, faceInfo.getFacePath(j),width, height), average);
                }
            }
            // With no result, integerList is ignored and the animation ends on a single 10 ms
            // transparent frame.
            if (faceInfo.getResultCount() <= 0) {
                animationDrawable.addFrame(new ColorDrawable(0), 10);
            } else {
                int resultDuration = faceInfo.getResultDuration();
                List<String> binFilterList = new ArrayList<>();
                for (int j = 0; j < integerList.size(); j++) {
                    LogUtil.d("AnimFaceFactory", faceInfo.getFacePath(integerList.get(j)));
                    binFilterList.add(faceInfo.getFacePath(integerList.get(j)));
                }
                int displayType = faceInfo.getDisplayType();
                // a single result face is always shown on its own
                if (displayType == 0 || binFilterList.size() == 1) {
                    // For display type 0 an empty integerList makes get(0) throw, and the catch
                    // below then returns null.
                    animationDrawable.addFrame(new SingleFaceDrawable(context, binFilterList.get(0), width, height),
                            resultDuration);
                } else if(displayType == 1) {
                    Drawable drawable = new MultiFaceDrawable(context, binFilterList, width, height);
                    drawable.setBounds(0, 0, width, height);
                    animationDrawable.addFrame(drawable, resultDuration);
                } else if(displayType == 2) {
                    Drawable drawable = new Delegates(context, binFilterList, width, height);
                    drawable.setBounds(0, 0, width, height);
                    animationDrawable.addFrame(drawable, resultDuration);
                }else{
                    return null;
                }
                // Every result branch that gets here ends on the same 10 ms transparent frame
                // after the result frame.
                animationDrawable.addFrame(new ColorDrawable(0), 10);
                Log.e("AnimFaceFactory", "time consumed: " + (System.currentTimeMillis() - time));
            }
            return animationDrawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
