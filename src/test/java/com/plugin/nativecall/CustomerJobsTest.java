/*
 * Drives the plug-in's customer, picture and hint jobs through the host bridge, and checks the
 * replies, the rows of the local store and what the company server holds. JUnit runs the base
 * class's startHost before logIn here, so each test gets a fresh server and host, then this
 * class's user data setting and the seed salesman's login. Uploads run in the background, so tests
 * poll the store or the server with await while the host idles. Connectivity is switched through
 * Robolectric's shadow of the activity's ConnectivityManager, and stopping the server is how the
 * failed and offline paths are reached.
 */
package com.plugin.nativecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.plugin.Config;
import com.plugin.host.HostBridge.Callback;
import com.plugin.host.HostTestCase;
import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.database.PicDbManager;
import com.plugin.presenter.db.database.UserLocalDbManager;
import com.plugin.presenter.db.database.UserWaitDbManager;
import com.plugin.presenter.db.entity.UserWaitInfo;
import com.plugin.presenter.greendao.DaoSession;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

public class CustomerJobsTest extends HostTestCase {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The active network as found at setup; online(true) puts this same object back, because once
     * it is cleared the shadow has nothing else to restore.
     */
    private NetworkInfo network;

    @Before
    public void logIn() throws Exception {
        // Set before login so the setting is in place for every job a test calls; host.activity()
        // is usable in this method because the base class's @Before has already run.
        Config.setUserDataMaxSize("100");
        network = connectivity().getActiveNetworkInfo();
        login();
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) host.activity().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * With on false the manager reports no active network, and the offline tests rely on this to
     * keep new rows at status "0"; with on true the network captured at setup is restored.
     */
    private void online(boolean on) {
        shadowOf(connectivity()).setActiveNetworkInfo(on ? network : null);
    }

    /**
     * Registers a customer whose details are fixed apart from mobile and name; an empty mobile is
     * how the tests get a refusal from the server.
     */
    private Callback register(String mobile, String name) throws Exception {
        return call("user/register", "salesAccount", ACCOUNT, "name", name, "sex", "1", "longitude", "30.06",
                "latitude", "-1.95", "mobile", mobile, "region", "KGL", "homeAddr", "Kigali", "refereeMobile", "",
                "emergencyMobile", "", "certType", "1", "certUrl", "", "remark", "");
    }

    /**
     * Places one order line with serial sn for a customer named Eve; two calls with the same
     * mobile and different serials come back from queryHints as one group of two lines.
     */
    private Callback addOrder(String mobile, String sn) throws Exception {
        JSONObject line = new JSONObject().put("productModel", "SP-100").put("productSn", sn)
                .put("policyCode", "POL01").put("packageCode", "PKG-SP100-30").put("packagePrice", "3000")
                .put("discountPrice", "").put("discountPkgId", "");
        return call("salesman/addUserOrder", "salesAccount", ACCOUNT, "salesMobile", ACCOUNT, "name", "Eve",
                "sex", "0", "mobile", mobile, "region", "KGL", "homeAddr", "Kigali", "refereeMobile", "",
                "emergencyMobile", "", "certType", "1", "certUrl", "", "remark", "", "contractUrl", "",
                "longitude", "", "latitude", "", "orderList", new JSONArray().put(line));
    }

    private Callback uploadPic(String uri) throws Exception {
        File file = temp.newFile();
        Files.write(file.toPath(), "jpeg bytes".getBytes(StandardCharsets.UTF_8));
        JSONArray pics = new JSONArray().put(new JSONObject().put("url", "file://" + file.getPath()).put("uri", uri));
        return call("upload/pic", "salesAccount", ACCOUNT, "mobile", "0722000001", "pic", pics);
    }

    /**
     * The seed salesman's waiting row for this mobile, or null once it is deleted, as
     * deleteUserRemovesTheWaitingRow expects.
     */
    private UserWaitInfo waiting(String mobile) {
        return UserWaitDbManager.queryUserByMobile(ACCOUNT, mobile);
    }

    /**
     * Needs the row to exist: with none, getSubmitStatus is called on null and throws, so the test
     * fails at once instead of timing out.
     */
    private String status(String mobile) {
        return waiting(mobile).getSubmitStatus();
    }

    private DaoSession store() {
        return DbManger.getInstance().getDaoSession();
    }

