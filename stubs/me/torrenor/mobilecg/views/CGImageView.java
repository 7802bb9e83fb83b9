// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.views;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.GenericDraweeView;

/**
 * A drawee view that loads an image by url. Image download is a server, absent here: load only keeps the url.
 */
public class CGImageView extends GenericDraweeView {

    private String url;//图片地址

    public CGImageView(Context context) {
        super(context);
    }

    public CGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CGImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    /** A default hierarchy, so inflation does not need Fresco's own styleable resources. */
    @Override
    protected void inflateHierarchy(Context context, AttributeSet attrs) {
        setHierarchy(GenericDraweeHierarchyBuilder.newInstance(context.getResources()).build());
    }

    public void load(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
