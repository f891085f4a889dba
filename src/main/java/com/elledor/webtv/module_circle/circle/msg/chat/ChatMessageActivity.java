/*
 * Opens a private chat screen for the peer id passed in the intent and shows that id as the title.
 * If the chat kit has a profile provider, it asks for the peer's profile and swaps in the name
 * once it arrives. A fixed notice text is set in the tip view. There is no presenter; the screen
 * works straight on its views.
 */
package com.elledor.webtv.module_circle.circle.msg.chat;

import android.widget.TextView;

import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.module_circle.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Collections;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.utils.LCIMConstants;

/**
 * 私信会话：对方资料取自聊天服务的资料提供者
 */
public class ChatMessageActivity extends BaseActivity {

    private TextView title;
    private TextView tip;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_chat_message;
    }

    @Override
    public void initView() {
        title = findViewById(R.id.title);
        tip = findViewById(R.id.chat_tip);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // The raw peer id stays as the title whenever no profile provider is set, the lookup
        // fails, or it returns no users.
        final String peerId = getIntent().getStringExtra(LCIMConstants.PEER_ID);
        title.setText(peerId);
        if (LCChatKit.getInstance().getProfileProvider() != null) {
            // The callback may come on another thread, so the title is changed inside
            // runOnUiThread; only the first returned user is used.
            LCChatKit.getInstance().getProfileProvider().fetchProfiles(Collections.singletonList(peerId), (users, e) -> runOnUiThread(() -> {
                if (e == null && users != null && !users.isEmpty()) {
                    LCChatKitUser user = users.get(0);
                    title.setText(user.getName());
                }
            }));
        }
        tip.setText("私信服务暂不可用");
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // Gives no base-class presenter; the screen uses none.
        return null;
    }
}
