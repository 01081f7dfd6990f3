// Stand-in for update_app's (com.vector.update_app) network interface, which the app's UpdateAppHttpUtil implements.
package com.vector.update_app;

import java.io.Serializable;
import java.util.Map;

public interface HttpManager extends Serializable {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
