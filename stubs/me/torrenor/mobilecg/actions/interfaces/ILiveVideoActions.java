// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.actions.interfaces;

import me.torrenor.mobilecg.net.protocol.AudienceInfo;

/**
 * Live-show server actions.
 */
public interface ILiveVideoActions {
    AudienceInfo[] getChatRoomAudiences(String chatRoomId);
}
