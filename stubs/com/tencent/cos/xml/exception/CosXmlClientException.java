/* Stand-in for the Tencent COS Android SDK, which is not served here: a failure on this side, such as a file that can't be read. */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}
