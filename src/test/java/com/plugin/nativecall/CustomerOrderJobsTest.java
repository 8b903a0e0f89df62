/*
 * Exercises the customer-order jobs through the host bridge: adding orders, querying and grouping
 * them, cancelling and deleting them, making order codes and listing a customer's payments. Each
 * test sets the order data setting and logs the seed salesman in, after the base class has started
 * a fresh server and host. Order lines are given as six-string arrays that addOrder turns into
 * orderList entries; the waiting rows they leave in the store are then found by serial, and the
 * server's copies by order code. An amount sent as 2700 is held by the server as 27.00 and
 * answered as 2700.00.
 */
package com.plugin.nativecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.plugin.Config;
import com.plugin.host.HostBridge.Callback;
import com.plugin.host.HostTestCase;
import com.plugin.presenter.db.database.UserOrderLocalDbManager;
import com.plugin.presenter.db.database.UserOrderWaitDbManager;
import com.plugin.presenter.db.entity.UserOrderWaitInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.function.BooleanSupplier;

public class CustomerOrderJobsTest extends HostTestCase {
    /**
     * Fields in the order addOrder reads them: model, serial, package code, price, discount price
     * and discount package id. GOOD carries a discount, GOOD2 a dearer package with no discount,
     * and NOT_ON_HAND a serial the server refuses with code 3006.
     */
    private static final String[] GOOD = {"SP-100", "SN-SP100-0001", "PKG-SP100-30", "3000", "2700", "D-SP100-30"};
    private static final String[] GOOD2 = {"SP-100", "SN-SP100-0002", "PKG-SP100-365", "30000", "", ""};
    private static final String[] NOT_ON_HAND = {"SP-100", "SN-SP100-1001", "PKG-SP100-30", "3000", "", ""};

    @Before
    public void logIn() throws Exception {
        Config.setUserOrderDataMaxSize("100");
        login();
    }

    /**
     * Sends one order for customer Eve at the given mobile, with one orderList entry per line, all
     * under policy POL01.
     */
    private Callback addOrder(String mobile, String[]... lines) throws Exception {
        JSONArray list = new JSONArray();
        for (String[] l : lines) {
            list.put(new JSONObject().put("productModel", l[0]).put("productSn", l[1]).put("policyCode", "POL01")
                    .put("packageCode", l[2]).put("packagePrice", l[3]).put("discountPrice", l[4])
                    .put("discountPkgId", l[5]));
        }
        return call("salesman/addUserOrder", "salesAccount", ACCOUNT, "salesMobile", ACCOUNT, "name", "Eve",
                "sex", "0", "mobile", mobile, "region", "KGL", "homeAddr", "Kigali", "refereeMobile", "",
                "emergencyMobile", "", "certType", "1", "certUrl", "", "remark", "", "contractUrl", "",
                "longitude", "", "latitude", "", "orderList", list);
    }

    /**
     * The salesman's first waiting row whose serial is sn, or null when there is none; sn itself
     * must not be null.
     */
    private UserOrderWaitInfo waiting(String sn) {
        for (UserOrderWaitInfo info : UserOrderWaitDbManager.queryBySalesAccount(ACCOUNT)) {
            if (sn.equals(info.getProductSn())) {
                return info;
            }
        }
        return null;
    }

