// Stands in for the company's server: the AAA API (/api/aaa/...) with its state kept in memory.
// Not the real server; written from what the plug-in sends and reads.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The AAA calls. Each call reads the JSON body and answers a JSON object with returnCode "0" and
 * errorMessage "SUCCESS", or another returnCode with a message when it refuses. Money is kept and
 * answered as decimal Strings in major units ("12.50").
 *
 * States used here: replenish order "1" submitted (serials reserved), "2" received, "3" undone;
 * customer order "0" unpaid, "1" paying, "2" paid off, "3" cancelled; serial snStatus "0" free or
 * on hand, "1" reserved for a replenish order, "2" sold.
 */
final class AaaApi {
    static final String UNKNOWN_ACCOUNT = "1001";
    static final String WRONG_PASSWORD = "1002";
    static final String BAD_TOKEN = "1003";
    static final String ACCOUNT_EXISTS = "1004";
    static final String UNKNOWN_USER = "2001";
    static final String USER_REFUSED = "2002";
    static final String UNKNOWN_ORDER = "3001";
    static final String ORDER_STATE = "3002";
    static final String ORDER_EXISTS = "3003";
    static final String UNKNOWN_PRODUCT = "3004";
    static final String OUT_OF_STOCK = "3005";
    static final String ORDERS_REFUSED = "3006";
    static final String UNKNOWN_SERIAL = "3007";
    static final String NO_PACKAGE = "3008";
    static final String UNKNOWN_ADDRESS = "4001";
    static final String BAD_REQUEST = "5001";
    static final String NOTHING_TO_APPLY = "6001";
    static final String AMOUNT_TOO_HIGH = "7001";
    static final String UNKNOWN_PAYMENT = "7002";

    private static final String REPLENISH_SUBMITTED = "1";
    private static final String REPLENISH_RECEIVED = "2";
    private static final String REPLENISH_UNDONE = "3";
    private static final String ORDER_UNPAID = "0";
    private static final String ORDER_PAYING = "1";
    private static final String ORDER_PAID = "2";
    private static final String ORDER_CANCELLED = "3";
    private static final String SN_FREE = "0";
    private static final String SN_RESERVED = "1";
    private static final String SN_SOLD = "2";

    private static final String[] CUSTOMER_FIELDS = {"name", "sex", "mobile", "region", "homeAddr", "refereeMobile",
            "emergencyMobile", "certType", "certUrl", "remark", "latitude", "longitude"};
    private static final String[] USER_VIEW = {"userId", "name", "sex", "mobile", "region", "homeAddr", "refereeMobile",
            "emergencyMobile", "certType", "remark", "latitude", "longitude", "balance"};
    private static final String[] ORDER_VIEW = {"orderCode", "name", "sex", "mobile", "region", "homeAddr",
            "refereeMobile", "emergencyMobile", "certType", "certUrl", "contractUrl", "remark", "latitude", "longitude",
            "productModel", "productSn", "policyCode", "packageName", "packagePrice", "packageDays", "status",
            "activeCode", "createTime", "totalAmount", "repayAmount", "payAmount", "remainPaydays", "infoFlag",
            "platformType"};

    /**
     * Thrown by a call that refuses; the dispatcher turns it into the reply.
     */
    static final class Refused extends RuntimeException {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    final List<JsonObject> salesmen = new ArrayList<>();
    final List<JsonObject> customers = new ArrayList<>();
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> stock = new ArrayList<>();
    final List<JsonObject> replenishOrders = new ArrayList<>();
    final List<JsonObject> userOrders = new ArrayList<>();
    final List<JsonObject> payments = new ArrayList<>();
    final List<JsonObject> commissions = new ArrayList<>();
    private final List<JsonObject> productModels = new ArrayList<>();
    private final List<JsonObject> packages = new ArrayList<>();
    private final List<JsonObject> dict = new ArrayList<>();
    private final List<JsonObject> appVersions = new ArrayList<>();
    private final List<String> deviceTypes = new ArrayList<>();
    private final Map<String, String> appKeys = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final BigDecimal commissionRate;
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    private int seq = 1000;

    AaaApi(JsonObject seed) {
        for (JsonObject s : objects(seed, "salesmen")) {
            // The seed holds the plain password; the plug-in sends its MD5 in lowercase hex.
            s.addProperty("password", md5Hex(str(s, "password").getBytes(StandardCharsets.UTF_8)));
            salesmen.add(s);
        }
        for (JsonObject sn : objects(seed, "stock")) {
            if (!sn.has("owner")) {
                sn.addProperty("owner", "");
            }
            sn.addProperty("snStatus", SN_FREE);
            if (!sn.has("createTime")) {
                sn.addProperty("createTime", now());
            }
            stock.add(sn);
        }
        productModels.addAll(objects(seed, "productModels"));
        packages.addAll(objects(seed, "packages"));
        dict.addAll(objects(seed, "dict"));
        appVersions.addAll(objects(seed, "appVersions"));
        for (JsonElement e : arr(seed, "deviceTypes")) {
            deviceTypes.add(e.getAsString());
        }
        if (seed.has("appKeys")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("appKeys").entrySet()) {
                appKeys.put(e.getKey(), e.getValue().getAsString());
            }
        }
        commissionRate = new BigDecimal(seed.has("commissionRate") ? str(seed, "commissionRate") : "0");

