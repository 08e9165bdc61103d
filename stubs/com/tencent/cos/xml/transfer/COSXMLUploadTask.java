/* Stand-in for the Tencent COS Android SDK, which is not served here: stores a file as an object. */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;

public class COSXMLUploadTask extends COSXMLTask {
    COSXMLUploadTask(CosXmlRequest request, File srcFile, File object) {
        super(request, srcFile, object);
    }

    @Override
    Exception missing(File from) {
        return new CosXmlClientException("cannot read " + from);
    }

    @Override
    CosXmlResult result(String description) {
        return new COSXMLUploadTaskResult(description);
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        COSXMLUploadTaskResult(String description) {
            super("uploaded " + description);
        }
    }
}
