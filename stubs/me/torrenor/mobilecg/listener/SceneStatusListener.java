// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.listener;

/** Told when a scene (e.g. projection) is being prepared. */
public interface SceneStatusListener {

    void onPrepareScene(int scene);
}
