/* Stand-in for the Tencent COS Android SDK, which is not served here: the states a transfer task goes through. */
package com.tencent.cos.xml.transfer;

public enum TransferState {
    /**
     * Only three of the SDK's states, which also include WAITING, PAUSED and CANCELED.
     */
    IN_PROGRESS, COMPLETED, FAILED
}
