// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.listener;

import android.support.v4.view.ViewPager;

/** ViewPager.OnPageChangeListener with empty methods; override what is needed. */
public class OnPageChangeListenerAdapter implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
