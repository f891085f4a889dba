/*
 * Drives three photo-sending forms end to end against the in-process stub server. Each test opens
 * its screen through the router, fills the fields, feeds a fake picker answer into
 * onActivityResult and submits. It then waits for the screen to finish, looks up the saved record
 * on the server and checks that the uploaded bytes match. picked builds the picker answer from a
 * temporary file, and assertStored turns a returned URL back into the server's stored file.
 */
package practice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static practice.PracticeActTest.extras;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.elledor.module_practice.R;
import com.elledor.module_practice.activity.detail.apply.PracticeActApplyActivity;
import com.elledor.module_practice.order.PracticeOrderActivity;
import com.elledor.module_practice.volunteer.sign.PracticeVolunteerSignActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import testing.AppTest;

/**
 * The forms that send photos: a points claim, a public order and a volunteer sign-up. The picker's answer comes back
 * as the activity result each screen reads; the photos go up through the upload stand-in and the server keeps them.
 */
public class PracticePhotoTest extends AppTest {

    /** The picker's result: one picked picture with the given content. */
    static Intent picked(byte[] content) throws IOException {
        // A real file on disk is needed so that the upload has bytes to read.
        File file = File.createTempFile("pick", ".jpg");
        Files.write(file.toPath(), content);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The original and the compressed path name the same file, so these bytes are sent
        // whichever path the screen uses.
        media.setCompressPath(file.getPath());
        // List.of is immutable, so the media is copied into an ArrayList before PictureSelector
        // packs it into its result intent.
        return PictureSelector.putIntentResult(new ArrayList<>(List.of(media)));
    }

    private void assertStored(byte[] content, String url) {
        assertArrayEquals(content, server.file(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void claimSendsItsPhotos() throws Exception {
        PracticeActApplyActivity apply = open("/practice/practice_apply", extras("id", "2", "volId", "1", "userName", "13800000001"));
        apply.summary.setText("陪老人读报两小时");
        // The photo is handed over before the upload click, as a picker would answer before the
        // user submits.
        apply.onActivityResult(PracticeActApplyActivity.REQUEST_PICK_IMAGE, Activity.RESULT_OK, picked(new byte[]{4, 5, 6}));
        apply.uploadBtn.performClick();
        // The upload button only opens a confirmation dialog, and its commit button sends the
        // claim.
        ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn).performClick();
        // The screen finishes once the server has answered, so finishing marks a completed send.
        waitFor("the claim", apply::isFinishing);
        JsonObject claim = server.store.first("practice_applies", "desc", "陪老人读报两小时");
        assertEquals("2", claim.get("actId").getAsString());
        assertStored(new byte[]{4, 5, 6}, claim.get("imgs").getAsString());
    }

    @Test
    public void orderTakesTheChosenOptionsAndAPhoto() throws Exception {
        PracticeOrderActivity order = open("/practice/order", extras("id", "0", "instId", "1", "userName", "13800000001", "title", "群众点单"));
        waitFor("the options", () -> order.optionList != null);
        // the option screen hands the list back with the chosen entries checked
        order.optionList.getTypes().get(0).setChecked(true);
        order.optionList.getStreetList().get(0).setChecked(true);
        // The checked list comes back under "list", the same way the option screen returns it.
        order.onActivityResult(PracticeOrderActivity.REQUEST_OPTION, Activity.RESULT_OK, new Intent().putExtra("list", order.optionList));
        order.address.setText("东村街道海滨路8号");
        order.content.setText("想请法律顾问讲讲继承");
        order.name.setText("孙大爷");
        order.phone.setText("13800004444");
        order.onActivityResult(PracticeOrderActivity.REQUEST_PHOTO, Activity.RESULT_OK, picked(new byte[]{1, 1, 2}));
        order.findViewById(R.id.upload_btn).performClick();
        waitFor("the order", order::isFinishing);
        JsonObject stored = server.store.first("practice_orders", "content", "想请法律顾问讲讲继承");
        assertEquals("文化服务", stored.get("typeName").getAsString());
        assertEquals("2", stored.get("matterId").getAsString());
        assertStored(new byte[]{1, 1, 2}, stored.get("photos").getAsString());
    }

    @Test
    public void volunteerSignUpSendsTheAvatar() throws Exception {
        PracticeVolunteerSignActivity sign = open("/practice/practice_volunteer_sign", extras("instId", "1", "title", "志愿者报名"));
        // Waits for both tag groups to fill, because the loop below reads the first child of each.
        waitFor("service tags", () -> texts(sign).contains("环境保护") && texts(sign).contains("理论宣讲"));
        sign.name.setText("赵新人");
        sign.findViewById(R.id.sex_male).performClick();
        sign.phone.setText("13800000005");
        sign.address.setText("海阳市东村街道");
        sign.politicalSpinner.setSelection(1);
        for (RecyclerView group : new RecyclerView[]{sign.recycleView, sign.recycleView2}) {
            ToggleButton tag = group.getChildAt(0).findViewById(R.id.option);
            // The tag is pressed and then clicked, as a real touch would do.
            tag.setPressed(true);
            tag.performClick();
        }
        sign.onActivityResult(PracticeVolunteerSignActivity.REQUEST_HEAD, Activity.RESULT_OK, picked(new byte[]{9, 9}));
        sign.findViewById(R.id.commit).performClick();
        waitFor("the sign-up", sign::isFinishing);
        JsonObject volunteer = server.store.first("practice_volunteers", "phoneNum", "13800000005");
        assertEquals("赵新人", volunteer.get("name").getAsString());
        // The sex_male button is expected to be stored as "男".
        assertEquals("男", volunteer.get("sex").getAsString());
        // A new sign-up is expected to be stored as NOT_VERIFY.
        assertEquals("NOT_VERIFY", volunteer.get("status").getAsString());
        // The expected ids are those of the first tag in each group, each followed by a comma,
        // which leaves a trailing comma.
        assertEquals("1,4,", volunteer.get("serviceTypeIds").getAsString());
        assertStored(new byte[]{9, 9}, volunteer.get("logo").getAsString());
    }
}
