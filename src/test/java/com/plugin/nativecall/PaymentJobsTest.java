/*
 * Exercises the package, commission and online-payment jobs through the host bridge against the
 * company server. Each test logs the seed salesman in and asserts that the login succeeded; tests
 * that need an order first post order UO1 straight to the server over HTTP, using the token the
 * plug-in now holds. Replies are checked alongside the server's own records, the store's
 * commission rows and the activity the plug-in starts for a payment page. An amount sent to the
 * plug-in as "1000" is recorded by the server as 10.00.
 */
package com.plugin.nativecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.plugin.host.HostBridge.Callback;
import com.plugin.host.HostTestCase;
import com.plugin.pay.PayActivity;
import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.entity.CommissionInfo;
import com.plugin.presenter.token.TokenMgr;
import com.svi.powercloud.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class PaymentJobsTest extends HostTestCase {

    @Before
    public void logIn() throws Exception {
        assertTrue(login().ok());
    }

    /**
     * Prepends salesAccount and ACCOUNT, so job(type, "sn", "") sends salesAccount, ACCOUNT, sn
     * and an empty value.
     */
    private Callback job(String type, Object... keyValues) throws Exception {
        Object[] all = new Object[keyValues.length + 2];
        all[0] = "salesAccount";
        all[1] = ACCOUNT;
        System.arraycopy(keyValues, 0, all, 2, keyValues.length);
        return call(type, all);
    }

    /** Has the stand-in take a customer order UO1 (SP-100, 30.00) for a new customer, as setup. */
    private void customerOrder() throws Exception {
        // The token is read from TokenMgr, so this works only after logIn has run; the order never
        // passes through the plug-in.
        JSONObject body = new JSONObject().put("salesAccount", ACCOUNT).put("token", TokenMgr.getInstance().getToken(ACCOUNT))
                .put("mobile", "0788111222").put("name", "Bob").put("orderList", new JSONArray().put(new JSONObject()
                        .put("orderCode", "UO1").put("packageCode", "PKG-SP100-30").put("productModel", "SP-100")
                        .put("productSn", "SN-SP100-0001")));
        // A plain POST to the server's addUserOrder path.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/api/aaa/salesman/addUserOrder").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole reply; a returnCode other than "0" fails the setup and quotes the reply.
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(reply, "0", new JSONObject(reply).getString("returnCode"));
    }

    /**
     * Pays amountFen on order UO1 with pay code PC1; with addFlag "0" a payment page opens, and
     * with "1" the server records a new pay code and no screen opens, as the tests below expect.
     */
    private Callback pay(String amountFen, String addFlag) throws Exception {
        return job("submitOnlineLipaPay", "orderCode", "UO1", "packageCode", "PKG-SP100-30", "productSn", "SN-SP100-0001",
                "email", "bob@example.com", "payCode", "PC1", "amount", amountFen, "payType", "1", "addFlag", addFlag,
                "sourceType", "1", "channel", "app");
    }

    @Test
    public void queryProductPackageListsPackagesOfTheModelOrSerialInMinorUnits() throws Exception {
        // Asked by model SP-100 with no serial, the reply holds one model whose first package is
        // PKG-SP100-30 at 3000.00, or 2700.00 discounted.
        Callback reply = job("pay/queryProductPackage", "snModel", "SP-100", "sn", "", "bank", "");

        assertTrue(reply.toString(), reply.ok());
        JSONArray models = reply.json().getJSONArray("packageModelList");
        assertEquals(1, models.length());
        JSONObject pkg = models.getJSONObject(0).getJSONArray("packageInfoList").getJSONObject(0);
        assertEquals("PKG-SP100-30", pkg.getString("packageCode"));
        assertEquals("3000.00", pkg.getString("packagePrice"));
        assertEquals("2700.00", pkg.getString("discountPrice"));

        // Asked by serial alone, the model is found from the serial; an unknown serial gets code
        // 3007 and a null list.
        JSONArray bySerial = job("pay/queryProductPackage", "snModel", "", "sn", "SN-SP200-0001", "bank", "")
                .json().getJSONArray("packageModelList");
        assertEquals("SP-200", bySerial.getJSONObject(0).getString("productModel"));
        Callback unknown = job("pay/queryProductPackage", "snModel", "", "sn", "SN-NONE", "bank", "");
        assertEquals("3007", unknown.json().getString("returnCode"));
        assertTrue(unknown.json().isNull("packageModelList"));
    }

    @Test
    public void queryPolicyPackageKeepsOnlyTheAskedPackageType() throws Exception {
        // Type "2" keeps only the 365 package of policy POL01.
        Callback reply = job("queryPolicyPackage", "policyCode", "POL01", "packageCode", "", "packageType", "2");

        assertTrue(reply.toString(), reply.ok());
        JSONArray list = reply.json().getJSONArray("packageDtoList");
        assertEquals(1, list.length());
        assertEquals("PKG-SP100-365", list.getJSONObject(0).getString("packageCode"));
        assertEquals("30000.00", list.getJSONObject(0).getString("packagePrice"));
    }

    @Test
    public void queryLowestPackageAnswersTheCheapestPackageOrARefusal() throws Exception {
        // Two models, comma separated; the cheapest is SP-100's 30 package, and an unknown model
        // gets 3008.
        Callback reply = job("replenish/queryLowestPackage", "productModel", "SP-200,SP-100");

        assertTrue(reply.toString(), reply.ok());
        assertEquals("PKG-SP100-30", reply.json().getString("packageCode"));
        assertEquals("3000.00", reply.json().getString("packagePrice"));
        assertEquals("2700.00", reply.json().getString("discountPrice"));
        assertEquals("3008", job("replenish/queryLowestPackage", "productModel", "XX-1").json().getString("returnCode"));
    }

    @Test
    public void queryOrderCountCommissionDownloadsIntoTheStoreAndAnswersFromItOffline() throws Exception {
        customerOrder();

        // Counts the setup order UO1: one package and 30.00 in total, with one commission row left
        // in the store.
        Callback reply = job("salesman/queryOrderCountCommission", "salesId", "", "startTime", "");

        assertTrue(reply.toString(), reply.ok());
        assertEquals("1", reply.json().getString("packageSubNum"));
        assertEquals("30.00", reply.json().getString("monTotalNum"));
        List<CommissionInfo> stored = DbManger.getInstance().getDaoSession().getCommissionInfoDao().loadAll();
        assertEquals(1, stored.size());
        assertEquals("1", stored.get(0).getPackageSubNum());

        // With the server stopped, and then with no active network, the stored row still answers.
        server.stop();
        assertEquals("1", job("salesman/queryOrderCountCommission", "salesId", "", "startTime", "")
                .json().getString("packageSubNum"));
        ConnectivityManager cm = (ConnectivityManager) host.activity().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("30.00", job("salesman/queryOrderCountCommission", "salesId", "", "startTime", "")
                .json().getString("monTotalNum"));
    }

    @Test
    public void applyCommissionSettlesUpToNowOnce() throws Exception {
        customerOrder();

        // Settles up to now: the server's salesman gets a settledUntil mark and the total count
        // drops to 0.
        Callback reply = job("salesman/applyCommission", "salesId", "", "endTime", "");

        assertTrue(reply.toString(), reply.ok());
        assertEquals("0", reply.json().getString("returnCode"));
        JsonObject salesman = server.salesmen().get(0);
        assertTrue(salesman.has("settledUntil"));
        assertEquals("0", job("salesman/queryOrderCountCommission", "salesId", "", "startTime", "")
                .json().getString("totalNum"));
        // A second settlement is refused with 6001, and an unknown salesId with 1001.
        assertEquals("6001", job("salesman/applyCommission", "salesId", "", "endTime", "").json().getString("returnCode"));
        assertEquals("1001", job("salesman/applyCommission", "salesId", "S999", "endTime", "")
                .json().getString("returnCode"));
    }

    @Test
    public void queryCommissionHistoryListsTheApplications() throws Exception {
        customerOrder();
        // One application is made, so the history holds one entry with UO1's package count and
        // amount.
        job("salesman/applyCommission", "salesId", "", "endTime", "");

        Callback reply = job("salesman/queryCommissionHistory", "salesId", "S001", "startTime", "", "currPage", "1",
                "pageSize", "10");

        assertTrue(reply.toString(), reply.ok());
        assertEquals(1, reply.json().getInt("totalSize"));
        JSONObject entry = reply.json().getJSONArray("commHistoryInfoList").getJSONObject(0);
        assertEquals("S001", entry.getString("salesId"));
        assertEquals("1", entry.getString("packageSubNum"));
        assertEquals("30.00", entry.getString("packageSubMon"));
    }

    @Test
    public void submitOnlineLipaPayRecordsThePaymentAndOpensItsPage() throws Exception {
        customerOrder();

        // 1000 is recorded on the server as 10.00, with pay code PC1 and the reply's merchant
        // order number.
        Callback reply = pay("1000", "0");

        assertTrue(reply.toString(), reply.ok());
        assertEquals("0", reply.json().getString("returnCode"));
        JsonObject payment = server.payments().get(0);
        assertEquals("10.00", payment.get("amount").getAsString());
        assertEquals("PC1", payment.get("payCode").getAsString());
        assertEquals(reply.json().getString("merchantOrderNo"), payment.get("merchantOrderNo").getAsString());
        // The plug-in starts PayActivity with the reply's page in the htmlStr extra.
        Intent started = shadowOf(host.activity()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        String page = reply.json().getString("htmlStr");
        assertEquals(page, started.getStringExtra("htmlStr"));

        // Building the activity from that intent loads the page into its WebView; the data the
        // shadow reports is Base64-encoded, so it is decoded before the comparison.
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, started).setup().get();
        WebView webView = activity.findViewById(R.id.main_webview);
        assertEquals(page, new String(Base64.decode(shadowOf(webView).getLastLoadData().data, Base64.DEFAULT),
                StandardCharsets.UTF_8));
    }

    @Test
    public void submitOnlineLipaPayWithAddFlagMakesANewPayCodeAndOpensNoScreen() throws Exception {
        customerOrder();

        Callback reply = pay("1000", "1");

        assertEquals("0", reply.json().getString("returnCode"));
        String payCode = server.payments().get(0).get("payCode").getAsString();
        // addFlag "1" replaces PC1 with a new pay code of 32 upper-case hex characters, and no
        // activity is started.
        assertNotEquals("PC1", payCode);
        assertTrue(payCode, payCode.matches("[0-9A-F]{32}"));
        assertNull(shadowOf(host.activity()).getNextStartedActivity());
    }

    @Test
    public void submitOnlineLipaPayRefusedOrServerDownOpensNoScreen() throws Exception {
        customerOrder();

        // 999900 is refused with 7001, and nothing is recorded or opened.
        assertEquals("7001", pay("999900", "0").json().getString("returnCode"));
        assertTrue(server.payments().isEmpty());
        assertNull(shadowOf(host.activity()).getNextStartedActivity());

        // With the server stopped, the reply is an error whose message starts with "1001:", and
        // still no screen opens.
        server.stop();
        Callback down = pay("1000", "0");
        assertTrue(down.toString(), down.answered() && !down.ok());
        assertTrue(down.message(), down.message().startsWith("1001:"));
        assertNull(shadowOf(host.activity()).getNextStartedActivity());
    }

    @Test
    public void getLipaPayResultReportsThePayment() throws Exception {
        customerOrder();
        // addFlag "1" so no page opens; only the merchant order number is needed here.
        String merchantOrderNo = pay("1000", "1").json().getString("merchantOrderNo");

        Callback reply = job("getLipaPayResult", "merchantOrderNo", merchantOrderNo);

        assertTrue(reply.toString(), reply.ok());
        assertEquals("SUCCESS", reply.json().getString("paymentStatus"));
        assertEquals(merchantOrderNo, reply.json().getString("merchantOrderNo"));
        // An unknown merchant order number gets 7002.
        assertEquals("7002", job("getLipaPayResult", "merchantOrderNo", "LP0").json().getString("returnCode"));
    }
}
