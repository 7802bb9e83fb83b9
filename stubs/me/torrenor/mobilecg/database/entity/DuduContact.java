// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.database.entity;

import java.io.Serializable;

/**
 * A contact.
 */
public class DuduContact implements Serializable {
    private final String uid;//用户id
    private final String name;//名字

    public DuduContact(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }
}
