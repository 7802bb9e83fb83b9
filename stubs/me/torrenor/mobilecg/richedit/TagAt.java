// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.richedit;

import me.torrenor.mobilecg.database.entity.DuduContact;

/** The text of an @ tag for one contact: {@code <at uid="..." name="..."/>}. */
public class TagAt {

    private DuduContact contact;//被@的联系人

    public TagAt setContact(DuduContact contact) {
        this.contact = contact;
        return this;
    }

    public String getXml() {
        return "<at uid=\"" + escape(contact.getUid()) + "\" name=\""
                + escape(contact.getName()) + "\"/>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
