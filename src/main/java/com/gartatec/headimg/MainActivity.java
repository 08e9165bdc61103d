/*
 * Bridges a Unity game to Tencent Cloud Object Storage from its Android activity. Unity must call
 * InitCosXml first, which builds the CosXmlService and TransferManager kept in the two shared
 * fields. Upload, Download and DeleteObject then start asynchronous operations on those objects
 * and return at once. Upload and download outcomes go back to Unity through UnitySendMessage to
 * the "(sdk_callback)" object, where an empty string always means failure. Progress and state
 * changes are only logged.
 */
package com.gartatec.headimg;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.DeleteObjectRequest;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity  {
    /**
     * Stays null until InitCosXml runs, and Upload and Download silently do nothing while it is
     * null.
     */
    TransferManager transferManager = null;
    CosXmlService cosXmlService = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Calling this again replaces both shared objects, so transfers started later use the new
     * region and keys.
     */
    public void InitCosXml(final String region, final String secretId, final String secretKey, final String appid){
        Log.d("Unity region",region);
        Log.d("Unity secretId",secretId);
        Log.d("Unity appid",appid);
        //创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setAppidAndRegion(appid,region)
                .isHttps(true)
                .setDebuggable((UnityPlayer.currentActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) //只在可调试的构建中显示日志，上线版本不显示
                .builder();

        long keyDuration = 600; //SECRETID 和 SECRETKEY 的有效时间，单位秒
        // The provider signs requests with the given secret pair, and each signature it produces
        // expires after keyDuration seconds.
        QCloudCredentialProvider credentialProvider = new ShortTimeCredentialProvider(secretId, secretKey, keyDuration);

        /**
         *创建 CosXmlService 对象，实现对象存储服务各项操作.
         */
        cosXmlService = new CosXmlService(UnityPlayer.currentActivity.getApplicationContext(), serviceConfig, credentialProvider);

        //初始化 TransferConfig，这里使用默认配置

        TransferConfig transferConfig = new TransferConfig.Builder().build();

//        初始化 TransferManager
        transferManager = new TransferManager(cosXmlService, transferConfig);

    }
    /**
     * Returns before the transfer finishes, and the outcome arrives only through the listeners
     * attached below.
     */
    public void Upload(final String bucketName,final String key,final String srcPath){
        Log.d("Unity Upload ",bucketName);
        if(transferManager != null){
            Log.d("Unity Upload 1 ",bucketName);
            //上传文件
            COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucketName, key, srcPath, null);

            //设置上传进度回调
            cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(long complete, long target) {
                    // Multiplying by 1.0f makes this a float division, so complete 512 of target
                    // 2048 gives 25.0, which is logged as 25%.
                    float progress = 1.0f*complete/target * 100;
                    Log.d("Unity head", String.format("progress = %d%%", (int)progress));
                }
            });

            //设置返回结果回调
            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    Log.d("Unity head", "Success: " + result.printResult());
                    // On success Unity receives the SDK's printed result text, so any non-empty
                    // argument marks success.
                    UnityPlayer.UnitySendMessage( "(sdk_callback)", "HeadImageUploadCallback", result.printResult());
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    // The client exception is preferred, and the service exception's message is
                    // used only when no client exception was passed.
                    Log.d("Unity head", "Failed: " + (exception == null ? serviceException.getMessage() : exception.toString()));
                    // An empty string is the only failure signal the Unity handler receives, with
                    // no error detail.
                    UnityPlayer.UnitySendMessage( "(sdk_callback)", "HeadImageUploadCallback","");
                }
            });

            //设置任务状态回调, 可以查看任务过程
            cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
                @Override
                public void onStateChanged(TransferState state) {
                    Log.d("Unity head", "Task state: " + state.name());
                }
            });
        }
    }
    public void Download(final String bucketName,final String key,final String savedDirPath,final String savedFileName ){
        if(transferManager!=null){
            // The object is written into savedDirPath under savedFileName, using the application
            // context rather than the activity.
            COSXMLDownloadTask cosxmlDownloadTask = transferManager.download(UnityPlayer.currentActivity.getApplicationContext(), bucketName, key,savedDirPath, savedFileName);

            cosxmlDownloadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(long complete, long target) {
                    float progress = 1.0f*complete/target * 100;
                    Log.d("Unity head", String.format("Down progress = %d%%", (int)progress));
                }
            });

            //设置返回结果回调
            cosxmlDownloadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    Log.d("Unity head", "Down Success: " + result.printResult());
                    // Unlike upload, success reports the saved file name rather than the result
                    // text, so Unity can locate the file inside the directory it chose.
                    UnityPlayer.UnitySendMessage( "(sdk_callback)", "HeadImageDownloadCallback",savedFileName);
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    Log.d("Unity head", "Down Failed: " + (exception == null ? serviceException.getMessage() : exception.toString()));
                    UnityPlayer.UnitySendMessage( "(sdk_callback)", "HeadImageDownloadCallback","");
                }
            });

            //设置任务状态回调, 可以查看任务过程
            cosxmlDownloadTask.setTransferStateListener(new TransferStateListener() {
                @Override
                public void onStateChanged(TransferState state) {
                    Log.d("Unity head", "Down Task state: " + state.name());
                }
            });
        }

    }
    /**
     * Unity gets no callback from this method, because the outcome is only logged. InitCosXml must
     * have run first, since cosXmlService is used here without a null check.
     */
    public void DeleteObject(String bucketName,String key){
        DeleteObjectRequest deleteObjectRequest = new DeleteObjectRequest(bucketName, key);
        cosXmlService.deleteObjectAsync(deleteObjectRequest, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                Log.d("Unity head", "Delete Success: " + result.printResult());
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                Log.d("Unity head", "Delete Failed: " + (exception == null ? serviceException.getMessage() : exception.toString()));
            }
        });
    }
}
