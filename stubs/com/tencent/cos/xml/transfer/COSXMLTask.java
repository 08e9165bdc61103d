/* Stand-in for the Tencent COS Android SDK, which is not served here: a transfer that copies a file
 * on the main looper once its caller has set the listeners, as the SDK's worker would answer.
 */
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public abstract class COSXMLTask {
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private TransferStateListener stateListener;

    /**
     * In this stub the copy is posted when the task is built and runs on the next main-looper
     * turn, so the listeners must be set first; the SDK's task transfers over the network instead.
     */
    COSXMLTask(final CosXmlRequest request, final File from, final File to) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                transfer(request, from, to);
            }
        });
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    /** The failure when the source is not there to read. */
    abstract Exception missing(File from);

    abstract CosXmlResult result(String description);

    /**
     * Copies a local file in 8 KB chunks, reporting progress after each chunk, and uses the MD5
     * hex of the bytes as the ETag.
     */
    private void transfer(CosXmlRequest request, File from, File to) {
        stateListener.onStateChanged(TransferState.IN_PROGRESS);
        try {
            if (!from.isFile()) {
                throw missing(from);
            }
            to.getAbsoluteFile().getParentFile().mkdirs();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            long done = 0;
            long total = from.length();
            try (InputStream in = new DigestInputStream(new FileInputStream(from), md5);
                 OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    progressListener.onProgress(done, total);
                }
            }
            stateListener.onStateChanged(TransferState.COMPLETED);
            resultListener.onSuccess(request, result(request.bucket + "/" + request.key + ", " + done
                    + " bytes, ETag \"" + String.format("%032x", new BigInteger(1, md5.digest())) + "\""));
        } catch (CosXmlServiceException e) {
            stateListener.onStateChanged(TransferState.FAILED);
            resultListener.onFail(request, null, e);
        } catch (Exception e) {
            stateListener.onStateChanged(TransferState.FAILED);
            resultListener.onFail(request, e instanceof CosXmlClientException
                    ? (CosXmlClientException) e : new CosXmlClientException(e.toString()), null);
        }
    }
}
