/*
 * Drives the salesman jobs of the nativecall plugin end to end through the inherited call and
 * login helpers, checking each JSON reply, the rows the jobs leave in the local greenDAO store,
 * and the state of the inherited test server. Online paths talk to that server. The offline-login
 * and network-error tests stop it partway through, so any step that needs the server must come
 * before the stop. Money in a reply is checked at one hundred times the stored value, and debug
 * logs are checked for masked passwords.
 */
package com.plugin.nativecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.plugin.Config;
import com.plugin.host.HostBridge.Callback;
import com.plugin.host.HostTestCase;
import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.entity.AccountInfo;
import com.plugin.presenter.db.entity.LoginInfo;
import com.plugin.presenter.greendao.DaoSession;

import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

public class SalesmanJobsTest extends HostTestCase {

    /**
     * Fetches the session through the DbManger singleton each time, so every assertion reads the
     * store the jobs wrote to during this test.
     */
    private static DaoSession store() {
        return DbManger.getInstance().getDaoSession();
    }

    /**
     * Returns lowercase hex MD5, the form the tests expect for each stored or served password; for
     * example, md5("654321") is compared with the server's row after changePwd.
     */
    private static String md5(String text) {
        return DigestUtils.md5Hex(text);
    }

    /**
     * Logs in the inherited ACCOUNT with the current time as loginTime. The auto-login test sends
     * an already hashed password with isMd5 "1", while the other tests send plain text with "0".
     */
    private Callback login(String password, String isMd5) throws Exception {
        return call("salesman/login", "salesAccount", ACCOUNT, "password", password, "isMd5", isMd5,
                "loginTime", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Searches the server's salesman list linearly by account and returns null when nothing
     * matches, so callers that dereference the result assume the account exists. Partners added
     * through addAgentPartner are found here too.
     */
    private JsonObject serverSalesman(String account) {
        for (JsonObject s : server.salesmen()) {
            if (account.equals(s.get("account").getAsString())) {
                return s;
            }
        }
        return null;
    }

    @Test
    public void onlineLoginStoresLoginAndAccountAndRepliesMoneyTimes100() throws Exception {
        // The reply balance is the stored balance times 100: 1500.00 in LoginInfo comes back as
        // 150000.00.
        JSONObject reply = login().json();

        assertEquals("0", reply.getString("returnCode"));
        assertEquals("S001", reply.getString("salesmanId"));
        assertEquals("Alice Uwase", reply.getString("name"));
        assertEquals("150000.00", reply.getString("balance"));
        assertEquals("1250.00", reply.getString("smallChange"));
        // Exactly one LoginInfo row must exist, holding the MD5 of the password rather than the
        // plain text, plus the same token as the reply.
        List<LoginInfo> logins = store().getLoginInfoDao().loadAll();
        assertEquals(1, logins.size());
        assertEquals(ACCOUNT, logins.get(0).getSalesAccount());
        assertEquals(md5(PASSWORD), logins.get(0).getPassword());
        assertEquals(reply.getString("token"), logins.get(0).getToken());
        assertEquals("1500.00", logins.get(0).getBalance());
        // The AccountInfo row repeats the same account, hash and token.
        AccountInfo account = store().getAccountInfoDao().loadAll().get(0);
        assertEquals(ACCOUNT, account.getSalesAccount());
        assertEquals(md5(PASSWORD), account.getPassword());
        assertEquals(reply.getString("token"), account.getToken());
    }

    @Test
    public void wrongPasswordIsRefusedOnlineAndOfflineWhileStoredPasswordLogsInOffline() throws Exception {
        // A refused online login must write no LoginInfo row.
        assertEquals("1002", login("bad", "0").json().getString("returnCode"));
        assertTrue(store().getLoginInfoDao().loadAll().isEmpty());
        String token = login().json().getString("token");
        // After AccountInfo is deleted and the server is stopped, the LoginInfo row from the
        // successful login is still stored; the offline login must succeed and rebuild AccountInfo
        // with the same token.
        store().getAccountInfoDao().deleteAll();
        server.stop();

        JSONObject offline = login(PASSWORD, "0").json();
        assertEquals("0", offline.getString("returnCode"));
        assertEquals("Alice Uwase", offline.getString("name"));
        assertEquals(token, offline.getString("token"));
        assertEquals("150000.00", offline.getString("balance"));
        assertEquals("1250.00", offline.getString("smallChange"));
        assertEquals(token, store().getAccountInfoDao().loadAll().get(0).getToken());
        // Offline, a wrong password answers "-1" instead of the online "1002", and the reply
        // carries no token.
        JSONObject refused = login("bad", "0").json();
        assertEquals("-1", refused.getString("returnCode"));
        assertFalse(refused.has("token"));
    }

    @Test
    public void autoLoginRowIsAddedQueriedUsedForMd5LoginAndCleared() throws Exception {
        // With isMd5 "0", the job hashes the plain password before storing it, as the next
        // assertion checks.
        Callback added = call("salesman/addAutoLogin", "salesAccount", ACCOUNT, "password", PASSWORD, "isMd5", "0",
                "autoLogin", "1", "rememberPwd", "1");
        assertEquals("0", added.json().getString("returnCode"));
        assertEquals(md5(PASSWORD), store().getAutoLoginInfoDao().loadAll().get(0).getPassword());

        JSONObject auto = call("salesman/queryAutoLogin").json();
        assertEquals("1", auto.getString("autoLogin"));
        assertEquals(ACCOUNT, auto.getString("salesAccount"));
        // The pwdMd5 from the query is already a hash, so it is sent with isMd5 "1"; the
        // successful login shows the hash survives the round trip.
        assertEquals("0", login(auto.getString("pwdMd5"), "1").json().getString("returnCode"));

        // clearAutoLogin is sent without the salesman/ prefix. After it, the query does not fail;
        // it answers autoLogin "0" and an empty account.
        assertEquals("0", call("clearAutoLogin").json().getString("returnCode"));
        assertTrue(store().getAutoLoginInfoDao().loadAll().isEmpty());
        JSONObject cleared = call("salesman/queryAutoLogin").json();
        assertEquals("0", cleared.getString("autoLogin"));
        assertEquals("", cleared.getString("salesAccount"));
    }

    @Test
    public void autoLoginKeepsOneRowAndHidesAccountAndPasswordUnlessRememberedOrAuto() throws Exception {
        call("salesman/addAutoLogin", "salesAccount", ACCOUNT, "password", PASSWORD, "isMd5", "0",
                "autoLogin", "1", "rememberPwd", "1");
        // The second add, already hashed and sent with isMd5 "1", replaces the first row instead
        // of adding one, and stores the given hash as it is instead of hashing it again.
        call("salesman/addAutoLogin", "salesAccount", ACCOUNT, "password", md5(PASSWORD), "isMd5", "1",
                "autoLogin", "0", "rememberPwd", "0");

        assertEquals(1, store().getAutoLoginInfoDao().loadAll().size());
        assertEquals(md5(PASSWORD), store().getAutoLoginInfoDao().loadAll().get(0).getPassword());
        // With rememberPwd and autoLogin both now "0", the query blanks the account and the hash.
        JSONObject auto = call("salesman/queryAutoLogin").json();
        assertEquals("0", auto.getString("rememberPwd"));
        assertEquals("", auto.getString("salesAccount"));
        assertEquals("", auto.getString("pwdMd5"));
    }

    @Test
    public void changePwdChangesItOnServerAndNextLoginTakesNewOne() throws Exception {
        login();

        // oldPwd and newPwd are sent in plain text, and the server must end up holding the MD5 of
        // the new one.
        Callback changed = call("salesman/changePwd", "salesAccount", ACCOUNT, "oldPwd", PASSWORD, "newPwd", "654321");

        assertEquals("0", changed.json().getString("returnCode"));
        assertEquals(md5("654321"), serverSalesman(ACCOUNT).get("password").getAsString());
        // The next two logins show the change reached the server: the new password works and the
        // old one is refused.
        assertEquals("0", login("654321", "0").json().getString("returnCode"));
        assertEquals("1002", login(PASSWORD, "0").json().getString("returnCode"));
    }

    @Test
    public void changePwdWithWrongOldPasswordIsRefusedAndKeepsPassword() throws Exception {
        login();

        // A wrong oldPwd must leave the server's stored hash untouched.
        Callback refused = call("salesman/changePwd", "salesAccount", ACCOUNT, "oldPwd", "bad", "newPwd", "654321");

        assertEquals("1002", refused.json().getString("returnCode"));
        assertEquals(md5(PASSWORD), serverSalesman(ACCOUNT).get("password").getAsString());
    }

    @Test
    public void withLogcatDebugTheLoggedCallsMaskEveryPassword() throws Exception {
        // Turns on debug logging for the calls below. The finally block turns it off through
        // Config directly, so a failing call cannot leave the static switch on for later tests.
        call("enableAppLogcatDebug");
        try {
            login();
            call("salesman/addAutoLogin", "salesAccount", ACCOUNT, "password", PASSWORD, "isMd5", "0",
                    "autoLogin", "1", "rememberPwd", "1");
            call("salesman/changePwd", "salesAccount", ACCOUNT, "oldPwd", PASSWORD, "newPwd", "654321");
            // addPartner sends the partner password "pw", the third password checked below.
            addPartner("0788777777", "Ann");
        } finally {
            Config.setLogcatDebug(false);
        }

        // Joins every message logged under the powercloud tag into one string.
        String logs = ShadowLog.getLogsForTag("powercloud").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
        // At least one logged call must show its password masked as six asterisks.
        assertTrue(logs.contains("\"password\":\"******\""));
        // Each plain password is searched for in quotes, as a JSON string value would appear, and
        // the password is named in the failure message.
        for (String password : new String[] {PASSWORD, "654321", "pw"}) {
            assertFalse(password, logs.contains("\"" + password + "\""));
        }
    }

    @Test
    public void salesMsgFindsSalesmanByAccountWithMoneyTimes100() throws Exception {
        login();

        // Looks up a different salesman by account; the reply list must hold only that one match,
        // with the balance scaled by 100.
        JSONObject reply = call("salesMsg", "salesAccount", ACCOUNT, "account", "0788000002").json();

        assertEquals("0", reply.getString("returnCode"));
        JSONArray list = reply.getJSONArray("list");
        assertEquals(1, list.length());
        assertEquals("Jean Habimana", list.getJSONObject(0).getString("name"));
        assertEquals("32075.00", list.getJSONObject(0).getString("balance"));
    }

    @Test
    public void deliveryAddressIsAddedListedChangedMadeDefaultAndDeleted() throws Exception {
        login();

        JSONObject added = call("salesman/addDeliveryAddr", "salesAccount", ACCOUNT, "salesmanId", "S001", "name", "Bob",
                "mobile", "0788111111", "region", "KGL", "address", "Street 1", "isDefault", "0").json();
        // The server-assigned addrId is the handle that every later address job in this test uses.
        String addrId = added.getString("addrId");
        assertEquals("0", added.getString("returnCode"));
        // Each step is checked against the server's address list as well as against the reply.
        assertEquals("Street 1", server.deliveryAddresses().get(0).get("address").getAsString());

        JSONArray listed = call("salesman/queryDeliveryAddr", "salesAccount", ACCOUNT, "salesmanId", "S001")
                .json().getJSONArray("addrList");
        assertEquals(1, listed.length());
        assertEquals(addrId, listed.getJSONObject(0).getString("addrId"));

        assertEquals("0", call("salesman/modifyDeliveryAddr", "salesAccount", ACCOUNT, "addrId", addrId, "name", "Bob",
                "mobile", "0788111111", "region", "KGL", "address", "Street 2", "isDefault", "0").json()
                .getString("returnCode"));
        assertEquals("Street 2", server.deliveryAddresses().get(0).get("address").getAsString());

        // Making the address the default must set both its isDefault flag to "1" and the
        // salesman's defaultAddress to its id.
        JSONObject madeDefault = call("salesman/modifyDefautAddr", "salesAccount", ACCOUNT, "salesmanId", "S001",
                "defaultAddrId", addrId).json();
        assertEquals(addrId, madeDefault.getString("defaultAddrId"));
        assertEquals("1", server.deliveryAddresses().get(0).get("isDefault").getAsString());
        assertEquals(addrId, serverSalesman(ACCOUNT).get("defaultAddress").getAsString());

        // addrIdList carries a single id here, sent as a plain string.
        assertEquals("0", call("salesman/deleteDeliveryAddr", "salesAccount", ACCOUNT, "addrIdList", addrId).json()
                .getString("returnCode"));
        assertTrue(server.deliveryAddresses().isEmpty());
    }

    @Test
    public void unknownAddressIsRefusedByServer() throws Exception {
        login();

        // A9 was never added, so the default job and the delete job must both get 4001 from the
        // server.
        assertEquals("4001", call("salesman/modifyDefautAddr", "salesAccount", ACCOUNT, "salesmanId", "S001",
                "defaultAddrId", "A9").json().getString("returnCode"));
        assertEquals("4001", call("salesman/deleteDeliveryAddr", "salesAccount", ACCOUNT, "addrIdList", "A9").json()
                .getString("returnCode"));
    }

    /**
     * Adds a partner under salesman S001 with the fixed password "pw" and reuses the account as
     * the tel value. certPhotoList is passed as a JSONArray, so call accepts values that are not
     * strings.
     */
    private Callback addPartner(String account, String name) throws Exception {
        return call("salesman/addAgentPartner", "salesAccount", ACCOUNT, "salesmanId", "S001", "account", account,
                "password", "pw", "status", "1", "name", name, "type", "2", "sex", "0", "homeAddr", "Home",
                "refereeMobile", "", "emergencyMobile", "", "certType", "1", "remark", "", "tel", account,
                "email", "", "longitude", "30.06", "latitude", "-1.94", "businessPlace", "Market",
                "certPhotoList", new JSONArray().put(new JSONObject().put("name", "id").put("url", "cert/1.jpg")));
    }

    @Test
    public void addAgentPartnerCreatesPartnerWithMd5PasswordUnderSalesman() throws Exception {
        login();

        assertEquals("0", addPartner("0788222222", "Carol").json().getString("returnCode"));

        // The partner is stored in the server's salesman list with a hashed password, linked to
        // S001 through parentId, with latitude kept as text and the certificate photo list passed
        // through.
        JsonObject partner = serverSalesman("0788222222");
        assertEquals("Carol", partner.get("name").getAsString());
        assertEquals(md5("pw"), partner.get("password").getAsString());
        assertEquals("S001", partner.get("parentId").getAsString());
        assertEquals("-1.94", partner.get("latitude").getAsString());
        assertEquals("cert/1.jpg", partner.getAsJsonArray("certPhotoList").get(0).getAsJsonObject().get("url").getAsString());
        // Adding the same account a second time is refused with 1004.
        assertEquals("1004", addPartner("0788222222", "Carol").json().getString("returnCode"));
    }

    @Test
    public void queryAgentPartnerListsPartnersWithMoneyTimes100AndFiltersByNameStart() throws Exception {
        login();
        addPartner("0788222222", "Carol");
        addPartner("0788333333", "David");

        // An empty name matches every partner, while "Ca" matches only names that start with it,
        // so Carol and not David.
        JSONArray all = call("salesman/queryAgentPartner", "salesAccount", ACCOUNT, "salesmanId", "S001",
                "currPage", "1", "pageSize", "10", "name", "").json().getJSONArray("list");
        JSONArray filtered = call("salesman/queryAgentPartner", "salesAccount", ACCOUNT, "salesmanId", "S001",
                "currPage", "1", "pageSize", "10", "name", "Ca").json().getJSONArray("list");

        assertEquals(2, all.length());
        // A new partner starts with a zero balance, which still reads 0.00 after scaling by 100.
        assertEquals("0.00", all.getJSONObject(0).getString("balance"));
        assertEquals(1, filtered.length());
        assertEquals("Carol", filtered.getJSONObject(0).getString("name"));
    }

    @Test
    public void queryDeviceTypeListsServerModels() throws Exception {
        login();

        JSONObject reply = call("salesman/queryDeviceType", "salesAccount", ACCOUNT).json();

        assertEquals("0", reply.getString("returnCode"));
        assertEquals(3, reply.getJSONArray("deviceTypeList").length());
        assertEquals("SP-100", reply.getJSONArray("deviceTypeList").getJSONObject(0).getString("productModel"));
    }

    @Test
    public void queryDictListsEntriesOfRequestedType() throws Exception {
        login();

        JSONObject reply = call("salesman/queryDict", "salesAccount", ACCOUNT, "dictType", "sex").json();

        JSONArray dict = reply.getJSONArray("dictList");
        assertEquals(2, dict.length());
        assertEquals("Female", dict.getJSONObject(0).getString("dictName"));
    }

    @Test
    public void serverJobsAnswerNetworkErrorWhenServerIsDown() throws Exception {
        // The login comes before the server is stopped, so every job below is tried for a
        // logged-in account.
        login();
        server.stop();

        // Makes one call for each server-backed salesman job, all sent while the server is down.
        Callback[] replies = {
                call("salesman/changePwd", "salesAccount", ACCOUNT, "oldPwd", PASSWORD, "newPwd", "x"),
                call("salesMsg", "salesAccount", ACCOUNT, "account", ""),
                call("salesman/addDeliveryAddr", "salesAccount", ACCOUNT, "salesmanId", "S001", "name", "B",
                        "mobile", "1", "region", "KGL", "address", "S", "isDefault", "0"),
                call("salesman/modifyDeliveryAddr", "salesAccount", ACCOUNT, "addrId", "A1", "name", "B",
                        "mobile", "1", "region", "KGL", "address", "S", "isDefault", "0"),
                call("salesman/queryDeliveryAddr", "salesAccount", ACCOUNT, "salesmanId", "S001"),
                call("salesman/deleteDeliveryAddr", "salesAccount", ACCOUNT, "addrIdList", "A1"),
                call("salesman/modifyDefautAddr", "salesAccount", ACCOUNT, "salesmanId", "S001", "defaultAddrId", "A1"),
                addPartner("0788222222", "Carol"),
                call("salesman/queryAgentPartner", "salesAccount", ACCOUNT, "salesmanId", "S001",
                        "currPage", "1", "pageSize", "10", "name", ""),
                call("salesman/queryDeviceType", "salesAccount", ACCOUNT),
                call("salesman/queryDict", "salesAccount", ACCOUNT, "dictType", "sex")};

        for (Callback reply : replies) {
            assertFalse(reply.toString(), reply.ok());
            // Every reply must fail with a message that starts with the code 1001 followed by a
            // colon.
            assertTrue(reply.toString(), reply.message().startsWith("1001:"));
        }
    }
}
