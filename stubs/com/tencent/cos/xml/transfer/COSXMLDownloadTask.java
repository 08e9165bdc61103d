/* Stand-in for the Tencent COS Android SDK, which is not served here: fetches an object into a file. */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;

public class COSXMLDownloadTask extends COSXMLTask {
    COSXMLDownloadTask(CosXmlRequest request, File object, File savedFile) {
        super(request, object, savedFile);
    }

    /**
     * An absent file gives a NoSuchKey service error, as COS does for absent keys.
     */
    @Override
    Exception missing(File from) {
        return new CosXmlServiceException("NoSuchKey: the specified key does not exist");
    }

    @Override
    CosXmlResult result(String description) {
        return new COSXMLDownloadTaskResult(description);
    }

    public static class COSXMLDownloadTaskResult extends CosXmlResult {
        COSXMLDownloadTaskResult(String description) {
            super("downloaded " + description);
        }
    }
}
