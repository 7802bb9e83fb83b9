// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.GenericDraweeView;

/**
 * A drawee view that loads an image by url. Image download is a server, absent here: load keeps the url and shows a
 * plain placeholder, one solid grey-blue that shows on the dark live room and on the white GIF preview.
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
        getHierarchy().setPlaceholderImage(new ColorDrawable(0xFF8C9BAE));
    }

    public String getUrl() {
        return url;
    }
}
