/* Stand-in for the Tencent COS Android SDK, which is not served here, and for its storage
 * service: objects are files at <bucket>/<key> under the folder that the system property cos.dir
 * names (default: "cos" in java.io.tmpdir). Answers come on the main looper, as the SDK's do.
 */
package com.tencent.cos.xml;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.object.DeleteObjectRequest;
import com.tencent.cos.xml.model.object.DeleteObjectResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

public class CosXmlService {
    final CosXmlServiceConfig config;
    final QCloudCredentialProvider credentialProvider;
    private final File root = new File(System.getProperty("cos.dir",
            new File(System.getProperty("java.io.tmpdir"), "cos").getPath()));

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** The file that holds an object in the storage. */
    public File objectFile(String bucket, String key) {
        return new File(new File(root, bucket), key);
    }

    /**
     * Unlike the real service, which sends a delete request to COS, this stub removes a local
     * file; an object that is absent still reports success.
     */
    public void deleteObjectAsync(final DeleteObjectRequest request, final CosXmlResultListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                File object = objectFile(request.bucket, request.key);
                if (object.exists() && !object.delete()) {
                    listener.onFail(request, new CosXmlClientException("cannot delete " + object), null);
                } else {
                    listener.onSuccess(request, new DeleteObjectResult("deleted " + request.bucket + "/" + request.key));
                }
            }
        });
    }
}