    /**
     * Polls for up to 10 seconds, letting the host run its pending work each round and pausing 5
     * ms; the final assertTrue checks once more, so a timeout fails the test instead of returning
     * quietly. A condition met on the third round returns after roughly 15 ms.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            host.idle();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Prepends the salesman pair to the given keys, so users("like", "1") sends salesAccount,
     * ACCOUNT, like, 1; it asserts that the reply is ok and returns its userDtoList.
     */
    private JSONArray users(Object... keyValues) throws Exception {
        Object[] kv = new Object[keyValues.length + 2];
        kv[0] = "salesAccount";
        kv[1] = ACCOUNT;
        System.arraycopy(keyValues, 0, kv, 2, keyValues.length);
        Callback reply = call("user/query", kv);
        assertTrue(reply.toString(), reply.ok());
        return reply.json().getJSONArray("userDtoList");
    }

    @Test
    public void registerStoresTheUserAndUploadsIt() throws Exception {
        Callback reply = register("0722000001", "Ann");

        assertTrue(reply.toString(), reply.ok());
        // Status "1" is what the row shows once the server has taken the user; the name is then
        // read from the server's first customer.
        await(() -> "1".equals(status("0722000001")));
        assertEquals("Ann", server.customers().get(0).get("name").getAsString());
    }

    @Test
    public void registerKeepsRefusedAndUnsentUsersWithTheirAnswer() throws Exception {
        // An empty mobile is refused, so the row goes to "2" and keeps the server's code.
        register("", "NoMobile");
        await(() -> "2".equals(status("")));
        assertEquals("2002", waiting("").getReturnCode());

        // With the server stopped, Bob's row stays at "0", and the refused row, sent again, is
        // back at "0" with code "-1".
        server.stop();
        register("0722000002", "Bob");
        await(() -> "0".equals(status("")));
        assertEquals("-1", waiting("").getReturnCode());
        assertEquals("0", status("0722000002"));
    }

    @Test
    public void queryUserMatchesExactlyOrLikeAndPagesTheDownloadedUsers() throws Exception {
        register("0722000001", "Ann");
        register("0722000002", "Bob");
        register("0733000003", "Cat");
        // Waits until the server holds all three users, so the query below can download them into
        // the store.
        await(() -> server.customers().size() == 3);

        // With like "1", "0722" matches two of the three mobiles, and the query leaves all three
        // users in the local store.
        assertEquals(2, users("userMobile", "0722", "like", "1", "currPage", "", "pageSize", "").length());
        assertEquals(3, UserLocalDbManager.queryUser(ACCOUNT).size());
        // With like "0", "0722" has to equal a whole mobile, so nothing matches.
        assertEquals(0, users("userMobile", "0722", "like", "0", "currPage", "", "pageSize", "").length());
        // Page 2 of size 2 over three users holds only the third one, Cat.
        JSONArray page = users("userMobile", "", "like", "0", "currPage", "2", "pageSize", "2");
        assertEquals(1, page.length());
        assertEquals("Cat", page.getJSONObject(0).getString("name"));
        // Like also matches names: "Bo" finds Bob, whose mobile is 0722000002.
        assertEquals("0722000002", users("userMobile", "Bo", "like", "1", "currPage", "", "pageSize", "")
                .getJSONObject(0).getString("mobile"));
        // A user added after the earlier queries is still found by exact mobile.
        register("0744000004", "Dan");
        await(() -> server.customers().size() == 4);
        assertEquals(1, users("userMobile", "0744000004", "like", "0", "currPage", "", "pageSize", "").length());

        // With the server stopped, and then with no network at all, queries are still answered
        // from the users already stored.
        server.stop();
        assertEquals(1, users("userMobile", "0722000002", "like", "0", "currPage", "", "pageSize", "").length());
        online(false);
        assertEquals(1, users("userMobile", "0733000003", "like", "0", "currPage", "", "pageSize", "").length());
    }

