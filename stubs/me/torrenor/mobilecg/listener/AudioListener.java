// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.listener;

/** Marker for views that listen to the camera's audio. */
public interface AudioListener {
}
