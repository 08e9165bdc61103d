/* Stand-in for the Tencent COS Android SDK, which is not served here: the storage service's error answer, such as no such key. */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
