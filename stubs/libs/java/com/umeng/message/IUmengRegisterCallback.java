// Stand-in for Umeng push's (com.umeng.message) older name of the registration callback.
package com.umeng.message;

import com.umeng.message.api.UPushRegisterCallback;

public interface IUmengRegisterCallback extends UPushRegisterCallback {
}
