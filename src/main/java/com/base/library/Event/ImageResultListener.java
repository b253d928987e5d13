package com.base.library.Event;

import com.base.library.model.ImageEntity;

/**
 * Outcome of an image upload through HttpLoader.imageUpLoad.
 */
public interface ImageResultListener {
    void success(ImageEntity imageEntity);

    void error(String message);
}
