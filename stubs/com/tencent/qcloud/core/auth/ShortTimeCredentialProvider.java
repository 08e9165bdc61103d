/* Stand-in for the Tencent COS Android SDK, which is not served here: a secret id and key valid for a number of seconds. */
package com.tencent.qcloud.core.auth;

/**
 * Only stores its arguments and offers no getCredentials.
 */
public class ShortTimeCredentialProvider implements QCloudCredentialProvider {
    final String secretId;
    final String secretKey;
    final long keyDuration;

    public ShortTimeCredentialProvider(String secretId, String secretKey, long keyDuration) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.keyDuration = keyDuration;
    }
}
