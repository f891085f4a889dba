package basiclib;

import static org.junit.Assert.assertEquals;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;

import org.junit.Test;

import java.util.Map;

import testing.AppTest;

/** The HTTP layer against the stub server: the envelope, the error codes and the 3DES protocol. */
public class EasyHttpTest extends AppTest {

    static class Version {
        int code;
        String versionName;
    }

    private final Object[] result = new Object[1];


    @Test
    public void encryptedPostIsDecryptedIntoABean() {
        Map<String, String> target = DESedeUtil.parseUrl(server.baseUrl() + "App_Config/version/check");
        EasyHttp.post(target.get("url"))
                .upString(DESedeUtil.encrypt(target.get("codeKey"), "siteId=131"))
                .encrypted(true)
                .secretKey(target.get("codeKey"))
                .execute(new SimpleCallBack<Version>() {
                    @Override
                    public void onSuccess(Version version) {
                        result[0] = version;
                    }

                    @Override
                    public void onError(ApiException e) {
                        result[0] = e;
                    }
                });
        waitFor("the answer", () -> result[0] != null);
        Version version = (Version) result[0];
        assertEquals(91, version.code);
        assertEquals("5.2.4", version.versionName);
    }

    @Test
    public void anErrorCodeReachesOnError() {
        EasyHttp.get(server.baseUrl() + "App_Config/version/check")
                .params("siteId", "999")
                .execute(new SimpleCallBack<Version>() {
                    @Override
                    public void onSuccess(Version version) {
                        result[0] = version;
                    }

                    @Override
                    public void onError(ApiException e) {
                        result[0] = e;
                    }
                });
        waitFor("the answer", () -> result[0] != null);
        assertEquals(404, ((ApiException) result[0]).getCode());
    }

    @Test
    public void aWrongKeyIsAnError() {
        Map<String, String> target = DESedeUtil.parseUrl(server.baseUrl() + "App_Config/version/check");
        EasyHttp.post(target.get("url"))
                .upString(DESedeUtil.encrypt("Z500000000000000000I2863", "siteId=131"))
                .encrypted(true)
                .secretKey(target.get("codeKey"))
                .execute(new SimpleCallBack<Version>() {
                    @Override
                    public void onSuccess(Version version) {
                        result[0] = version;
                    }

                    @Override
                    public void onError(ApiException e) {
                        result[0] = e;
                    }
                });
        waitFor("the answer", () -> result[0] != null);
        assertEquals(400, ((ApiException) result[0]).getCode());
    }
}
