// Stand-in for Alibaba Cloud push: the page a vendor-channel notification opens. Opened with the extras
// title, summary and ext (a JSON object of strings), it hands them to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> ext = MessageReceiver.toMap(getIntent().getStringExtra("ext"));
        if (ext != null) {
            onSysNoticeOpened(getIntent().getStringExtra("title"), getIntent().getStringExtra("summary"), ext);
        }
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
