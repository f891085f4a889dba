/*
 * Tests the coin features as the USER account, which is signed in before each test. The features
 * are: daily sign-in in the task centre, the wallet and its tabs, the coin web page, Alipay
 * binding with withdrawal, and the integral service's daily limit. Most tests first edit the
 * user's row in integral_accounts, then work the screens, waiting on their text or on toasts, and
 * finally read the stored rows back. Screens whose first answers must wait are opened inside
 * laidOut, and click calls idle before each tap.
 */
package integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.cloud.webtv.module_integral.R;
import com.elledor.cloud.webtv.module_integral.taskcenter.TaskCenterActivity;
import com.elledor.cloud.webtv.module_integral.wallet.WalletActivity;
import com.elledor.cloud.webtv.module_integral.wallet.antic.AnticActivity;
import com.elledor.cloud.webtv.module_integral.wallet.cash.AlipayBindActivity;
import com.elledor.cloud.webtv.module_integral.wallet.cash.CashActivity;
import com.elledor.module_home.home.HomeActivity;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.module_user.home.UserCenterFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import testing.AppTest;

/** Coins: task centre, wallet and its tabs, coin page, Alipay binding, withdrawal, the integral service. */
public class IntegralTest extends AppTest {
    /**
     * Every account read and withdrawal lookup is keyed on this username.
     */
    private static final String USER = "13800000002";

    @Before
    public void signedIn() {
        signIn(USER, "654321");
    }

    /**
     * The tests change this row in place with addProperty, and the screens then show the changed
     * values.
     */
    private JsonObject account() {
        return server.store.first("integral_accounts", "username", USER);
    }

    /**
     * String.valueOf turns a missing toast into the text null, so the equals checks never throw.
     */
    private String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The server answers once the screen is laid out, as a device's network is slower than its first frame. */
    private <T> T laidOut(Supplier<T> start) {
        // Runs start while holding the store's monitor; server work that synchronizes on the same
        // store waits until start returns.
        synchronized (server.store) {
            return start.get();
        }
    }

    private void click(Activity a, int id) {
        // Lets pending work run first, so the tap meets the screen as earlier answers left it.
        idle();
        a.findViewById(id).performClick();
    }

    /**
     * From the start: the 我的 tab's task centre signs in for coins, the tab and the wallet show them; a user whose
     * Alipay binding the server holds withdraws from the tab without binding again.
     */
    @Test
    public void fromTheUserTabCoinsReachTheWalletAndAWithdrawalIsRecorded() {
        // Clears the last sign-in so today's is allowed, and stores a binding and a 1.5 balance so
        // the withdrawal needs no binding step.
        JsonObject acc = account();
        acc.addProperty("lastSign", "");
        acc.addProperty("signDays", 0);
        acc.addProperty("alipayAccount", "user@example.com");
        acc.addProperty("alipayName", "李四");
        acc.addProperty("money", 1.5);
        // Coins before signing in; the tab and the wallet must later show this plus the 10-coin
        // reward.
        int coins = acc.get("coin").getAsInt();
        open("/home/splash", null);
        HomeActivity home = next();
        int index = 0;
        // Finds the 我的 tab by title rather than by a fixed index; if no title matched, get would
        // throw once the index passed the list.
        while (!"我的".contentEquals(home.tabbar.titles.get(index).getText())) {
            index++;
        }
        ((View) home.tabbar.titles.get(index).getParent()).performClick();
        UserCenterFragment tab = (UserCenterFragment) home.fragments.get(index);
        // The tab must see the signed-in user before its task centre entry is used.
        waitFor("signed in", () -> tab.isLogin);

        tab.getView().findViewById(com.elledor.webtv.module_user.R.id.taskcenter).performClick();
        TaskCenterActivity centre = next();
        waitFor("sign button", () -> centre.taskcenterSignedBtn.getText().toString().equals("签到"));
        click(centre, R.id.taskcenter_signed_btn);
        waitFor("signed", () -> centre.taskcenterSignedBtn.getText().toString().startsWith("明日签到可获取"));
        back(centre, home);
        // back returns from the task centre to home; for example, 120 stored coins must show as
        // 130金币.
        waitFor("coins on the tab", () -> tab.gold_coin.getText().toString().equals((coins + 10) + "金币"));

        tab.getView().findViewById(com.elledor.webtv.module_user.R.id.waller).performClick();
        // Opened inside laidOut so the wallet's answers wait until next has returned the screen.
        WalletActivity wallet = laidOut(this::next);
        waitFor("coins in the wallet", () -> wallet.myGold.getText().toString().startsWith(String.valueOf(coins + 10)));

        tab.getView().findViewById(com.elledor.webtv.module_user.R.id.putforward).performClick();
        CashActivity cash = next();
        waitFor("balance", () -> cash.cashCurrent.getText().toString().equals("1.5"));
        click(cash, R.id.cash_commit);
        // No amount is chosen here; the checks below require 1 to have been withdrawn to the bound
        // account, leaving 0.5 of 1.5.
        waitFor("submitted", () -> toast().equals("已提交，系统排队处理中！"));
        List<JsonObject> rows = server.store.list("integral_cash", "username", USER);
        // The newest withdrawal is the last row listed for this user.
        JsonObject row = rows.get(rows.size() - 1);
        // Amount and account are joined into one string, so a failure shows both.
        assertEquals("1 user@example.com", row.get("money").getAsInt() + " " + row.get("account").getAsString());
        assertEquals(0.5, account().get("money").getAsDouble(), 0.001);
    }

