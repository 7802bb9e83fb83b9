// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.sdk;

import java.util.List;

/**
 * The emoticon store: tabs of small emoticons and of GIFs.
 */
public interface EmoticonHandler {
    List<EmoticonTab<SmallEmotionData>> getSmallEmoticons();

    List<EmoticonTab<GifEmotionData>> getGifEmoticons();

    /** One emoticon. */
    class EmoticonData {
    }

    /** A small emoticon, known by its alias. */
    class SmallEmotionData extends EmoticonData {
        private final String name;
        private final String path;//图片路径

        public SmallEmotionData(String name, String path) {
            this.name = name;
            this.path = path;
        }

        public String getName() {
            return name;
        }
    }

    /** A GIF emoticon. */
    class GifEmotionData extends EmoticonData {
        private final String url;

        public GifEmotionData(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /** A tab of emoticons. */
    class EmoticonTab<T extends EmoticonData> {
        private int tabIconResId;
        private List<T> emoticonDatas;

        public int getTabIconResId() {
            return tabIconResId;
        }

        public void setTabIconResId(int tabIconResId) {
            this.tabIconResId = tabIconResId;
        }

        public List<T> getEmoticonDatas() {
            return emoticonDatas;
        }

        public void setEmoticonDatas(List<T> emoticonDatas) {
            this.emoticonDatas = emoticonDatas;
        }
    }
}
