// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.actions.interfaces;

import me.torrenor.mobilecg.database.entity.DuduMessage;

/**
 * Chat message actions.
 */
public interface IDuduMessageActions {
    void setMessageExtra(DuduMessage message, int msgType);

    void sendMessage(DuduMessage message);
}
