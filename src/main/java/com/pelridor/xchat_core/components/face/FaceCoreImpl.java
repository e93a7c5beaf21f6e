/*
 * Reads the face list once when the core is created and again on each reload, and lookups then
 * scan that in-memory list. Whenever reading fails, the list is set to empty, so callers never see
 * null, and faceFileExists reports false.
 */
package com.pelridor.xchat_core.components.face;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelridor.xchat_core.bean.FaceInfo;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the face list read from face.json in the face folder; the face pictures sit beside it.
 */
public class FaceCoreImpl extends CoreManagerBase implements IFaceCore {

    /**
     * Volatile and replaced whole by reload, so a reader on another thread sees either the old
     * list or the new one, never one half-filled.
     */
    private volatile List<FaceInfo> faceInfos = new ArrayList<>();

    public FaceCoreImpl() {
        reload();
    }

    private File faceDir() {
        return new File(getContext().getFilesDir(), "face");
    }

    @Override
    public void reload() {
        File listFile = new File(faceDir(), "face.json");
        List<FaceInfo> list = null;
        // A missing file leaves list null, which becomes the empty list below.
        if (listFile.isFile()) {
            try (Reader reader = new FileReader(listFile)) {
                list = new Gson().fromJson(reader, new TypeToken<List<FaceInfo>>() {}.getType());
            } catch (IOException | RuntimeException e) {
                // Unreadable files and malformed JSON both fall back to the empty list rather than
                // failing the constructor.
                list = null;
            }
        }
        // Gson also returns null for an empty file, which this turns into an empty list.
        faceInfos = list != null ? list : new ArrayList<>();
    }

    @Override
    public boolean faceFileExists() {
        // Both the folder and at least one parsed entry are needed.
        return faceDir().isDirectory() && !faceInfos.isEmpty();
    }

    @Override
    public FaceInfo findFaceInfoById(int faceId) {
        // Linear scan; with duplicate ids the first entry in file order wins.
        for (FaceInfo info : faceInfos) {
            if (info.getId() == faceId) {
                return info;
            }
        }
        return null;
    }
}
