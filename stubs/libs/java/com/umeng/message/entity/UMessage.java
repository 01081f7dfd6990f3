// Stand-in for Umeng push's (com.umeng.message.entity) message. It is read from the JSON of a push,
// as the push service sends it: {"display_type": "notification"|"custom", "body": {"title", "text",
// "custom", "after_open": "go_app"|"go_activity", "activity"}, "extra": {key: value}}.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public static final String DISPLAY_TYPE_CUSTOM = "custom";

    public String display_type;
    public String title;
    public String text;
    public String custom;
    public String after_open;
    public String activity;
    public Map<String, String> extra = new HashMap<>();
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        display_type = raw.optString("display_type", "notification");
        JSONObject body = raw.optJSONObject("body");
        if (body == null) body = new JSONObject();
        title = body.optString("title");
        text = body.optString("text");
        custom = body.optString("custom");
        after_open = body.optString("after_open");
        activity = body.optString("activity");
        JSONObject extras = raw.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
