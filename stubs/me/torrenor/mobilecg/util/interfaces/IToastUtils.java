// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.util.interfaces;

/** Shows toasts. */
public interface IToastUtils {

    void toast(String message);
}
