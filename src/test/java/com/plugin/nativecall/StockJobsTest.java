/*
 * Drives the plug-in's replenish calls through the host as a logged-in salesman, and checks both
 * each reply and the server's in-memory records. The helpers build each call's key-value list with
 * salesAccount first. They create orders with one product line, and look up the server's copy of
 * an order and the serials reserved for it. Prices and deposits go out at 100 times the major-unit
 * amount. The server stores them in major units, and query replies return them scaled up again.
 * The query tests also check the local database the plug-in fills, and that it still answers from
 * that database when the server is stopped or the network is gone.
 */
package com.plugin.nativecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.plugin.Config;
import com.plugin.host.HostBridge.Callback;
import com.plugin.host.HostTestCase;
import com.plugin.presenter.db.DbManger;
import com.plugin.presenter.db.entity.ReplenishInfo;
import com.plugin.presenter.db.entity.StockInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class StockJobsTest extends HostTestCase {

    /**
     * Every replenish route the server answers first checks the session token, so each test needs
     * a login. Asserting the login here makes a failed login stop the test at once rather than in
     * a later call.
     */
    @Before
    public void logIn() throws Exception {
        // The download's page size is a static of the plug-in; a new app process starts at 100.
        Config.setReplenishDataMaxSize("100");
        assertTrue(login().ok());
    }

    /**
     * Prepends salesAccount = ACCOUNT to the alternating key-value pairs. For example,
     * job("replenish/deleteOrder", "orderCode", "R1") passes {"salesAccount", ACCOUNT,
     * "orderCode", "R1"} to call().
     */
    private Callback job(String type, Object... keyValues) throws Exception {
        Object[] all = new Object[keyValues.length + 2];
        all[0] = "salesAccount";
        all[1] = ACCOUNT;
        System.arraycopy(keyValues, 0, all, 2, keyValues.length);
        return call(type, all);
    }

    /**
     * One product line with an empty discountPrice, so the server prices each unit at
     * packagePrice. priceFen is the major-unit price times 100: 12000 reaches the server as
     * 120.00.
     */
    private static JSONArray products(String model, String count, String priceFen) throws Exception {
        return new JSONArray().put(new JSONObject().put("productModel", model).put("count", count)
                .put("packagePrice", priceFen).put("discountPrice", ""));
    }

    /**
     * All orders share the same receiver and a deposit of 5000, which is 50.00 on the server. An
     * empty orderCode lets the server make up the code, while modifyOrder passes the code of the
     * order it changes.
     */
    private Callback order(String type, String orderCode, String orderType, JSONArray products) throws Exception {
        return job(type, "orderCode", orderCode, "orderType", orderType, "receiverName", "Alice", "deliveryAddr",
                "Kigali", "mobile", "0788000001", "deposit", "5000", "productList", products);
    }

    /**
     * Orders count units of one model at 12000 each and returns the code the server gave the
     * order. Both the callback and returnCode "0" are asserted, so a refused order fails the test
     * here with the reply text in the message.
     */
    private String addOrder(String orderType, String model, String count) throws Exception {
        Callback reply = order("replenish/addOrder", "", orderType, products(model, count, "12000"));
        assertTrue(reply.toString(), reply.ok());
        assertEquals(reply.toString(), "0", reply.json().getString("returnCode"));
        return reply.json().getString("orderCode");
    }

    /**
     * The server's own record of the order, or null once it is deleted. Callers read fields off
     * the result directly.
     */
    private JsonObject serverOrder(String orderCode) {
        for (JsonObject o : server.replenishOrders()) {
            if (orderCode.equals(o.get("orderCode").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /**
     * Counts warehouse serials whose reservedBy names the order. Releasing a serial removes that
     * field, so a released serial no longer counts.
     */
    private long reservedBy(String orderCode) {
        return server.stock().stream().filter(sn -> sn.has("reservedBy")
                && orderCode.equals(sn.get("reservedBy").getAsString())).count();
    }

    @Test
    public void addOrderSubmitsTheOrderInMajorUnitsAndReservesSerials() throws Exception {
        // Two SP-100 at 12000 with deposit 5000: the server stores price 120.00, amount 2 × 120.00
        // = 240.00, deposit 50.00 and status "1" (submitted), and reserves one serial per unit.
        String code = addOrder("1", "SP-100", "2");

        JsonObject o = serverOrder(code);
        assertEquals("1", o.get("status").getAsString());
        assertEquals("50.00", o.get("deposit").getAsString());
        assertEquals("240.00", o.get("amount").getAsString());
        assertEquals("120.00", o.getAsJsonArray("products").get(0).getAsJsonObject().get("packagePrice").getAsString());
        assertEquals(2, reservedBy(code));
    }

    @Test
    public void addOrderRefusedByTheServerOrWithTheServerDown() throws Exception {
        // A refusal from the server still arrives as a successful callback carrying the server's
        // returnCode. Here that is 3005, because the warehouse lacks 9 SP-100, and no order is
        // stored.
        Callback refused = order("replenish/addOrder", "", "1", products("SP-100", "9", "12000"));
        assertTrue(refused.ok());
        assertEquals("3005", refused.json().getString("returnCode"));
        assertTrue(server.replenishOrders().isEmpty());

        // With the server stopped the callback fails instead, and its message starts with the code
        // 1001.
        server.stop();
        Callback down = order("replenish/addOrder", "", "1", products("SP-100", "1", "12000"));
        assertFalse(down.ok());
        assertTrue(down.message(), down.message().startsWith("1001:"));
    }

    @Test
    public void modifyOrderReplacesLinesAndDeposit() throws Exception {
        String code = addOrder("1", "SP-100", "2");

        // The same code is resent with one SP-200 at 25000 and type "2". The line is replaced:
        // amount 250.00 × 1 = 250.00, the two SP-100 reservations are released, and one SP-200
        // serial is reserved.
        Callback reply = order("replenish/modifyOrder", code, "2", products("SP-200", "1", "25000"));

        assertTrue(reply.toString(), reply.ok());
        assertEquals("0", reply.json().getString("returnCode"));
        JsonObject o = serverOrder(code);
        assertEquals("2", o.get("orderType").getAsString());
        assertEquals("250.00", o.get("amount").getAsString());
        assertEquals("SP-200", o.getAsJsonArray("products").get(0).getAsJsonObject().get("productModel").getAsString());
        assertEquals(1, reservedBy(code));
    }

    @Test
    public void queryOrderDownloadsThenReadsTheStoreByTypeAndPage() throws Exception {
        // One order of each type is created. The type-1 query returns only the first, yet both end
        // up in the local store, so the download is not limited to the requested type.
        String first = addOrder("1", "SP-100", "2");
        String second = addOrder("2", "SP-200", "1");

        Callback reply = job("replenish/queryOrder", "orderType", "1", "currPage", "1", "pageSize", "10");

        assertTrue(reply.toString(), reply.ok());
        JSONArray orders = reply.json().getJSONArray("orderDtoList");
        assertEquals(1, orders.length());
        JSONObject order = orders.getJSONObject(0);
        assertEquals(first, order.getString("orderCode"));
        // Values come back at 100 times the server's: 240.00 becomes 24000.00, 50.00 becomes
        // 5000.00 and 120.00 becomes 12000.00.
        assertEquals("24000.00", order.getString("amount"));
        assertEquals("5000.00", order.getString("deposit"));
        JSONObject line = order.getJSONArray("productDtoList").getJSONObject(0);
        assertEquals("12000.00", line.getString("packagePrice"));
        // Each line lists the serials reserved for it, here the two of the first order.
        assertEquals(2, line.getJSONArray("productSnDtoList").length());
        List<ReplenishInfo> stored = DbManger.getInstance().getDaoSession().getReplenishInfoDao().loadAll();
        assertEquals(2, stored.size());

        // Type "0" means every type. With pageSize 1, page 2 holds one of the two orders and page
        // 1 the other, whatever order the store returns them in.
        Callback page = job("replenish/queryOrder", "orderType", "0", "currPage", "2", "pageSize", "1");
        assertEquals(1, page.json().getJSONArray("orderDtoList").length());
        String onPage2 = page.json().getJSONArray("orderDtoList").getJSONObject(0).getString("orderCode");
        assertTrue(onPage2.equals(first) || onPage2.equals(second));
        String onPage1 = job("replenish/queryOrder", "orderType", "0", "currPage", "1", "pageSize", "1")
                .json().getJSONArray("orderDtoList").getJSONObject(0).getString("orderCode");
        assertFalse(onPage1.equals(onPage2));
        // A third type-1 order added after the earlier queries appears in the next one, so each
        // query downloads again before reading the store.
        addOrder("1", "SP-100", "1");
        assertEquals(2, job("replenish/queryOrder", "orderType", "1", "currPage", "1", "pageSize", "10")
                .json().getJSONArray("orderDtoList").length());
    }

    @Test
    public void queryOrderAnswersFromTheStoreWithTheServerDownOrNoNetwork() throws Exception {
        String code = addOrder("1", "SP-100", "1");
        // With the server up, this first query, with empty paging fields, fills the store.
        job("replenish/queryOrder", "orderType", "0", "currPage", "", "pageSize", "");

        // With the server stopped, the query still succeeds and returns the stored order.
        server.stop();
        Callback down = job("replenish/queryOrder", "orderType", "0", "currPage", "", "pageSize", "");
        assertTrue(down.toString(), down.ok());
        assertEquals(code, down.json().getJSONArray("orderDtoList").getJSONObject(0).getString("orderCode"));

        // Removing the shadow ConnectivityManager's active network makes the device look offline.
        // The type and page filters still apply to the stored orders.
        ConnectivityManager cm = (ConnectivityManager) host.activity().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Callback offline = job("replenish/queryOrder", "orderType", "1", "currPage", "1", "pageSize", "10");
        assertEquals(code, offline.json().getJSONArray("orderDtoList").getJSONObject(0).getString("orderCode"));
        // With no stored order of type 2, orderDtoList comes back null or absent, not as the empty
        // array queryStock gives for an unknown serial.
        Callback otherType = job("replenish/queryOrder", "orderType", "2", "currPage", "1", "pageSize", "10");
        assertTrue(otherType.json().isNull("orderDtoList"));
    }

    @Test
    public void deleteOrderRemovesItAndReleasesItsSerials() throws Exception {
        String code = addOrder("1", "SP-100", "2");

        // Deleting removes the server record and frees both reserved serials. A second delete of
        // the same code is refused with 3001 because the order is gone.
        Callback reply = job("replenish/deleteOrder", "orderCode", code);

        assertTrue(reply.toString(), reply.ok());
        assertEquals("0", reply.json().getString("returnCode"));
        assertTrue(server.replenishOrders().isEmpty());
        assertEquals(0, reservedBy(code));
        assertEquals("3001", job("replenish/deleteOrder", "orderCode", code).json().getString("returnCode"));
    }

    @Test
    public void undoOrderMarksItUndoneOnce() throws Exception {
        String code = addOrder("1", "SP-100", "2");

        // Undoing sets status "3" and frees the serials. A second undo is refused with 3002
        // because only a submitted order can be undone.
        Callback reply = job("replenish/undoOrder", "orderCode", code);

        assertTrue(reply.toString(), reply.ok());
        assertEquals("0", reply.json().getString("returnCode"));
        assertEquals("3", serverOrder(code).get("status").getAsString());
        assertEquals(0, reservedBy(code));
        assertEquals("3002", job("replenish/undoOrder", "orderCode", code).json().getString("returnCode"));
    }

    @Test
    public void confirmReceiptPutsTheSerialsInStock() throws Exception {
        String code = addOrder("2", "TV-24", "1");

        // Confirming sets status "2" and hands the order's serial to the salesman, so a TV-24
        // entry now ends the stock list. Confirming again is refused with 3002.
        Callback reply = job("replenish/confirmReceipt", "orderCode", code);

        assertTrue(reply.toString(), reply.ok());
        assertEquals("0", reply.json().getString("returnCode"));
        assertEquals("2", serverOrder(code).get("status").getAsString());
        JSONArray stock = job("replenish/queryStock", "productSn", "").json().getJSONArray("stockList");
        assertEquals("TV-24", stock.getJSONObject(stock.length() - 1).getString("productModel"));
        assertEquals("3002", job("replenish/confirmReceipt", "orderCode", code).json().getString("returnCode"));
    }

    @Test
    public void queryStockDownloadsIntoTheStoreThenReadsAllOrBySerial() throws Exception {
        // The assertions fix the salesman's stock at 2 models, the first being SP-100 with 3
        // serials, so 4 StockInfo rows leaves one SP-200 row. originalPrice comes back at 100
        // times the server value, like order prices.
        Callback all = job("replenish/queryStock", "productSn", "");

        assertTrue(all.toString(), all.ok());
        JSONArray models = all.json().getJSONArray("stockList");
        assertEquals(2, models.length());
        assertEquals("SP-100", models.getJSONObject(0).getString("productModel"));
        assertEquals(3, models.getJSONObject(0).getJSONArray("productInfoList").length());
        assertEquals("12000.00", models.getJSONObject(0).getJSONArray("productInfoList").getJSONObject(0)
                .getString("originalPrice"));
        List<StockInfo> stored = DbManger.getInstance().getDaoSession().getStockInfoDao().loadAll();
        assertEquals(4, stored.size());

        // Filtering by serial keeps only the model that holds it. An unknown serial gives an empty
        // stockList rather than null.
        JSONArray bySerial = job("replenish/queryStock", "productSn", "SN-SP200-0001").json().getJSONArray("stockList");
        assertEquals(1, bySerial.length());
        assertEquals("SP-200", bySerial.getJSONObject(0).getString("productModel"));
        assertEquals(0, job("replenish/queryStock", "productSn", "SN-NONE").json().getJSONArray("stockList").length());
    }

    @Test
    public void queryStockAnswersFromTheStoreWithTheServerDown() throws Exception {
        // The unfiltered query fills the store first. After the server stops, a single serial is
        // still found there, and its model entry lists it.
        job("replenish/queryStock", "productSn", "");
        server.stop();

        Callback down = job("replenish/queryStock", "productSn", "SN-SP100-0003");

        assertTrue(down.toString(), down.ok());
        JSONObject model = down.json().getJSONArray("stockList").getJSONObject(0);
        assertEquals("SP-100", model.getString("productModel"));
        assertTrue(model.getJSONArray("productInfoList").toString().contains("\"SN-SP100-0003\""));
    }
}
