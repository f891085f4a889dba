// Stands in for the sign-in service ("/users/login", whose screens are not in the tree): a plain screen that signs in
// through the app's own path (LoginUtils: token, user info, saveLoginInfo, LoginMessage) against the stub server's accounts.
package stubs.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.module_user.common.UserUrl;
import com.elledor.webtv.module_user.util.LoginUtils;
import com.google.gson.Gson;

/** Phone + password; on success the caller gets RESULT_OK, on failure the server's reason is shown. */
@Route(path = "/users/login")
public class LoginStandInActivity extends Activity {
    public EditText phone;
    public EditText password;
    public Button submit;
    public TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        phone = new EditText(this);
        phone.setHint("手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        password = new EditText(this);
        password.setHint("密码");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        submit = new Button(this);
        submit.setText("登录");
        submit.setOnClickListener(v -> signIn());
        message = new TextView(this);
        root.addView(phone);
        root.addView(password);
        root.addView(submit);
        root.addView(message);
        setContentView(root);
    }

    public void signIn() {
        submit.setEnabled(false);
        message.setText("");
        EasyHttp.post(UserUrl.newLoginUrl)
                .params("phone", phone.getText().toString().trim())
                .params("password", password.getText().toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        fail("网络异常 " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResult result = new Gson().fromJson(s, ApiResult.class);
                        if (result == null || result.getCode() != 200) {
                            fail(LoginUtils.getLoginErrorMessage(result == null ? 0 : result.getCode()));
                        } else {
                            checkToken(String.valueOf(result.getData()));
                        }
                    }
                });
    }

    /** The token goes where LoginUtils reads it; LoginUtils asks the server whether it is good. */
    private void checkToken(final String token) {
        AppConfigUtil.getInstance().put("loginToken", token);
        LoginUtils.requestLogin(new LoginUtils.LoginCallBack() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    loadUser(token);
                } else {
                    dropToken(LoginUtils.getLoginErrorMessage(213));
                }
            }

            @Override
            public void onFailure(String msg) {
                dropToken(msg);
            }
        });
    }

    private void loadUser(final String token) {
        EasyHttp.get(UserUrl.userInfoUrl)
                .params("token", token)
                .execute(new SimpleCallBack<UserInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        dropToken(LoginUtils.getLoginErrorMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(UserInfoBean user) {
                        LoginUtils.saveLoginInfo(user, token);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    private void dropToken(String msg) {
        AppConfigUtil.getInstance().put("loginToken", "");
        fail(msg);
    }

    private void fail(String msg) {
        message.setText(msg);
        submit.setEnabled(true);
    }
}