        routes.put("salesman/login", this::login);
        routes.put("salesman/changePwd", this::changePwd);
        routes.put("salesman/queryDeviceType", this::queryDeviceType);
        routes.put("replenish/queryStock", this::queryStock);
        routes.put("salesman/queryOrderCountCommission", this::queryOrderCountCommission);
        routes.put("salesman/addAgentPartner", this::addAgentPartner);
        routes.put("salesman/querAgentPartner", this::queryAgentPartner);
        routes.put("salesman/queryDeliveryAddr", this::queryDeliveryAddr);
        routes.put("salesman/addDeliveryAddr", this::addDeliveryAddr);
        routes.put("salesman/deleteDeliveryAddr", this::deleteDeliveryAddr);
        routes.put("salesman/modifySalesman", this::modifySalesman);
        routes.put("salesman/modifyDeliveryAddr", this::modifyDeliveryAddr);
        routes.put("replenish/addOrder", this::addReplenishOrder);
        routes.put("replenish/modifyOrder", this::modifyReplenishOrder);
        routes.put("replenish/queryOrder", this::queryReplenishOrder);
        routes.put("replenish/deleteOrder", this::deleteReplenishOrder);
        routes.put("replenish/undoOrder", this::undoReplenishOrder);
        routes.put("replenish/confirmReceipt", this::confirmReceipt);
        routes.put("salesman/queryUserOrder", this::queryUserOrder);
        routes.put("salesman/queryOrderByMobile", this::queryOrderByMobile);
        routes.put("salesman/cancelUserOrder", this::cancelUserOrder);
        routes.put("salesman/querySalesManByAccount", this::querySalesManByAccount);
        routes.put("salesman/applyCommission", this::applyCommission);
        routes.put("salesman/queryCommissionHistory", this::queryCommissionHistory);
        routes.put("salesman/addUserOrder", this::addUserOrder);
        routes.put("salesman/addUserOrderList", this::addUserOrderList);
        routes.put("appUpgrade", this::appUpgrade);
        routes.put("pay/queryProductPackage", this::queryProductPackage);
        routes.put("pay/queryPolicyPackage", this::queryPolicyPackage);
        routes.put("replenish/queryLowestPackage", this::queryLowestPackage);
        routes.put("salesman/queryRechargeRecord", this::queryRechargeRecord);
        routes.put("user/register", this::registerUser);
        routes.put("user/queryUserByMobile", this::queryUserByMobile);
        routes.put("pay/submitOnlineLipaPay", this::submitOnlineLipaPay);
        routes.put("pay/getLipaPayResult", this::getLipaPayResult);
        routes.put("salesman/queryStageRecordByOrder", this::queryStageRecordByOrder);
        routes.put("user/delete", this::deleteUser);
        routes.put("user/query", this::queryUser);
        routes.put("user/modifyUser", this::modifyUser);
        routes.put("user/batchRegister", this::batchRegister);
        routes.put("queryDict", this::queryDict);
    }

