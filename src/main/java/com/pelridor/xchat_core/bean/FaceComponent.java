package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * The beauty-filter configuration block (faceJson) of the start-up configuration. The app reads
 * none of its fields.
 */
public class FaceComponent implements Serializable {
}