    /**
     * Polls for up to 10 s, idling the host each round, and asserts the condition at the end so a
     * timeout fails the test.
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
     * The server's order with this code, or null; code must not be null for the equals call.
     */
    private JsonObject serverOrder(String code) {
        for (JsonObject o : server.userOrders()) {
            if (code.equals(o.get("orderCode").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** Two orders of one customer taken by the server; returns the first one's code. */
    private String twoOrdersOnTheServer() throws Exception {
        // Both lines go in one order call; the waiting row keeps its order code after upload, and
        // this return relies on that.
        addOrder("0722000009", GOOD, GOOD2);
        await(() -> server.userOrders().size() == 2);
        return waiting(GOOD[1]).getOrderCode();
    }

    @Test
    public void addUserOrderStoresUploadsAndKeepsRefusalsWithTheirMessage() throws Exception {
        Callback reply = addOrder("0722000009", GOOD, NOT_ON_HAND);

        assertTrue(reply.toString(), reply.ok());
        // The good line reaches "1" and the refused one "2", with the code and message kept on its
        // row.
        await(() -> "1".equals(waiting(GOOD[1]).getSubmitStatus()) && "2".equals(waiting(NOT_ON_HAND[1]).getSubmitStatus()));
        assertEquals("3006", waiting(NOT_ON_HAND[1]).getReturnCode());
        assertTrue(waiting(NOT_ON_HAND[1]).getErrorMessage().startsWith("orders with an unknown package"));
        // The line's discount price was sent as "2700", and the test expects the server's total as
        // 27.00.
        assertEquals("27.00", serverOrder(waiting(GOOD[1]).getOrderCode()).get("totalAmount").getAsString());
    }

    @Test
    public void addUserOrderLeavesTheOrderWaitingWhenTheServerIsDown() throws Exception {
        // Stopped first, so the upload fails and the row keeps status "0" with the message
        // "waiting".
        server.stop();

        addOrder("0722000009", GOOD);

        await(() -> "waiting".equals(waiting(GOOD[1]).getErrorMessage()));
        assertEquals("0", waiting(GOOD[1]).getSubmitStatus());
    }

    @Test
    public void queryUserOrderDownloadsTheOrdersAndGroupsThemByMobile() throws Exception {
        twoOrdersOnTheServer();
        // This first query downloads the two orders already on the server; a third order, for
        // another mobile, is added afterwards.
        call("salesman/queryUserOrder", "salesAccount", ACCOUNT, "userMobile", "", "currPage", "1", "pageSize", "10");
        addOrder("0733000001", new String[] {"SP-100", "SN-SP100-0003", "PKG-SP100-30", "3000", "", ""});
        await(() -> server.userOrders().size() == 3);

        Callback reply = call("salesman/queryUserOrder", "salesAccount", ACCOUNT, "userMobile", "", "currPage", "1",
                "pageSize", "10");

        JSONObject json = reply.json();
        // All three orders are counted and stored, and they are grouped by mobile into two groups,
        // Eve's first with her two orders.
        assertEquals(3, json.getInt("totalSize"));
        assertEquals(3, UserOrderLocalDbManager.queryBySalesAccount(ACCOUNT).size());
        JSONArray groups = json.getJSONArray("localUserOrderResList");
        assertEquals(2, groups.length());
        JSONArray eve = groups.getJSONObject(0).getJSONArray("userOrderResList");
        assertEquals(2, eve.length());
        // Her discounted order shows 2700.00, which is the server's 27.00 times 100.
        assertTrue(eve.toString().contains("\"totalAmount\":\"2700.00\""));
        // Filtering by mobile leaves just that customer's group.
        JSONArray one = call("salesman/queryUserOrder", "salesAccount", ACCOUNT, "userMobile", "0733000001",
                "currPage", "1", "pageSize", "10").json().getJSONArray("localUserOrderResList");
        assertEquals("0733000001", one.getJSONObject(0).getString("mobile"));
        assertEquals(1, one.length());
        // With the server stopped, the stored orders still answer.
        server.stop();
        assertEquals(3, call("salesman/queryUserOrder", "salesAccount", ACCOUNT, "userMobile", "", "currPage", "1",
                "pageSize", "10").json().getInt("totalSize"));
    }

    @Test
    public void queryOrderByMobileAnswersTheServersOrdersOfTheCustomer() throws Exception {
        twoOrdersOnTheServer();

        // Page size 1 over two orders: totalSize counts both, but the list holds only one.
        Callback reply = call("salesman/queryOrderByMobile", "salesAccount", ACCOUNT, "userMobile", "0722000009",
                "currPage", "1", "pageSize", "1");

        JSONObject json = reply.json();
        assertEquals(2, json.getInt("totalSize"));
        JSONArray orders = json.getJSONArray("userOrderDtoList");
        assertEquals(1, orders.length());
        String first = server.userOrders().get(0).get("repayAmount").getAsString();
        // repayAmount is the server's value times 100; BigDecimal keeps the scale of 2, so 27.00
        // would give 2700.00.
        assertEquals(new BigDecimal(first).multiply(new BigDecimal("100")).toString(), orders.getJSONObject(0).getString("repayAmount"));
    }

    @Test
    public void cancelUserOrderCancelsOnTheServerAndDropsTheWaitingRow() throws Exception {
        String code = twoOrdersOnTheServer();

        Callback reply = call("cancelUserOrder", "salesAccount", ACCOUNT, "orderCode", code);

        // The server marks the order with status "3" and the waiting row is dropped; an unknown
        // code gets "3001".
        assertEquals("0", reply.json().getString("returnCode"));
        assertEquals("3", serverOrder(code).get("status").getAsString());
        assertNull(waiting(GOOD[1]));
        assertEquals("3001", call("cancelUserOrder", "salesAccount", ACCOUNT, "orderCode", "X1")
                .json().getString("returnCode"));
    }

    @Test
    public void deleteUserOrderRemovesTheWaitingRow() throws Exception {
        // With the server stopped the row stays, and it already exists when addOrder returns, so
        // its code can be read without waiting.
        server.stop();
        addOrder("0722000009", GOOD);
        String code = waiting(GOOD[1]).getOrderCode();

        Callback reply = call("deleteUserOrder", "salesAccount", ACCOUNT, "orderCode", code);

        assertTrue(reply.toString(), reply.ok());
        assertNull(waiting(GOOD[1]));
    }

    @Test
    public void getOrderCodeMakesTheAskedNumberOfCodes() throws Exception {
        // Three codes of 16 characters each; a count that is not a number gets an error reply.
        JSONObject json = call("getOrderCode", "salesAccount", ACCOUNT, "count", "3").json();

        assertEquals(3, json.getInt("totalSize"));
        JSONArray codes = json.getJSONArray("orderCodeList");
        assertEquals(16, codes.getJSONObject(2).getString("orderCode").length());
        assertFalse(call("getOrderCode", "salesAccount", ACCOUNT, "count", "three").ok());
    }

    @Test
    public void rechargeAndStageRecordsListTheCustomersPayments() throws Exception {
        String code = twoOrdersOnTheServer();
        // Pays 1000 on the first order and waits until the server has recorded the payment.
        call("submitOnlineLipaPay", "salesAccount", ACCOUNT, "orderCode", code, "packageCode", GOOD[2],
                "productSn", GOOD[1], "email", "", "payCode", "", "amount", "1000", "payType", "1", "addFlag", "0",
                "sourceType", "1", "channel", "1");
        await(() -> server.payments().size() == 1);

        JSONObject recharge = call("rechargeRecordList", "salesAccount", ACCOUNT, "userMobile", "0722000009",
                "currPage", "1", "pageSize", "10").json();
        JSONObject stages = call("queryStageRecordByOrder", "salesAccount", ACCOUNT, "orderCode", code,
                "currPage", "1", "pageSize", "10").json();

        // The recharge list and the order's stage records both show 1000.00; an unknown order code
        // gets an error reply.
        assertEquals("1000.00", recharge.getJSONArray("rechargeRecordList").getJSONObject(0).getString("amount"));
        assertEquals("1000.00", stages.getJSONArray("payInfoList").getJSONObject(0).getString("amount"));
        assertFalse(call("queryStageRecordByOrder", "salesAccount", ACCOUNT, "orderCode", "X1",
                "currPage", "1", "pageSize", "10").ok());
    }
}
