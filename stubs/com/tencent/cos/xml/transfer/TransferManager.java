/* Stand-in for the Tencent COS Android SDK, which is not served here: starts uploads and downloads between files and the storage. */
package com.tencent.cos.xml.transfer;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.CosXmlRequest;

import java.io.File;

public class TransferManager {
    private final CosXmlService service;
    final TransferConfig transferConfig;

    public TransferManager(CosXmlService cosXmlService, TransferConfig transferConfig) {
        service = cosXmlService;
        this.transferConfig = transferConfig;
    }

    /**
     * The uploadId argument is ignored here, while the SDK uses it to resume an earlier multipart
     * upload.
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return new COSXMLUploadTask(new CosXmlRequest(bucket, cosPath), new File(srcPath), service.objectFile(bucket, cosPath));
    }

    public COSXMLDownloadTask download(Context context, String bucket, String cosPath, String savedDirPath, String savedFileName) {
        return new COSXMLDownloadTask(new CosXmlRequest(bucket, cosPath), service.objectFile(bucket, cosPath),
                new File(savedDirPath, savedFileName));
    }
}
