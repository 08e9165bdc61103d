/* Stand-in for the Tencent COS Android SDK, which is not served here: transfer settings; the defaults are all the callers ask for. */
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
