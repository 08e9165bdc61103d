/* Stand-in for the Tencent COS Android SDK, which is not served here. */
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlResult;

public class DeleteObjectResult extends CosXmlResult {
    public DeleteObjectResult(String description) {
        super(description);
    }
}
