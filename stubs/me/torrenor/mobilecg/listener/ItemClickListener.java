// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.listener;

/** Click on one item; returns whether it was handled. */
public interface ItemClickListener<T> {

    boolean onItemClick(T item);
}
