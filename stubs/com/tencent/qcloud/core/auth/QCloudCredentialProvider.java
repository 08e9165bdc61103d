/* Stand-in for the Tencent COS Android SDK, which is not served here: what gives a service its keys. */
package com.tencent.qcloud.core.auth;

/**
 * Empty here, while the SDK's interface declares getCredentials and refresh.
 */
public interface QCloudCredentialProvider {
}
