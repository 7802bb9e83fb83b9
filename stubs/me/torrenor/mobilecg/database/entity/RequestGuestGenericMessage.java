// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.database.entity;

/**
 * A guest's request to go on the line.
 */
public class RequestGuestGenericMessage {
    private final String requestId;
    private final String requestUsername;
    private final String requestNickname;

    public RequestGuestGenericMessage(String requestId, String requestUsername, String requestNickname) {
        this.requestId = requestId;
        this.requestUsername = requestUsername;
        this.requestNickname = requestNickname;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestUsername() {
        return requestUsername;
    }

    public String getRequestNickname() {
        return requestNickname;
    }
}
