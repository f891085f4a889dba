/*
 * Covers the invoice lottery through the real home screen: start opens the splash and keeps the
 * HomeActivity it starts, and page selects the lottery tab by its title and waits for the first
 * section's phase. Form tests fill the invoice fields with fill, submit, and read the outcome from
 * Robolectric's latest toast or dialog. The ticket, winner and scan screens are taken with next
 * after the tap that starts them; the nine-grid page is opened by route.
 */
package newsB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import android.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.module_news.luckydraw.LuckDrawHomeFragment;
import com.elledor.module_home.home.HomeActivity;
import com.elledor.webtv.module_news.luckydraw.ScanCode.ScanCodeActivity;
import com.elledor.webtv.module_news.luckydraw.detail.LuckDrawWinnerDetailActivity;
import com.elledor.webtv.module_news.luckydraw.fragment.LuckDrawFragment;
import com.elledor.webtv.module_news.luckydraw.nineluck.NinePhotoLuckDrawActivity;
import com.elledor.webtv.module_news.luckydraw.ticketsinfo.LuckDrawTicketsInfoActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import testing.AppTest;

/** News part B, the invoice lottery: the home tab's sections, the invoice form, winners, tickets, scan, nine-grid. */
public class LuckDrawTest extends AppTest {
    /**
     * Set by start before each test; page reads its tab bar and its tab fragments.
     */
    private HomeActivity host;

    @Before
    public void start() {
        open("/home/splash", null);
        host = next();
    }

    /** The home's lottery tab (catalog 40, through NewsService); its first section's page once loaded. */
    private LuckDrawFragment page() {
        int tab = 0;
        // Walks the tab titles until the lottery tab; if it is missing, the index runs past the
        // end and get throws.
        while (!"发票抽奖".contentEquals(host.tabbar.titles.get(tab).getText())) {
            tab++;
        }
        ((android.view.View) host.tabbar.titles.get(tab).getParent()).performClick();
        // host.fragments is indexed like the tab titles, so the same index gives the lottery tab's
        // fragment.
        LuckDrawHomeFragment home = (LuckDrawHomeFragment) host.fragments.get(tab);
        // Waiting for the first section to be resumed ensures its views exist before the cast and
        // field reads below.
        waitFor("sections", () -> home.fragments.size() == 2 && home.fragments.get(0).isResumed());
        LuckDrawFragment page = (LuckDrawFragment) home.fragments.get(0);
        // The phase name comes from the server, so it marks the section as loaded.
        waitFor("phase", () -> "第二期发票抽奖".equals(page.phase.getText().toString()));
        return page;
    }

    private static String toast() {
        // valueOf turns a missing toast into the string "null", so the equals checks simply fail
        // instead of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private void fill(LuckDrawFragment page, String code, String num, String sum) {
        page.invoiceCode.setText(code);
        page.invoiceNum.setText(num);
        page.invoiceSum.setText(sum);
        // A fixed phone, so a ticket query with the same number finds the submitted invoice.
        page.invoicePhone.setText("13800000002");
        // the date picker opens on today; OK takes it
        page.invoiceDatetime.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the picked date reach the date field before the caller submits.
        idle();
    }

    @Test
    public void homeShowsSectionsPhaseBannerAndLive() {
        LuckDrawFragment page = page();
        waitFor("live entry", () -> texts(host).contains("第一期发票抽奖开奖直播"));
        assertTrue(texts(host).toString(), texts(host).containsAll(Arrays.asList("发票抽奖", "往期回顾", "回顾")));
        assertEquals(android.view.View.VISIBLE, page.banner.getVisibility());
    }