    @Test
    public void taskCentreSignsInOnceADay() {
        // An empty lastSign lets today's sign-in go through.
        account().addProperty("lastSign", "");
        TaskCenterActivity a = open("/inter/taskCenter", null);
        int coins = account().get("coin").getAsInt();
        waitFor("sign button", () -> a.taskcenterSignedBtn.getText().toString().equals("签到"));
        // The reward shown before signing matches the 10 coins the account gains.
        assertEquals("+10", a.taskcenterSignReward.getText().toString());
        click(a, R.id.taskcenter_signed_btn);
        waitFor("signed", () -> a.taskcenterSignedBtn.getText().toString().startsWith("明日签到可获取"));
        assertEquals(coins + 10, account().get("coin").getAsInt());
        // Calls the presenter directly to sign in again on the same day; the server refuses and
        // the coins stay at plus 10.
        a.presenter.signIn(USER);
        waitFor("refusal", () -> toast().equals("今日已签到！"));
        assertEquals(coins + 10, account().get("coin").getAsInt());
    }

    /** The wallet shows the coins and the rate; its 零钱 tab lists each stored record once; then the withdrawals. */
    @Test
    public void walletShowsCoinsMoneyAndWithdrawals() {
        // 1230 coins, shown at the 100-coins-to-1-yuan rate that the intro text states.
        account().addProperty("coin", 1230);
        JsonObject money = new JsonObject();
        money.addProperty("username", USER);
        money.addProperty("coin", 300);
        money.addProperty("money", 3);
        money.addProperty("date", "2026-12-02 09:00:00");
        server.store.insert("integral_money", money);
        // The count of money records before the wallet opens; at the end 金币兑换零钱 must appear
        // exactly that often, once per record.
        int stored = server.store.list("integral_money", "username", USER).size();
        WalletActivity a = laidOut(() -> open("/inter/waller", null));
        waitFor("wallet", () -> a.myGold.getText().toString().startsWith("1230"));
        waitFor("rate", () -> a.introduce.getText().toString().endsWith("当前为100金币=1元"));
        tab(a, 1);
        waitFor("money records", () -> texts(a).contains("主动发起300金币兑换零钱"));
        // Inserted before tab 2 is chosen, so the row is in the store when the withdrawals tab
        // loads.
        server.store.insert("integral_cash", cashRow());
        tab(a, 2);
        // The row's amount of 7 shows as 现金7.0元, and process 1 shows as 待审核.
        waitFor("withdrawals", () -> texts(a).contains("现金7.0元") && texts(a).contains("待审核"));
        assertEquals(stored, Collections.frequency(texts(a), "金币兑换零钱"));
    }

    /**
     * Clicks the parent of the tab's title view, which is the tab item.
     */
    private void tab(WalletActivity a, int index) {
        ((View) a.wallertab.getTitleView(index).getParent()).performClick();
    }

