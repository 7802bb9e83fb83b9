/*
 * Distinct negative codes for the voice, video, image-choose and photo-capture menu actions.
 */
package me.torrenor.uisdk.constants;

public interface FunctionMenuCode {
    int VOICE_RECORD = -1;
    int VIDEO_RECORD = -2;
    int IMAGE_CHOOSE = -3;
    int PHOTO_CAPTURE = -4;
}
