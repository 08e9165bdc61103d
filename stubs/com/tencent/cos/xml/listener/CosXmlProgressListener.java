/* Stand-in for the Tencent COS Android SDK, which is not served here: hears how many bytes of a transfer are done. */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
