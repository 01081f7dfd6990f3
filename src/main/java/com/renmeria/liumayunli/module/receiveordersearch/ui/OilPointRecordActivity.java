package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;

/**
 * 加油点记录: opened from the oil station list (ll_oil_map), which hands it no data, so it shows
 * its title and an empty note.
 */
public class OilPointRecordActivity extends NewBaseActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OilPointRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_point_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("加油点记录", 0);
    }
}
