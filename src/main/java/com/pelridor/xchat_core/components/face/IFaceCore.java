package com.pelridor.xchat_core.components.face;

import com.pelridor.xchat_core.bean.FaceInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * The room's animated faces: their descriptions and the unpacked picture files.
 */
public interface IFaceCore extends IBaseCore {

    /** Whether the face pictures are on disk, so faces can be drawn. */
    boolean faceFileExists();

    /** The face with this id, or null if none is known. */
    FaceInfo findFaceInfoById(int faceId);

    /** Reads the face list again from the face folder. */
    void reload();
}
