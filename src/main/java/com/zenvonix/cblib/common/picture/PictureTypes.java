package com.zenvonix.cblib.common.picture;

import com.zenvonix.cblib.common.model.DataImageMode;

/**
 * The picture type an uploaded test image is sent with: white light, polarised light or
 * ultraviolet.
 */
public final class PictureTypes {

    private PictureTypes() {
    }

    public static String fromImageType(DataImageMode.ImageType type) {
        if (type == null) {
            return "unknown";
        }
        switch (type) {
            case ImageTypeWL:
                return "wl";
            case ImageTypePL:
                return "pl";
            case ImageTypeUV:
                return "uv";
            default:
                return "unknown";
        }
    }
}
