package com.renmeria.liumayunli;

/**
 * Told when CommonUtil.sdkInit has initialised the third-party SDKs.
 */
public interface SdkInitCallBack {
    void success();
}
