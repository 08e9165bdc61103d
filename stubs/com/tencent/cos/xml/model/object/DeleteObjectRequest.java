/* Stand-in for the Tencent COS Android SDK, which is not served here: removes one object. */
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;

public class DeleteObjectRequest extends CosXmlRequest {
    public DeleteObjectRequest(String bucket, String key) {
        super(bucket, key);
    }
}