    /**
     * A withdrawal row for USER of 7, with process 1.
     */
    private JsonObject cashRow() {
        JsonObject row = new JsonObject();
        row.addProperty("username", USER);
        row.addProperty("money", 7);
        row.addProperty("process", 1);
        row.addProperty("gmtCreate", "2026-12-01 10:00:00");
        return row;
    }

    @Test
    public void coinPageLeadsToTheWallet() {
        AnticActivity a = open("/inter/antic", null);
        // The coin page is a web view; its URL must carry the page name, site id 131 and this
        // username.
        assertTrue(shadowOf(a.webView).getLastLoadedUrl().contains("gold/?name=newsCoinList&siteId=131&username=" + USER));
        click(a, R.id.exchangegold);
        // The exchange button opens the wallet, taken from the started screens inside laidOut.
        assertTrue(laidOut(this::next) instanceof WalletActivity);
    }

    @Test
    public void withdrawalAfterBindingAlipay() {
        // 12.5 of change and no Alipay binding, so the first submit is refused.
        account().addProperty("money", 12.5);
        CashActivity cash = open("/inter/putforward", new Bundle());
        waitFor("balance", () -> cash.cashCurrent.getText().toString().equals("12.5"));
        click(cash, R.id.cash_commit);
        // Checked with no wait, so the refusal is raised during the click.
        assertEquals("未绑定支付宝或绑定信息不完整！", toast());

        click(cash, R.id.cash_account_set);
        AlipayBindActivity bind = next();
        // A malformed account is also refused at once, with no wait before the check.
        bind.alipayAccountEt.setText("not-an-account");
        bind.alipayNameEt.setText("张三");
        click(bind, R.id.alipay_commit_btn);
        assertEquals("这不是一个正确的支付宝账户！", toast());
        bind.alipayAccountEt.setText("13912345678");
        click(bind, R.id.alipay_commit_btn);
        waitFor("bound", bind::isFinishing);
        assertEquals("13912345678", account().get("alipayAccount").getAsString());
        // The bind screen's result is passed to the cash screen by hand under REQUEST_BIND_ALIPAY,
        // as the platform would on return.
        cash.onActivityResult(CashActivity.REQUEST_BIND_ALIPAY, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());

        // 500 exceeds the 12.5 balance and is refused; 10 then goes through and leaves 2.5.
        choose(cash, 500);
        click(cash, R.id.cash_commit);
        waitFor("refusal", () -> toast().equals("零钱余额不足！"));
        choose(cash, 10);
        click(cash, R.id.cash_commit);
        waitFor("submitted", () -> toast().equals("已提交，系统排队处理中！"));
        waitFor("new balance", () -> cash.cashCurrent.getText().toString().equals("2.5"));
        List<JsonObject> rows = server.store.list("integral_cash", "username", USER);
        assertEquals(10, rows.get(rows.size() - 1).get("money").getAsInt());
    }

    /**
     * Marks only entries with this value as selected; if no entry holds it, nothing is selected.
     */
    private void choose(CashActivity cash, int value) {
        for (CashActivity.CashNumBean b : cash.cashNumList) {
            b.setSelected(b.getValue() == value);
        }
    }

    @Test
    public void serviceGainsCoinsUpToTheDailyLimit() {
        // The service is looked up through ARouter by its interface.
        IntergralService service = ARouter.getInstance().navigation(IntergralService.class);
        List<String> got = new ArrayList<>();
        IntergralService.GainCoinCallBack callBack = new IntergralService.GainCoinCallBack() {
            @Override
            public void onCoinGained(CoinBean coinBean) {
                got.add("+" + coinBean.getCoin());
            }

            @Override
            public void onGainCoinError(String error) {
                got.add(error);
            }
        };
        // The first call grants 20 coins; the same call again reaches the daily limit and arrives
        // through onGainCoinError.
        service.gainCoin("7", "gainCoin", callBack);
        // Waiting between calls fixes the order of got, which the final string comparison depends
        // on.
        waitFor("coins", () -> got.size() == 1);
        service.gainCoin("7", "gainCoin", callBack);
        waitFor("limit", () -> got.size() == 2);
        assertEquals("[+20, 今日该任务金币已达上限！]", got.toString());
    }
}
