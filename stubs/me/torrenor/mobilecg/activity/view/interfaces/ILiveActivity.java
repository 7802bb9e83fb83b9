// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.activity.view.interfaces;

/** An activity that can hold a call. */
public interface ILiveActivity {

    boolean isCalling();
}