    /**
     * Answers one call; path is what follows "/api/aaa/". Returns null for a path the API does not have.
     */
    JsonObject handle(String path, String body) {
        Function<JsonObject, JsonObject> route = routes.get(path);
        if (route == null) {
            return null;
        }
        try {
            JsonObject req = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            return route.apply(req);
        } catch (Refused e) {
            return reply(e.code, e.getMessage());
        } catch (RuntimeException e) {
            return reply(BAD_REQUEST, "bad request: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- salesman

    private JsonObject login(JsonObject req) {
        JsonObject sm = find(salesmen, "account", str(req, "salesAccount"));
        if (sm == null) {
            throw new Refused(UNKNOWN_ACCOUNT, "unknown account");
        }
        String password = str(req, "password");
        if (password == null || !password.equalsIgnoreCase(str(sm, "password"))) {
            throw new Refused(WRONG_PASSWORD, "wrong password");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(sm, "account"));
        JsonObject r = ok();
        r.addProperty("token", token);
        copy(sm, r, "name", "tel", "type", "email", "salesmanId", "businessPlace", "defaultAddress", "balance",
                "smallChange");
        // asset: how many serials of each model the salesman has on hand
        JsonObject asset = new JsonObject();
        for (JsonObject sn : onHand(str(sm, "account"))) {
            String model = str(sn, "productModel");
            asset.addProperty(model, (asset.has(model) ? asset.get(model).getAsInt() : 0) + 1);
        }
        r.add("asset", asset);
        return r;
    }

    /**
     * The salesman whose token the call carries; refuses a token this server did not issue.
     */
    private JsonObject auth(JsonObject req) {
        String account = tokens.get(str(req, "token"));
        if (account == null) {
            throw new Refused(BAD_TOKEN, "token not issued by this server");
        }
        String claimed = str(req, "salesAccount");
        if (!empty(claimed) && !claimed.equals(account)) {
            throw new Refused(BAD_TOKEN, "token belongs to another account");
        }
        return find(salesmen, "account", account);
    }

    private JsonObject changePwd(JsonObject req) {
        JsonObject sm = auth(req);
        String oldPwd = str(req, "oldPwd");
        if (oldPwd == null || !oldPwd.equalsIgnoreCase(str(sm, "password"))) {
            throw new Refused(WRONG_PASSWORD, "wrong password");
        }
        sm.addProperty("password", required(req, "newPwd").toLowerCase());
        return ok();
    }

    private JsonObject queryDeviceType(JsonObject req) {
        auth(req);
        JsonArray list = new JsonArray();
        for (String model : deviceTypes) {
            JsonObject d = new JsonObject();
            d.addProperty("productModel", model);
            list.add(d);
        }
        JsonObject r = ok();
        r.add("deviceTypeList", list);
        return r;
    }

    private JsonObject querySalesManByAccount(JsonObject req) {
        auth(req);
        String wanted = str(req, "account");
        String lower = wanted == null ? "" : wanted.toLowerCase();
        JsonArray list = new JsonArray();
        for (JsonObject sm : salesmen) {
            String name = str(sm, "name");
            if (empty(wanted) || wanted.equals(str(sm, "account")) || wanted.equals(str(sm, "tel"))
                    || (name != null && name.toLowerCase().contains(lower))) {
                list.add(pick(sm, "salesmanId", "account", "name", "tel", "email", "type", "businessPlace", "balance",
                        "smallChange"));
            }
        }
        JsonObject r = ok();
        r.add("list", list);
        return r;
    }

    private JsonObject addAgentPartner(JsonObject req) {
        JsonObject sm = auth(req);
        String account = required(req, "account");
        if (find(salesmen, "account", account) != null) {
            throw new Refused(ACCOUNT_EXISTS, "account already exists");
        }
        JsonObject partner = new JsonObject();
        partner.addProperty("salesmanId", "S" + (++seq));
        // the plug-in sends the partner's password already as MD5
        copy(req, partner, "account", "password", "status", "name", "type", "sex", "homeAddr", "refereeMobile",
                "emergencyMobile", "certType", "remark", "tel", "email", "longitude", "latitude", "businessPlace",
                "certPhotoList");
        partner.addProperty("parentId", empty(str(req, "salesmanId")) ? str(sm, "salesmanId") : str(req, "salesmanId"));
        partner.addProperty("balance", "0.00");
        partner.addProperty("smallChange", "0.00");
        partner.addProperty("createMs", System.currentTimeMillis());
        salesmen.add(partner);
        return ok();
    }

    private JsonObject queryAgentPartner(JsonObject req) {
        JsonObject sm = auth(req);
        String parent = empty(str(req, "salesmanId")) ? str(sm, "salesmanId") : str(req, "salesmanId");
        List<JsonObject> partners = filter(salesmen, p -> parent.equals(str(p, "parentId")));
        JsonArray list = new JsonArray();
        for (JsonObject p : page(partners, req)) {
            list.add(pick(p, "salesmanId", "account", "name", "type", "sex", "tel", "email", "homeAddr",
                    "businessPlace", "status", "balance"));
        }
        JsonObject r = ok();
        r.add("list", list);
        return r;
    }

    // ---------------------------------------------------------------- delivery addresses

    private JsonObject queryDeliveryAddr(JsonObject req) {
        String owner = salesmanIdOf(req, auth(req));
        JsonArray list = new JsonArray();
        for (JsonObject a : filter(addresses, a -> owner.equals(str(a, "salesmanId")))) {
            list.add(a.deepCopy());
        }
        JsonObject r = ok();
        r.add("addrList", list);
        return r;
    }

    private JsonObject addDeliveryAddr(JsonObject req) {
        String owner = salesmanIdOf(req, auth(req));
        JsonObject a = new JsonObject();
        a.addProperty("addrId", "A" + (++seq));
        a.addProperty("salesmanId", owner);
        copy(req, a, "name", "mobile", "region", "address");
        a.addProperty("isDefault", "0");
        addresses.add(a);
        if ("1".equals(str(req, "isDefault"))) {
            setDefaultAddress(owner, str(a, "addrId"));
        }
        JsonObject r = ok();
        copy(a, r, "addrId", "salesmanId", "name", "mobile", "region", "address", "isDefault");
        return r;
    }

    private JsonObject modifyDeliveryAddr(JsonObject req) {
        auth(req);
        JsonObject a = address(str(req, "addrId"));
        copy(req, a, "name", "mobile", "region", "address");
        String owner = str(a, "salesmanId");
        if ("1".equals(str(req, "isDefault"))) {
            setDefaultAddress(owner, str(a, "addrId"));
        } else if ("0".equals(str(req, "isDefault")) && "1".equals(str(a, "isDefault"))) {
            setDefaultAddress(owner, null);
        }
        return ok();
    }

    private JsonObject deleteDeliveryAddr(JsonObject req) {
        auth(req);
        List<JsonObject> gone = new ArrayList<>();
        for (String id : required(req, "addrIdList").split(",")) {
            gone.add(address(id.trim()));
        }
        for (JsonObject a : gone) {
            if ("1".equals(str(a, "isDefault"))) {
                setDefaultAddress(str(a, "salesmanId"), null);
            }
            addresses.remove(a);
        }
        return ok();
    }

    private JsonObject modifySalesman(JsonObject req) {
        String owner = salesmanIdOf(req, auth(req));
        JsonObject a = address(str(req, "defaultAddrId"));
        if (!owner.equals(str(a, "salesmanId"))) {
            throw new Refused(UNKNOWN_ADDRESS, "address belongs to another salesman");
        }
        setDefaultAddress(owner, str(a, "addrId"));
        JsonObject r = ok();
        r.addProperty("salesmanId", owner);
        r.addProperty("defaultAddrId", str(a, "addrId"));
        return r;
    }

    private JsonObject address(String addrId) {
        JsonObject a = find(addresses, "addrId", addrId);
        if (a == null) {
            throw new Refused(UNKNOWN_ADDRESS, "unknown address " + addrId);
        }
        return a;
    }

    /**
     * Makes addrId the one default address of the salesman (null: none).
     */
    private void setDefaultAddress(String salesmanId, String addrId) {
        for (JsonObject a : addresses) {
            if (salesmanId.equals(str(a, "salesmanId"))) {
                a.addProperty("isDefault", str(a, "addrId").equals(addrId) ? "1" : "0");
            }
        }
        JsonObject sm = find(salesmen, "salesmanId", salesmanId);
        if (sm != null) {
            sm.addProperty("defaultAddress", addrId == null ? "" : addrId);
        }
    }

    private static String salesmanIdOf(JsonObject req, JsonObject caller) {
        String id = str(req, "salesmanId");
        return empty(id) ? str(caller, "salesmanId") : id;
    }

    // ---------------------------------------------------------------- stock and replenishment

    private JsonObject queryStock(JsonObject req) {
        JsonObject sm = auth(req);
        Map<String, JsonArray> byModel = new LinkedHashMap<>();
        List<JsonObject> serials = onHand(str(sm, "account"));
        for (JsonObject sn : serials) {
            byModel.computeIfAbsent(str(sn, "productModel"), m -> new JsonArray())
                    .add(pick(sn, "productSn", "snStatus", "orderType", "originalPrice", "createTime"));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byModel.entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("productModel", e.getKey());
            m.add("productInfoList", e.getValue());
            list.add(m);
        }
        JsonObject r = ok();
        r.addProperty("totalSize", serials.size());
        r.add("stockList", list);
        return r;
    }

    private List<JsonObject> onHand(String account) {
        return filter(stock, sn -> account.equals(str(sn, "owner")) && SN_FREE.equals(str(sn, "snStatus")));
    }

    private JsonObject addReplenishOrder(JsonObject req) {
        JsonObject sm = auth(req);
        String code = empty(str(req, "orderCode")) ? "R" + (++seq) : str(req, "orderCode");
        if (find(replenishOrders, "orderCode", code) != null) {
            throw new Refused(ORDER_EXISTS, "order " + code + " already exists");
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderCode", code);
        o.addProperty("salesAccount", str(sm, "account"));
        o.addProperty("status", REPLENISH_SUBMITTED);
        o.addProperty("createTime", now());
        o.addProperty("createMs", System.currentTimeMillis());
        o.addProperty("remark", "");
        fillReplenish(o, req);
        replenishOrders.add(o);
        JsonObject r = ok();
        r.addProperty("orderCode", code);
        return r;
    }

    private JsonObject modifyReplenishOrder(JsonObject req) {
        JsonObject o = replenishOrder(auth(req), str(req, "orderCode"));
        if (!REPLENISH_SUBMITTED.equals(str(o, "status"))) {
            throw new Refused(ORDER_STATE, "order can no longer be changed");
        }
        fillReplenish(o, req);
        return ok();
    }

    /**
     * Takes the order's fields and product lines from the request and reserves warehouse serials for
     * the lines (refusing when the warehouse lacks them), releasing those the order held before.
     */
    private void fillReplenish(JsonObject o, JsonObject req) {
        String code = str(o, "orderCode");
        Map<String, Integer> wanted = new LinkedHashMap<>();
        for (JsonObject line : objects(req, "productList")) {
            String model = required(line, "productModel");
            if (find(productModels, "productModel", model) == null) {
                throw new Refused(UNKNOWN_PRODUCT, "unknown product model " + model);
            }
            int count = Integer.parseInt(required(line, "count"));
            if (count <= 0) {
                throw new Refused(BAD_REQUEST, "count must be positive");
            }
            wanted.merge(model, count, Integer::sum);
        }
        if (wanted.isEmpty()) {
            throw new Refused(BAD_REQUEST, "no products");
        }
        Predicate<JsonObject> usable = sn -> "".equals(str(sn, "owner")) && (SN_FREE.equals(str(sn, "snStatus"))
                || (SN_RESERVED.equals(str(sn, "snStatus")) && code.equals(str(sn, "reservedBy"))));
        for (Map.Entry<String, Integer> e : wanted.entrySet()) {
            int free = filter(stock, sn -> usable.test(sn) && e.getKey().equals(str(sn, "productModel"))).size();
            if (free < e.getValue()) {
                throw new Refused(OUT_OF_STOCK, "only " + free + " of " + e.getKey() + " in the warehouse");
            }
        }
        releaseReserved(code);
        int total = 0;
        BigDecimal amount = BigDecimal.ZERO;
        JsonArray lines = new JsonArray();
        for (JsonObject line : objects(req, "productList")) {
            String model = str(line, "productModel");
            int count = Integer.parseInt(str(line, "count"));
            String price = empty(str(line, "packagePrice"))
                    ? str(find(productModels, "productModel", model), "price") : str(line, "packagePrice");
            String unit = empty(str(line, "discountPrice")) ? price : str(line, "discountPrice");
            JsonArray serials = new JsonArray();
            for (JsonObject sn : filter(stock, sn -> "".equals(str(sn, "owner")) && SN_FREE.equals(str(sn, "snStatus"))
                    && model.equals(str(sn, "productModel")))) {
                if (serials.size() == count) {
                    break;
                }
                sn.addProperty("snStatus", SN_RESERVED);
                sn.addProperty("reservedBy", code);
                serials.add(str(sn, "productSn"));
            }
            JsonObject l = new JsonObject();
            l.addProperty("productModel", model);
            l.addProperty("productCount", String.valueOf(count));
            l.addProperty("packagePrice", fmt(money(price)));
            l.add("serials", serials);
            lines.add(l);
            total += count;
            amount = amount.add(money(unit).multiply(BigDecimal.valueOf(count)));
        }
        copy(req, o, "orderType", "receiverName", "deliveryAddr", "mobile");
        o.addProperty("deposit", fmt(empty(str(req, "deposit")) ? BigDecimal.ZERO : money(str(req, "deposit"))));
        o.addProperty("payAmount", str(o, "deposit"));
        o.addProperty("count", String.valueOf(total));
        o.addProperty("amount", fmt(amount));
        o.addProperty("updateTime", now());
        o.add("products", lines);
    }

    private void releaseReserved(String orderCode) {
        for (JsonObject sn : stock) {
            if (SN_RESERVED.equals(str(sn, "snStatus")) && orderCode.equals(str(sn, "reservedBy"))) {
                sn.addProperty("snStatus", SN_FREE);
                sn.remove("reservedBy");
            }
        }
    }

    private JsonObject replenishOrder(JsonObject sm, String orderCode) {
        JsonObject o = find(replenishOrders, "orderCode", orderCode);
        if (o == null || !str(sm, "account").equals(str(o, "salesAccount"))) {
            throw new Refused(UNKNOWN_ORDER, "unknown order " + orderCode);
        }
        return o;
    }

    private JsonObject queryReplenishOrder(JsonObject req) {
        JsonObject sm = auth(req);
        String type = str(req, "orderType");
        List<JsonObject> orders = filter(replenishOrders, o -> str(sm, "account").equals(str(o, "salesAccount"))
                && (empty(type) || "0".equals(type) || type.equals(str(o, "orderType"))));
        JsonArray list = new JsonArray();
        for (JsonObject o : page(orders, req)) {
            JsonObject v = pick(o, "orderCode", "orderType", "status", "count", "amount", "deposit", "payAmount",
                    "receiverName", "mobile", "deliveryAddr", "remark", "createTime", "updateTime");
            JsonArray products = new JsonArray();
            for (JsonObject line : objects(o, "products")) {
                JsonObject p = pick(line, "productModel", "productCount", "packagePrice");
                JsonArray sns = new JsonArray();
                for (JsonElement sn : arr(line, "serials")) {
                    JsonObject s = new JsonObject();
                    s.add("productSn", sn);
                    sns.add(s);
                }
                p.add("productSnDtoList", sns);
                products.add(p);
            }
            v.add("productDtoList", products);
            list.add(v);
        }
        JsonObject r = ok();
        r.addProperty("totalSize", orders.size());
        r.add("orderDtoList", list);
        return r;
    }

    private JsonObject deleteReplenishOrder(JsonObject req) {
        JsonObject o = replenishOrder(auth(req), str(req, "orderCode"));
        if (REPLENISH_RECEIVED.equals(str(o, "status"))) {
            throw new Refused(ORDER_STATE, "a received order cannot be deleted");
        }
        releaseReserved(str(o, "orderCode"));
        replenishOrders.remove(o);
        return ok();
    }

    private JsonObject undoReplenishOrder(JsonObject req) {
        JsonObject o = replenishOrder(auth(req), str(req, "orderCode"));
        if (!REPLENISH_SUBMITTED.equals(str(o, "status"))) {
            throw new Refused(ORDER_STATE, "order can no longer be undone");
        }
        releaseReserved(str(o, "orderCode"));
        o.addProperty("status", REPLENISH_UNDONE);
        o.addProperty("updateTime", now());
        return ok();
    }

    private JsonObject confirmReceipt(JsonObject req) {
        JsonObject sm = auth(req);
        JsonObject o = replenishOrder(sm, str(req, "orderCode"));
        if (!REPLENISH_SUBMITTED.equals(str(o, "status"))) {
            throw new Refused(ORDER_STATE, "order is not awaiting receipt");
        }
        for (JsonObject line : objects(o, "products")) {
            for (JsonElement code : arr(line, "serials")) {
                JsonObject sn = find(stock, "productSn", code.getAsString());
                sn.addProperty("owner", str(sm, "account"));
                sn.addProperty("snStatus", SN_FREE);
                sn.remove("reservedBy");
                sn.addProperty("orderType", str(o, "orderType"));
                sn.addProperty("originalPrice", str(line, "packagePrice"));
                sn.addProperty("createTime", now());
            }
        }
        o.addProperty("status", REPLENISH_RECEIVED);
        o.addProperty("updateTime", now());
        o.addProperty("receivedMs", System.currentTimeMillis());
        return ok();
    }

    // ---------------------------------------------------------------- packages

    private JsonObject queryProductPackage(JsonObject req) {
        auth(req);
        String model = str(req, "snModel");
        String sn = str(req, "sn");
        if (!empty(sn)) {
            JsonObject serial = find(stock, "productSn", sn.trim());
            if (serial == null) {
                throw new Refused(UNKNOWN_SERIAL, "unknown serial " + sn);
            }
            model = str(serial, "productModel");
        }
        Map<String, JsonArray> byModel = new LinkedHashMap<>();
        for (JsonObject p : packages) {
            if (empty(model) || model.equals(str(p, "productModel"))) {
                byModel.computeIfAbsent(str(p, "productModel"), m -> new JsonArray())
                        .add(pick(p, "policyCode", "productModel", "packageCode", "packageName", "packageType",
                                "packageDays", "packagePrice", "discountPrice", "discountPkgId", "policyName"));
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byModel.entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("productModel", e.getKey());
            m.add("packageInfoList", e.getValue());
            list.add(m);
        }
        JsonObject r = ok();
        r.add("packageModelList", list);
        return r;
    }

    private JsonObject queryPolicyPackage(JsonObject req) {
        auth(req);
        String policy = str(req, "policyCode");
        String code = str(req, "packageCode");
        JsonArray list = new JsonArray();
        for (JsonObject p : packages) {
            if ((empty(policy) || policy.equals(str(p, "policyCode"))) && (empty(code) || code.equals(str(p, "packageCode")))) {
                list.add(pick(p, "policyCode", "packageCode", "packageName", "packageType", "packageDays",
                        "packagePrice", "discountPrice", "policyName"));
            }
        }
        JsonObject r = ok();
        r.add("packageDtoList", list);
        return r;
    }

    private JsonObject queryLowestPackage(JsonObject req) {
        auth(req);
        List<String> models = new ArrayList<>();
        for (String m : required(req, "productModel").split(",")) {
            models.add(m.trim());
        }
        JsonObject lowest = null;
        for (JsonObject p : packages) {
            if (models.contains(str(p, "productModel"))
                    && (lowest == null || price(p).compareTo(price(lowest)) < 0)) {
                lowest = p;
            }
        }
        if (lowest == null) {
            throw new Refused(NO_PACKAGE, "no package for " + str(req, "productModel"));
        }
        JsonObject r = ok();
        copy(lowest, r, "policyCode", "packageCode", "packagePrice", "discountPrice", "discountPkgId");
        return r;
    }

    /**
     * What a package costs: its discount price when it has one, else its price.
     */
    private static BigDecimal price(JsonObject pkg) {
        return money(empty(str(pkg, "discountPrice")) ? str(pkg, "packagePrice") : str(pkg, "discountPrice"));
    }

    // ---------------------------------------------------------------- customers

    private JsonObject batchRegister(JsonObject req) {
        JsonObject sm = auth(req);
        JsonArray refused = new JsonArray();
        for (JsonObject u : objects(req, "userRegisterReqList")) {
            if (!register(sm, u)) {
                JsonObject f = new JsonObject();
                f.addProperty("mobile", str(u, "mobile"));
                refused.add(f);
            }
        }
        if (refused.size() == 0) {
            return ok();
        }
        JsonObject r = reply(USER_REFUSED, "users without a mobile or registered by another salesman were refused");
        r.add("userRegisterReqList", refused);
        return r;
    }

    private JsonObject registerUser(JsonObject req) {
        if (!register(auth(req), req)) {
            throw new Refused(USER_REFUSED, "user without a mobile or registered by another salesman");
        }
        return ok();
    }

    /**
     * Stores the customer for the salesman; the same salesman sending it again updates it. False
     * when it has no mobile or the mobile belongs to another salesman's customer.
     */
    private boolean register(JsonObject sm, JsonObject info) {
        String mobile = str(info, "mobile");
        if (empty(mobile)) {
            return false;
        }
        JsonObject c = find(customers, "mobile", mobile);
        if (c != null && !str(sm, "account").equals(str(c, "salesAccount"))) {
            return false;
        }
        if (c == null) {
            c = new JsonObject();
            c.addProperty("userId", "U" + (++seq));
            c.addProperty("salesAccount", str(sm, "account"));
            c.addProperty("balance", "0.00");
            c.addProperty("createMs", System.currentTimeMillis());
            customers.add(c);
        }
        copy(info, c, CUSTOMER_FIELDS);
        return true;
    }

    private JsonObject queryUser(JsonObject req) {
        JsonObject sm = auth(req);
        String mobile = str(req, "userMobile");
        List<JsonObject> found = filter(customers, c -> str(sm, "account").equals(str(c, "salesAccount"))
                && (empty(mobile) || mobile.equals(str(c, "mobile"))));
        JsonArray list = new JsonArray();
        for (JsonObject c : page(found, req)) {
            list.add(pick(c, USER_VIEW));
        }
        JsonObject r = ok();
        r.addProperty("totalSize", found.size());
        r.add("userDtoList", list);
        return r;
    }

    private JsonObject queryUserByMobile(JsonObject req) {
        auth(req);
        JsonObject c = find(customers, "mobile", str(req, "userMobile"));
        if (c == null) {
            throw new Refused(UNKNOWN_USER, "unknown user");
        }
        JsonObject r = ok();
        copy(c, r, USER_VIEW);
        return r;
    }

    private JsonObject modifyUser(JsonObject req) {
        JsonObject sm = auth(req);
        JsonObject c = find(customers, "userId", str(req, "userId"));
        if (c == null || !str(sm, "account").equals(str(c, "salesAccount"))) {
            throw new Refused(UNKNOWN_USER, "unknown user");
        }
        String mobile = str(req, "mobile");
        JsonObject other = find(customers, "mobile", mobile);
        if (other != null && other != c) {
            throw new Refused(USER_REFUSED, "mobile already registered");
        }
        copy(req, c, CUSTOMER_FIELDS);
        return ok();
    }

    private JsonObject deleteUser(JsonObject req) {
        JsonObject sm = auth(req);
        String mobile = str(req, "mobile");
        JsonObject c = find(customers, "mobile", mobile);
        if (c == null || !str(sm, "account").equals(str(c, "salesAccount"))) {
            throw new Refused(UNKNOWN_USER, "unknown user");
        }
        customers.remove(c);
        return ok();
    }

    // ---------------------------------------------------------------- customer orders

    private JsonObject addUserOrderList(JsonObject req) {
        return submitOrders(auth(req), objects(req, "addUserOrderReqDtoList"), str(req, "salesMobile"));
    }

    /**
     * One customer with its orderList, the fields at the top of the body.
     */
    private JsonObject addUserOrder(JsonObject req) {
        List<JsonObject> one = new ArrayList<>();
        one.add(req);
        return submitOrders(auth(req), one, str(req, "salesMobile"));
    }

    private JsonObject submitOrders(JsonObject sm, List<JsonObject> groups, String salesMobile) {
        JsonArray failed = new JsonArray();
        for (JsonObject g : groups) {
            boolean known = find(customers, "mobile", str(g, "mobile")) != null || register(sm, g);
            for (JsonObject line : objects(g, "orderList")) {
                if (!known || !takeOrder(sm, g, line, salesMobile)) {
                    failed.add(String.valueOf(str(line, "orderCode")));
                }
            }
        }
        if (failed.size() == 0) {
            return ok();
        }
        JsonObject r = reply(ORDERS_REFUSED, "orders with an unknown package, a serial not on hand or a taken code were refused");
        r.add("failedOrderCodeList", failed);
        return r;
    }

    /**
     * Stores one customer order and marks its serial sold; false when it cannot be taken. The same
     * salesman sending an order again gets it accepted without change.
     */
    private boolean takeOrder(JsonObject sm, JsonObject customer, JsonObject line, String salesMobile) {
        String account = str(sm, "account");
        String code = str(line, "orderCode");
        if (empty(code)) {
            return false;
        }
        JsonObject existing = find(userOrders, "orderCode", code);
        if (existing != null) {
            return account.equals(str(existing, "salesAccount"));
        }
        JsonObject pkg = find(packages, "packageCode", str(line, "packageCode"));
        String model = str(line, "productModel");
        if (pkg == null || !str(pkg, "productModel").equals(model)
                || (!empty(str(line, "policyCode")) && !str(line, "policyCode").equals(str(pkg, "policyCode")))) {
            return false;
        }
        JsonObject sn = find(stock, "productSn", str(line, "productSn"));
        if (sn == null || !account.equals(str(sn, "owner")) || !SN_FREE.equals(str(sn, "snStatus"))
                || !model.equals(str(sn, "productModel"))) {
            return false;
        }
        String discountId = str(line, "discountPkgId");
        BigDecimal total = !empty(discountId) && discountId.equals(str(pkg, "discountPkgId"))
                ? price(pkg) : money(str(pkg, "packagePrice"));
        JsonObject o = new JsonObject();
        o.addProperty("orderCode", code);
        o.addProperty("salesAccount", account);
        o.addProperty("salesMobile", salesMobile);
        copy(customer, o, "name", "sex", "mobile", "region", "homeAddr", "refereeMobile", "emergencyMobile",
                "certType", "certUrl", "contractUrl", "remark", "latitude", "longitude");
        o.addProperty("productModel", model);
        o.addProperty("productSn", str(sn, "productSn"));
        copy(pkg, o, "policyCode", "packageCode", "packageName", "packagePrice", "packageDays");
        o.addProperty("discountPkgId", discountId);
        o.addProperty("status", ORDER_UNPAID);
        o.addProperty("activeCode", "");
        o.addProperty("createTime", now());
        o.addProperty("createMs", System.currentTimeMillis());
        o.addProperty("totalAmount", fmt(total));
        o.addProperty("payAmount", "0.00");
        o.addProperty("repayAmount", fmt(total));
        o.addProperty("remainPaydays", str(pkg, "packageDays"));
        o.addProperty("infoFlag", empty(str(customer, "certUrl")) ? "0" : "1");
        o.addProperty("platformType", "app");
        userOrders.add(o);
        sn.addProperty("snStatus", SN_SOLD);
        sn.addProperty("soldIn", code);
        return true;
    }

    private JsonObject queryUserOrder(JsonObject req) {
        JsonObject sm = auth(req);
        return orderList(filter(userOrders, o -> str(sm, "account").equals(str(o, "salesAccount"))), req);
    }

    private JsonObject queryOrderByMobile(JsonObject req) {
        auth(req);
        String mobile = required(req, "userMobile");
        return orderList(filter(userOrders, o -> mobile.equals(str(o, "mobile"))), req);
    }

    private JsonObject orderList(List<JsonObject> orders, JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonObject o : page(orders, req)) {
            JsonObject v = pick(o, ORDER_VIEW);
            JsonObject c = find(customers, "mobile", str(o, "mobile"));
            v.addProperty("balance", c == null ? "0.00" : str(c, "balance"));
            list.add(v);
        }
        JsonObject r = ok();
        r.addProperty("totalSize", orders.size());
        r.add("userOrderDtoList", list);
        return r;
    }

    private JsonObject cancelUserOrder(JsonObject req) {
        JsonObject sm = auth(req);
        JsonObject o = find(userOrders, "orderCode", str(req, "orderCode"));
        if (o == null || !str(sm, "account").equals(str(o, "salesAccount"))) {
            throw new Refused(UNKNOWN_ORDER, "unknown order " + str(req, "orderCode"));
        }
        if (!ORDER_UNPAID.equals(str(o, "status"))) {
            throw new Refused(ORDER_STATE, "only an unpaid order can be cancelled");
        }
        o.addProperty("status", ORDER_CANCELLED);
        JsonObject sn = find(stock, "productSn", str(o, "productSn"));
        sn.addProperty("snStatus", SN_FREE);
        sn.remove("soldIn");
        return ok();
    }

    private JsonObject userOrder(String orderCode) {
        JsonObject o = find(userOrders, "orderCode", orderCode);
        if (o == null) {
            throw new Refused(UNKNOWN_ORDER, "unknown order " + orderCode);
        }
        return o;
    }

    // ---------------------------------------------------------------- payments

    private JsonObject submitOnlineLipaPay(JsonObject req) {
        auth(req);
        JsonObject o = userOrder(str(req, "orderCode"));
        if (ORDER_CANCELLED.equals(str(o, "status")) || ORDER_PAID.equals(str(o, "status"))) {
            throw new Refused(ORDER_STATE, "order is cancelled or already paid");
        }
        BigDecimal amount = money(required(req, "amount"));
        BigDecimal owed = money(str(o, "repayAmount"));
        if (amount.signum() <= 0) {
            throw new Refused(BAD_REQUEST, "amount must be positive");
        }
        if (amount.compareTo(owed) > 0) {
            throw new Refused(AMOUNT_TOO_HIGH, "amount exceeds the " + fmt(owed) + " still owed");
        }
        // days bought in proportion to the package's price; paying off buys all that remain
        int remain = Integer.parseInt(str(o, "remainPaydays"));
        BigDecimal left = owed.subtract(amount);
        int days = left.signum() == 0 ? remain : Math.min(remain, amount.multiply(new BigDecimal(str(o, "packageDays")))
                .divide(money(str(o, "totalAmount")), 0, RoundingMode.DOWN).intValue());
        String merchantOrderNo = "LP" + (++seq);
        String activeCode = String.format("%08d", Math.abs((merchantOrderNo + str(o, "productSn")).hashCode()) % 100000000);
        JsonObject p = new JsonObject();
        p.addProperty("merchantOrderNo", merchantOrderNo);
        p.addProperty("payCode", empty(str(req, "payCode")) ? merchantOrderNo : str(req, "payCode"));
        p.addProperty("orderCode", str(o, "orderCode"));
        p.addProperty("amount", fmt(amount));
        p.addProperty("payDays", String.valueOf(days));
        p.addProperty("payTime", now());
        p.addProperty("status", "SUCCESS");
        p.addProperty("activeCode", activeCode);
        p.addProperty("balance", fmt(left));
        copy(req, p, "payType", "channel", "sourceType", "email", "addFlag");
        payments.add(p);
        o.addProperty("payAmount", fmt(money(str(o, "payAmount")).add(amount)));
        o.addProperty("repayAmount", fmt(left));
        o.addProperty("remainPaydays", String.valueOf(remain - days));
        o.addProperty("status", left.signum() == 0 ? ORDER_PAID : ORDER_PAYING);
        o.addProperty("activeCode", activeCode);
        JsonObject r = ok();
        r.addProperty("merchantOrderNo", merchantOrderNo);
        r.addProperty("htmlStr", payPage(p));
        return r;
    }

    /**
     * The gateway page PayActivity shows; it calls subLipaPay() once loaded.
     */
    private static String payPage(JsonObject p) {
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>Lipa</title><script>"
                + "function subLipaPay(){document.getElementById('state').innerHTML='" + html(str(p, "status")) + "';"
                + "if(window.android&&window.android.returnApp){window.android.returnApp();}}"
                + "</script></head><body><form id=\"lipa\">"
                + "<input type=\"hidden\" name=\"merchantOrderNo\" value=\"" + html(str(p, "merchantOrderNo")) + "\">"
                + "<input type=\"hidden\" name=\"orderCode\" value=\"" + html(str(p, "orderCode")) + "\">"
                + "<input type=\"hidden\" name=\"amount\" value=\"" + html(str(p, "amount")) + "\">"
                + "</form><p>Order " + html(str(p, "orderCode")) + ", amount " + html(str(p, "amount")) + "</p>"
                + "<p id=\"state\">PENDING</p></body></html>";
    }

    private JsonObject getLipaPayResult(JsonObject req) {
        auth(req);
        JsonObject p = find(payments, "merchantOrderNo", str(req, "merchantOrderNo"));
        if (p == null) {
            throw new Refused(UNKNOWN_PAYMENT, "unknown payment");
        }
        JsonObject r = ok();
        r.addProperty("paymentStatus", str(p, "status"));
        r.addProperty("merchantOrderNo", str(p, "merchantOrderNo"));
        return r;
    }

    private JsonObject queryRechargeRecord(JsonObject req) {
        auth(req);
        String mobile = required(req, "userMobile");
        List<JsonObject> found = filter(payments, p -> mobile.equals(str(userOrder(str(p, "orderCode")), "mobile")));
        JsonArray list = new JsonArray();
        for (JsonObject p : page(found, req)) {
            JsonObject o = userOrder(str(p, "orderCode"));
            JsonObject v = pick(p, "orderCode", "status", "activeCode", "payCode", "payTime", "payDays", "amount",
                    "balance");
            copy(o, v, "productModel", "productSn", "packageCode", "remainPaydays");
            v.addProperty("userMobile", mobile);
            JsonObject pkg = find(packages, "packageCode", str(o, "packageCode"));
            v.addProperty("policyName", pkg == null ? null : str(pkg, "policyName"));
            list.add(v);
        }
        JsonObject r = ok();
        r.addProperty("totalSize", found.size());
        r.add("rechargeRecordList", list);
        return r;
    }

    private JsonObject queryStageRecordByOrder(JsonObject req) {
        auth(req);
        String code = str(userOrder(str(req, "orderCode")), "orderCode");
        List<JsonObject> found = filter(payments, p -> code.equals(str(p, "orderCode")));
        JsonArray list = new JsonArray();
        for (JsonObject p : page(found, req)) {
            list.add(pick(p, "orderCode", "payCode", "payTime", "payDays", "amount", "status"));
        }
        JsonObject r = ok();
        r.addProperty("totalSize", found.size());
        r.add("payInfoList", list);
        return r;
    }

    // ---------------------------------------------------------------- commission

    private JsonObject queryOrderCountCommission(JsonObject req) {
        JsonObject sm = commissionTarget(req);
        long from = Math.max(settledUntil(sm), parseTime(str(req, "startTime"), 0));
        Map<String, BigDecimal[]> t = tallies(sm, from, System.currentTimeMillis());
        JsonObject r = ok();
        BigDecimal n = BigDecimal.ZERO;
        BigDecimal mon = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal[]> e : t.entrySet()) {
            r.addProperty(e.getKey() + "Num", e.getValue()[0].toPlainString());
            n = n.add(e.getValue()[0]);
            mon = mon.add(e.getValue()[1]);
        }
        r.addProperty("totalNum", n.toPlainString());
        r.addProperty("monTotalNum", fmt(mon));
        return r;
    }

    private JsonObject applyCommission(JsonObject req) {
        JsonObject caller = auth(req);
        JsonObject sm = commissionTarget(req);
        long from = settledUntil(sm);
        long to = parseTime(str(req, "endTime"), System.currentTimeMillis());
        Map<String, BigDecimal[]> t = tallies(sm, from, to);
        JsonObject c = new JsonObject();
        c.addProperty("id", "C" + (++seq));
        c.addProperty("salesId", str(sm, "salesmanId"));
        c.addProperty("status", "0");
        c.addProperty("startTime", from == 0 ? "" : time(from));
        c.addProperty("endTime", time(to));
        c.addProperty("createTime", now());
        c.addProperty("updateTime", now());
        c.addProperty("settleTime", "");
        c.addProperty("operator", str(caller, "account"));
        BigDecimal n = BigDecimal.ZERO;
        BigDecimal mon = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal[]> e : t.entrySet()) {
            c.addProperty(e.getKey() + "Num", e.getValue()[0].toPlainString());
            c.addProperty(e.getKey() + "Mon", fmt(e.getValue()[1]));
            c.addProperty(e.getKey() + "GetMon", fmt(e.getValue()[1].multiply(commissionRate)));
            n = n.add(e.getValue()[0]);
            mon = mon.add(e.getValue()[1]);
        }
        if (n.signum() == 0) {
            throw new Refused(NOTHING_TO_APPLY, "nothing to apply for since the last application");
        }
        c.addProperty("totalOrderNum", n.toPlainString());
        c.addProperty("totalMon", fmt(mon));
        c.addProperty("totalGetMon", fmt(mon.multiply(commissionRate)));
        c.addProperty("createMs", System.currentTimeMillis());
        commissions.add(c);
        sm.addProperty("settledUntil", to);
        return ok();
    }

    private JsonObject queryCommissionHistory(JsonObject req) {
        JsonObject sm = commissionTarget(req);
        long since = parseTime(str(req, "startTime"), 0);
        List<JsonObject> found = filter(commissions, c -> str(sm, "salesmanId").equals(str(c, "salesId"))
                && c.get("createMs").getAsLong() >= since);
        JsonArray list = new JsonArray();
        for (JsonObject c : page(found, req)) {
            JsonObject v = c.deepCopy();
            v.remove("createMs");
            list.add(v);
        }
        JsonObject r = ok();
        r.addProperty("totalSize", found.size());
        r.add("commHistoryInfoList", list);
        return r;
    }

    /**
     * The salesman named by salesId, or the caller when it is empty.
     */
    private JsonObject commissionTarget(JsonObject req) {
        JsonObject caller = auth(req);
        String id = str(req, "salesId");
        if (empty(id)) {
            return caller;
        }
        JsonObject sm = find(salesmen, "salesmanId", id);
        if (sm == null) {
            throw new Refused(UNKNOWN_ACCOUNT, "unknown salesman " + id);
        }
        return sm;
    }

    private static long settledUntil(JsonObject sm) {
        return sm.has("settledUntil") ? sm.get("settledUntil").getAsLong() : 0;
    }

    /**
     * Count and money per kind, for what happened in (from, to]: packageSub customer orders taken,
     * reSales replenish orders received, down replenish orders awaiting delivery, salesSub agent
     * partners added, replaceUsers customers registered.
     */
    private Map<String, BigDecimal[]> tallies(JsonObject sm, long from, long to) {
        String account = str(sm, "account");
        String id = str(sm, "salesmanId");
        Map<String, BigDecimal[]> t = new LinkedHashMap<>();
        t.put("packageSub", tally(userOrders, o -> account.equals(str(o, "salesAccount"))
                && !ORDER_CANCELLED.equals(str(o, "status")), "createMs", "totalAmount", from, to));
        t.put("reSales", tally(replenishOrders, o -> account.equals(str(o, "salesAccount"))
                && REPLENISH_RECEIVED.equals(str(o, "status")), "receivedMs", "amount", from, to));
        t.put("down", tally(replenishOrders, o -> account.equals(str(o, "salesAccount"))
                && REPLENISH_SUBMITTED.equals(str(o, "status")), "createMs", "amount", from, to));
        t.put("salesSub", tally(salesmen, o -> id.equals(str(o, "parentId")), "createMs", null, from, to));
        t.put("replaceUsers", tally(customers, o -> account.equals(str(o, "salesAccount")), "createMs", null, from, to));
        return t;
    }

    private static BigDecimal[] tally(List<JsonObject> list, Predicate<JsonObject> which, String timeKey,
                                      String moneyKey, long from, long to) {
        BigDecimal n = BigDecimal.ZERO;
        BigDecimal mon = BigDecimal.ZERO;
        for (JsonObject o : list) {
            long t = o.has(timeKey) ? o.get(timeKey).getAsLong() : 0;
            if (which.test(o) && t > from && t <= to) {
                n = n.add(BigDecimal.ONE);
                if (moneyKey != null) {
                    mon = mon.add(money(str(o, moneyKey)));
                }
            }
        }
        return new BigDecimal[] {n, mon};
    }

    // ---------------------------------------------------------------- app versions, dictionary

    private JsonObject appUpgrade(JsonObject req) {
        // the upgrade monitor sends the app's key in place of a token, under the account "auth"
        String key = appKeys.get(str(req, "salesAccount"));
        if (key == null || !key.equals(str(req, "token"))) {
            auth(req);
        }
        String name = str(req, "name");
        String release = str(req, "release");
        List<JsonObject> found = filter(appVersions, v -> (empty(name) || name.equals(str(v, "name")))
                && (empty(release) || release.equals(str(v, "release"))));
        found.sort((a, b) -> compareVersions(str(b, "version"), str(a, "version")));
        JsonArray list = new JsonArray();
        for (JsonObject v : found) {
            list.add(pick(v, "version", "force", "uri"));
        }
        JsonObject r = ok();
        r.addProperty("total", String.valueOf(found.size()));
        r.add("list", list);
        return r;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private JsonObject queryDict(JsonObject req) {
        auth(req);
        String type = str(req, "dictType");
        JsonArray list = new JsonArray();
        for (JsonObject d : dict) {
            if (empty(type) || type.equals(str(d, "dictType"))) {
                list.add(pick(d, "dictType", "dictCode", "dictName"));
            }
        }
        JsonObject r = ok();
        r.add("dictList", list);
        return r;
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject ok() {
        return reply("0", "SUCCESS");
    }

    static JsonObject reply(String code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("returnCode", code);
        r.addProperty("errorMessage", message);
        return r;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String required(JsonObject o, String key) {
        String v = str(o, key);
        if (empty(v)) {
            throw new Refused(BAD_REQUEST, key + " is missing");
        }
        return v;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /**
     * The objects of the array under key, as copies.
     */
    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(o, key)) {
            list.add(e.getAsJsonObject().deepCopy());
        }
        return list;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : list) {
            if (value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list) {
            if (which.test(o)) {
                found.add(o);
            }
        }
        return found;
    }

    /**
     * The currPage-th (from 1) page of pageSize items; all of them when pageSize is missing or not
     * positive.
     */
    private static List<JsonObject> page(List<JsonObject> list, JsonObject req) {
        int size = number(str(req, "pageSize"), 0);
        if (size <= 0) {
            return list;
        }
        int from = Math.max(0, number(str(req, "currPage"), 1) - 1) * size;
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        copy(src, o, keys);
        return o;
    }

    /**
     * Copies the keys src has (null values included) into dst.
     */
    private static void copy(JsonObject src, JsonObject dst, String... keys) {
        for (String k : keys) {
            if (src.has(k)) {
                dst.add(k, src.get(k).deepCopy());
            }
        }
    }

    static BigDecimal money(String s) {
        if (empty(s)) {
            throw new Refused(BAD_REQUEST, "amount is missing");
        }
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Refused(BAD_REQUEST, "not an amount: " + s);
        }
    }

    static String fmt(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /**
     * Milliseconds from "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd" or a number of seconds or
     * milliseconds; otherwise when empty or unreadable.
     */
    private static long parseTime(String s, long otherwise) {
        if (empty(s)) {
            return otherwise;
        }
        s = s.trim();
        if (s.matches("\\d+")) {
            long n = Long.parseLong(s);
            return s.length() >= 12 ? n : n * 1000;
        }
        for (String pattern : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(s).getTime();
            } catch (ParseException e) {
                // try the next form
            }
        }
        return otherwise;
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