    @Test
    public void modifyUserChangesTheServersCustomerOrPassesOnTheRefusal() throws Exception {
        register("0722000001", "Ann");
        await(() -> server.customers().size() == 1);
        // The server's id for Ann; userId is the last pair of the array below, and the refusal
        // case relies on that position.
        String userId = server.customers().get(0).get("userId").getAsString();
        Object[] user = {"salesAccount", ACCOUNT, "name", "Anna", "sex", "0", "longitude", "", "latitude", "",
                "mobile", "0722000001", "region", "HUY", "homeAddr", "Huye", "refereeMobile", "",
                "emergencyMobile", "", "certType", "1", "certUrl", "", "remark", "", "userId", userId};

        Callback reply = call("modifyUser", user);

        assertEquals("0", reply.json().getString("returnCode"));
        assertEquals("Anna", server.customers().get(0).get("name").getAsString());
        // Overwrites the userId value with an id the server does not hold, and expects refusal
        // code "2001".
        user[user.length - 1] = "U0";
        assertEquals("2001", call("modifyUser", user).json().getString("returnCode"));
    }

    @Test
    public void queryUserByMobileAnswersTheServersCustomer() throws Exception {
        register("0722000001", "Ann");
        await(() -> server.customers().size() == 1);

        Callback reply = call("queryUserByMobile", "salesAccount", ACCOUNT, "userMobile", "0722000001");

        assertEquals("Ann", reply.json().getString("name"));
        // An unknown mobile gets code "2001".
        assertEquals("2001", call("queryUserByMobile", "salesAccount", ACCOUNT, "userMobile", "0799")
                .json().getString("returnCode"));
    }

    @Test
    public void userDeleteRemovesTheServersCustomer() throws Exception {
        register("0722000001", "Ann");
        await(() -> server.customers().size() == 1);

        // user/delete acts on the server's customer and leaves its list empty.
        Callback reply = call("user/delete", "salesAccount", ACCOUNT, "mobile", "0722000001");

        assertEquals("0", reply.json().getString("returnCode"));
        assertTrue(server.customers().isEmpty());
    }

    @Test
    public void deleteUserRemovesTheWaitingRow() throws Exception {
        // Offline, so the row is still at "0" and deleteUser removes a row that was never sent.
        online(false);
        register("0722000001", "Ann");
        assertEquals("0", status("0722000001"));

        Callback reply = call("deleteUser", "salesAccount", ACCOUNT, "mobile", "0722000001");

        assertTrue(reply.toString(), reply.ok());
        assertNull(waiting("0722000001"));
    }

    @Test
    public void jobsAnswerAMissingKeyWithAnErrorNamingIt() throws Exception {
        // Pairs each job with a key it needs; the calls below send only salesAccount, salesmanId
        // and currPage, so that key is absent in every case.
        String[][] jobAndKey = {{"salesman/queryAgentPartner", "pageSize"}, {"user/delete", "mobile"},
                {"getOrderCode", "count"}, {"deleteUser", "mobile"}, {"deleteUserOrder", "orderCode"},
                {"deletePic", "uri"}};
        for (String[] missing : jobAndKey) {
            Callback reply = call(missing[0], "salesAccount", ACCOUNT, "salesmanId", "S001", "currPage", "1");

            // answered() together with !ok() means an error reply came back, and its message has
            // to name the missing key.
            assertTrue(missing[0] + " " + reply, reply.answered() && !reply.ok());
            assertTrue(reply.toString(), reply.message().contains(missing[1]));
        }
    }

    @Test
    public void uploadPicStoresThePictureAndUploadsItToCsosd() throws Exception {
        Callback reply = uploadPic("pics/1.jpg");

        assertTrue(reply.toString(), reply.ok());
        // The picture row reaches status "1" once the server stores the bytes under the uri.
        await(() -> "1".equals(PicDbManager.queryBySalesAccount(ACCOUNT).get(0).getSubmitStatus()));
        assertEquals("jpeg bytes", new String(server.uploadedFiles().get("pics/1.jpg"), StandardCharsets.UTF_8));
    }

    @Test
    public void deletePicRemovesTheWaitingPicture() throws Exception {
        // Offline, so the picture stays waiting until deletePic removes it.
        online(false);
        uploadPic("pics/2.jpg");
        assertEquals(1, PicDbManager.queryBySalesAccount(ACCOUNT).size());

        Callback reply = call("deletePic", "salesAccount", ACCOUNT, "uri", "pics/2.jpg");

        assertTrue(reply.toString(), reply.ok());
        assertTrue(PicDbManager.queryBySalesAccount(ACCOUNT).isEmpty());
    }

