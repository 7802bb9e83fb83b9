// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.database.entity;

/**
 * The anchor's answer to a line request: result 1 accepted, 2 accept failed, 3 full, 4 error, 5 refused.
 */
public class LineResponseGenericMessage {
    private final int result;

    public LineResponseGenericMessage(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