    @Test
    public void submittedInvoiceIsListedInTickets() {
        LuckDrawFragment page = page();
        fill(page, "044001900333", "55667788", "66.5");
        page.commit.performClick();
        waitFor("submitted", () -> "提交成功！".equals(toast()));
        // A cleared invoice code shows the form was reset after a successful submit.
        assertEquals("", page.invoiceCode.getText().toString());

        page.queryTicketsPhone.setText("13800000002");
        page.queryTicketsCommit.performClick();
        LuckDrawTicketsInfoActivity tickets = next();
        waitFor("rows", () -> texts(tickets).contains("发票代码： 044001900333"));
        // The expected date is today in the same pattern the tickets page uses, because fill took
        // the picker's default.
        assertTrue(texts(tickets).containsAll(Arrays.asList("第二期发票抽奖", "发票号码： 55667788", "开票日期： " + new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date()))));
    }

    @Test
    public void winnerLookupOpensTheWinnings() {
        LuckDrawFragment page = page();
        page.queryPhone.setText("13800000001");
        page.queryCommit.performClick();
        // The winnings dialog is recognised by its to_detail button; the no-win dialog has a
        // cancel button instead.
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.to_detail) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.to_detail).performClick();
        LuckDrawWinnerDetailActivity detail = next();
        waitFor("winnings", () -> texts(detail).contains("二等奖"));
        // 044001900111 is the stored winning invoice, the same one invoiceSentTwiceIsRefused finds
        // already submitted.
        assertTrue(texts(detail).containsAll(Arrays.asList("第一期发票抽奖", "044001900111", "200.00元")));
    }

    @Test
    public void scannedInvoiceFillsTheForm() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LuckDrawFragment page = page();
        page.invoiceScan.performClick();
        ScanCodeActivity scan = next();
        CaptureFragment capture = scan.captureFragment;
        // analyze is fed a QR image made from a comma-separated string; its third, fourth and
        // sixth fields end up as code, number and date, so 20261203 shows as 2026年12月3日, without
        // zero-padding.
        capture.analyze(CodeUtils.createImage("01,10,044001900444,11223344,88.00,20261203,1234,abcd", 300, 300, null));
        waitFor("scan result", scan::isFinishing);
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals(1, result.getExtras().getInt("result_type"));
        // the scan was started from the home screen, which hands its answer on to the shown tab's pages
        shadowOf(host).receiveResult(scan.getIntent(), Activity.RESULT_OK, result);
        assertEquals("044001900444", page.invoiceCode.getText().toString());
        assertEquals("11223344", page.invoiceNum.getText().toString());
        assertEquals("2026年12月3日", page.invoiceDatetime.getText().toString());
    }

    @Test
    public void firstTapOnTheLightTurnsItOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LuckDrawFragment page = page();
        page.invoiceScan.performClick();
        ScanCodeActivity scan = next();
        scan.cameraLight.performClick();
        // Index 1 of the compound drawables is the top one; getCreatedFromResId tells which
        // resource it came from.
        assertEquals(R.drawable.scan_code_light_on, shadowOf(scan.cameraLight.getCompoundDrawables()[1]).getCreatedFromResId());
        scan.cameraLight.performClick();
        assertEquals(R.drawable.scan_code_light_off, shadowOf(scan.cameraLight.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void pastedAmountWithASecondPointIsRefused() {
        LuckDrawFragment page = page();
        page.invoiceSum.setText("12.5");
        // Appending "0.5" to "12.5" would give "12.50.5" with two points, so the input is refused
        // and the text stays "12.5".
        page.invoiceSum.append("0.5");
        assertEquals("12.5", page.invoiceSum.getText().toString());
    }

    @Test
    public void nineGridShowsTheLotteryPage() {
        Bundle extras = new Bundle();
        extras.putInt("id", 7);
        NinePhotoLuckDrawActivity nine = open("/news/nineLuckDraw", extras);
        waitFor("page", () -> nine.agentWeb != null);
        assertEquals("九宫格抽奖", nine.title.getText().toString());
        WebView web = nine.agentWeb.getWebCreator().get();
        // actId=7 in the loaded url comes from the int id extra.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("luckdraw/page?actId=7"));
    }

    @Test
    public void invoiceSentTwiceIsRefused() {
        LuckDrawFragment page = page();
        fill(page, "044001900111", "12345678", "30");
        page.commit.performClick();
        waitFor("refusal", () -> "该发票已提交过！".equals(toast()));
        // A refused invoice leaves the form as filled.
        assertEquals("044001900111", page.invoiceCode.getText().toString());
    }

    @Test
    public void invoiceBelowThePhaseMinimumIsNotSent() {
        LuckDrawFragment page = page();
        fill(page, "044001900555", "99887766", "5");
        page.commit.performClick();
        // No wait is needed: the amount is refused before anything is sent, so the toast is
        // already there.
        assertEquals("发票金额不得低于10.0元！", toast());
    }

    @Test
    public void phoneWithoutWinningsGetsTheFailDialog() {
        LuckDrawFragment page = page();
        page.queryPhone.setText("13900000009");
        page.queryCommit.performClick();
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.cancel) != null);
        Dialog fail = ShadowDialog.getLatestDialog();
        fail.findViewById(R.id.cancel).performClick();
        // Cancel must dismiss the no-win dialog.
        assertTrue(!fail.isShowing());
    }

    @Test
    public void phoneWithoutInvoicesOpensNothing() {
        LuckDrawFragment page = page();
        page.queryTicketsPhone.setText("13900000009");
        page.queryTicketsCommit.performClick();
        waitFor("notice", () -> "暂无发票信息！".equals(toast()));
        // getNextStartedActivity being null shows no ticket screen was started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void unknownLotteryActivityOffersRetry() {
        Bundle extras = new Bundle();
        extras.putInt("id", 99);
        NinePhotoLuckDrawActivity nine = open("/news/nineLuckDraw", extras);
        // Lottery 99 is not stored, so the page must end on Error.
        waitFor("error", () -> nine.loadMask.getStatus() == LoadingLayout.Error);
    }

    @Test
    public void catalogWithoutSectionsShowsTheEmptyPage() {
        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Catalog 41 has no sections in the stub store.
        LuckDrawHomeFragment home = LuckDrawHomeFragment.newInstance("41", "发票抽奖", null);
        other.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitFor("empty page", () -> home.loadMask.getStatus() == LoadingLayout.Empty);
        // With no sections the fragment creates no section pages.
        assertTrue(home.fragments.isEmpty());
    }
}