    @Test
    public void queryHintsListsTheWaitingRowsOfAStatus() throws Exception {
        // Everything is created offline, so every row stays at status "0".
        online(false);
        register("0722000001", "Ann");
        addOrder("0722000009", "SN-SP100-0001");
        addOrder("0722000009", "SN-SP100-0002");
        uploadPic("pics/3.jpg");

        JSONObject waitingRows = call("queryHints", "salesAccount", ACCOUNT, "status", "0", "mobile", "").json();
        JSONObject submitted = call("queryHints", "salesAccount", ACCOUNT, "status", "1", "mobile", "").json();
        JSONObject ofEve = call("queryHints", "salesAccount", ACCOUNT, "status", "0", "mobile", "0722000009").json();

        assertEquals("Ann", waitingRows.getJSONArray("userList").getJSONObject(0).getString("name"));
        assertEquals(1, waitingRows.getJSONArray("picList").length());
        JSONArray orders = waitingRows.getJSONArray("orderList");
        assertEquals(1, orders.length());
        // Eve's two order lines, sent in separate calls, come back as one group of two.
        assertEquals(2, orders.getJSONObject(0).getJSONArray("orderInfoList").length());
        // Nothing was sent, so status "1" lists neither users nor orders.
        assertEquals(0, submitted.getJSONArray("userList").length() + submitted.getJSONArray("orderList").length());
        // Filtering by Eve's mobile drops Ann and keeps Eve's single order group, and a status of
        // "9" gets an error reply.
        assertEquals(0, ofEve.getJSONArray("userList").length());
        assertEquals(1, ofEve.getJSONArray("orderList").length());
        assertFalse(call("queryHints", "salesAccount", ACCOUNT, "status", "9", "mobile", "").ok());
    }

    @Test
    public void haveNewHintsTellsOfNewWaitingRowsUntilTheyAreRead() throws Exception {
        online(false);
        register("0722000001", "Ann");

        // A new waiting row makes the status "1" until haveReadHints is called, after which it is
        // "0".
        assertEquals("1", call("haveNewHints", "salesAccount", ACCOUNT).json().getString("status"));
        assertTrue(call("haveReadHints", "salesAccount", ACCOUNT).ok());
        assertEquals("0", call("haveNewHints", "salesAccount", ACCOUNT).json().getString("status"));
    }

    @Test
    public void syncUploadsWaitingRowsAndDownloadsIntoTheStore() throws Exception {
        // Orders are placed while online, so the server holds one customer order and one replenish
        // order for sync to download.
        addOrder("0722000009", "SN-SP100-0001");
        JSONArray products = new JSONArray().put(new JSONObject().put("productModel", "TV-24").put("count", "1")
                .put("packagePrice", "18000").put("discountPrice", ""));
        call("replenish/addOrder", "salesAccount", ACCOUNT, "orderType", "1", "receiverName", "Alice",
                "deliveryAddr", "Kigali", "mobile", ACCOUNT, "deposit", "0", "productList", products);
        await(() -> server.userOrders().size() == 1 && server.replenishOrders().size() == 1);
        // Two users are then registered offline, one of which the server refuses once it is sent,
        // and the network is restored before sync.
        online(false);
        register("0722000001", "Ann");
        register("", "NoMobile");
        online(true);

        Callback reply = call("sync", "salesAccount", ACCOUNT, "salesId", "S001", "startTime", "");

        assertTrue(reply.toString(), reply.ok());
        // Sync sends the waiting users: Ann reaches "1" and the empty-mobile user reaches "2".
        await(() -> "1".equals(status("0722000001")) && "2".equals(status("")));
        // It also downloads Eve from her order, that order, three stock rows, the replenish order
        // and one commission row.
        await(() -> UserLocalDbManager.queryUser(ACCOUNT, "0722000009").size() == 1
                && store().getUserOrderLocalInfoDao().count() == 1
                && store().getStockInfoDao().count() == 3 && store().getReplenishInfoDao().count() == 1
                && store().getCommissionInfoDao().count() == 1);
        assertEquals("1", store().getCommissionInfoDao().loadAll().get(0).getPackageSubNum());
    }

    @Test
    public void dataMonitorUploadsWaitingRowsWhenItsTurnComes() throws Exception {
        // The user is registered offline and the network is restored without calling any job that
        // would upload it.
        online(false);
        register("0722000001", "Ann");
        online(true);
        // After 29 minutes of main-looper time the row is still unsent; one more minute, 30 in
        // all, brings the upload, so the monitor's turn falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertEquals("0", status("0722000001"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        await(() -> "1".equals(status("0722000001")));
    }
}
