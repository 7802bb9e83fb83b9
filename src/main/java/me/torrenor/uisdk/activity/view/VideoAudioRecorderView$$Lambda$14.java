/*
 * Runnable that captures a String and two Drawables and, when run, passes them as text,
 * firstDrawable, secondDrawable to VideoAudioRecorderView._lambda$showRecordAlertTips$122 on the
 * captured recorder view.
 */
package me.torrenor.uisdk.activity.view;

import android.graphics.drawable.Drawable;

final class VideoAudioRecorderView$$Lambda$14 implements Runnable {
    private final VideoAudioRecorderView recorderView;
    private final String text;
    private final Drawable firstDrawable;
    private final Drawable secondDrawable;

    /**
     * Nothing is copied or checked here. The Drawable references are stored as given, so the same
     * Drawable objects reach the handler, and changes made to them before run() executes are
     * visible.
     */
    private VideoAudioRecorderView$$Lambda$14(VideoAudioRecorderView videoAudioRecorderView, String text, Drawable firstDrawable, Drawable secondDrawable) {
        this.recorderView = videoAudioRecorderView;
        this.text = text;
        this.firstDrawable = firstDrawable;
        this.secondDrawable = secondDrawable;
    }

    private static Runnable get$Lambda(VideoAudioRecorderView videoAudioRecorderView, String text, Drawable firstDrawable, Drawable secondDrawable) {
        return new VideoAudioRecorderView$$Lambda$14(videoAudioRecorderView, text, firstDrawable, secondDrawable);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Order matters: both drawables share one type, so swapping them would still compile but
        // would pass the wrong drawable to the handler.
        this.recorderView._lambda$showRecordAlertTips$122(this.text, this.firstDrawable, this.secondDrawable);
    }

    public static Runnable lambdaFactory$(VideoAudioRecorderView videoAudioRecorderView, String text, Drawable firstDrawable, Drawable secondDrawable) {
        return new VideoAudioRecorderView$$Lambda$14(videoAudioRecorderView, text, firstDrawable, secondDrawable);
    }
}
