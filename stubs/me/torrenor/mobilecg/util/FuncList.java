// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.util;

import java.util.List;

/** A list with a functional iterate. */
public class FuncList<T> {

    public interface Action1<T> {
        void call(T t);
    }

    private final List<T> list;

    private FuncList(List<T> list) {
        this.list = list;
    }

    public static <T> FuncList<T> from(List<T> list) {
        return new FuncList<>(list);
    }

    /** Calls the action on each element in order. */
    public void iterate(Action1<? super T> action) {
        for (T t : list) {
            action.call(t);
        }
    }
}
