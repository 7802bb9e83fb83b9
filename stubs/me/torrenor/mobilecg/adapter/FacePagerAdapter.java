// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Pages of the emoji panel: one given view per page. */
public class FacePagerAdapter extends PagerAdapter {

    private final List<View> views = new ArrayList<>();

    public void removeAll() {
        views.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<View> pages) {
        views.addAll(pages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
