// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.model;

import me.torrenor.mobilecg.sdk.EmoticonHandler;

/** One tab of the emoji panel's tab bar. */
public class FaceSwitch {

    private final int index;//标签序号
    private final String name;//标签类型名
    private final EmoticonHandler.EmoticonTab tab;//标签的表情
    private boolean select;//是否选中

    public FaceSwitch(int index, String name, EmoticonHandler.EmoticonTab tab, boolean select) {
        this.index = index;
        this.name = name;
        this.tab = tab;
        this.select = select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public String getName() {
        return name;
    }

    public EmoticonHandler.EmoticonTab getTab() {
        return tab;
    }
}
