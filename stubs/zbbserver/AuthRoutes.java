/*
 * Registers HTTP routes with the shared on() table of Routes; each handler reads a Req and answers
 * with an ok() or fail() envelope built over the in-memory db(). Accounts are JSON objects in the
 * users table, made by newUser with nested worker, store, citySubstation, yzbVip and register
 * records. session() mints a random token and maps it to the user in db().tokens. SMS codes are
 * random six-digit strings only stored per mobile in db().smsCodes: checkCode throws Fail(6) on a
 * mismatch, and every route except the two check-only ones removes the code once it matches. Login
 * and merchant switching turn a register's or merchant's isCheck into codes 23, 21 or 22 through
 * reviewCode, while the registration routes set isCheck to 0 or 3.
 */
package zbbserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

/**
 * Routes of the stand-in: start page, version, base info, areas and substations, SMS
 * codes, login (password as CreateSignUtils.passWord sends it, or mobile + SMS code), register,
 * user info, password change/reset, logout, merchant/user switches, member levels, the document
 * submissions of registration.
 */
final class AuthRoutes extends Routes {
    private static final Random RANDOM = new Random();

    static void register() {
        on("GET", "jcdSys/version/getAppStartPage", r -> ok(db().single("appStartPage")));
        on("GET", "jcdSys/version/appVersion", r -> {
            // The app downloads the package from this URL as it comes: the seed's path on this server.
            JsonObject v = db().single("appVersion").deepCopy();
            v.addProperty("downloadurl", ZbbServer.start() + text(v, "downloadurl"));
            return ok(v);
        });
        on("GET", "jcdSys/config/getBaseInfo", r -> {
            JsonObject o = ok(db().single("baseInfo"));
            o.add("body", db().single("baseInfo"));
            return o;
        });

        // ---- areas and substations ----
        on("GET", "jcdPub/sysArea/getProv", r -> ok(areas("0")));
        on("GET", "jcdPub/sysArea/getProvList", r -> ok(areas("0")));
        on("GET", "jcdPub/sysArea/getCityByProId/{id}", r -> ok(areas(r.path("id"))));
        on("GET", "jcdPub/sysArea/getCityListByProvId/{id}", r -> ok(areas(r.path("id"))));
        on("GET", "jcdPub/sysArea/getAreaByCityId/{id}", r -> ok(areas(r.path("id"))));
        on("GET", "jcdPub/sysArea/getSubstationCity", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject s : db().table("citySubstations")) {
                JsonObject city = db().byId("areas", text(s, "cityId"));
                a.add(obj("id", text(s, "cityId"), "shortName", city == null ? text(s, "cityName") : text(city, "shortName"),
                        "name", text(s, "cityName"), "substationId", text(s, "id")));
            }
            return ok(a);
        });
        on("GET", "jcdSys/citySubstation/getAreaSuspendByCityId/{id}", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject s : db().where("citySubstations", "cityId", r.path("id"))) {
                a.add(obj("id", text(s, "id"), "fzName", text(s, "groupName"), "mobile", text(s, "mobile")));
            }
            return ok(a);
        });

        // ---- SMS codes ----
        on("GET", "jcdGys/comStore/sendMsgCode/{mobile}", r -> {
            String mobile = r.path("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return fail(1, "手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            db().smsCodes.put(mobile, code);
            return ok(obj("mobile", mobile));
        });
        on("POST", "jcdSys/user/checkValidateCode", r -> {
            checkCode(r.str("mobile"), r.str("validateCode", r.str("randCode", r.str("code"))), false);
            return ok();
        });
        on("POST", "jcdGys/comStore/validateMsgCode", r -> {
            checkCode(r.str("mobile"), r.str("validateCode", r.str("code")), false);
            return ok();
        });
        on("GET", "jcdGys/register/checkMobile", r -> {
            // binds a third-party login (type 1 WeChat, 2 Alipay) to the account of this mobile; 3: no such account
            String mobile = r.need("mobile");
            checkCode(mobile, r.str("code"), true);
            JsonObject u = userByName(mobile);
            if (u == null) {
                return fail(3, "手机号未注册");
            }
            u.getAsJsonObject("register").addProperty("2".equals(r.str("type")) ? "zfbOpenId" : "openId", r.str("openId", ""));
            return ok(text(u, "userName"));
        });
        on("GET", "jcdGys/register/v2/checkMobile", r -> ok(userByName(r.str("mobile")) != null));
        on("GET", "jcdSys/user/checkOpenId", r -> ok(obj("isBind", 0)));

        // ---- login, register, session ----
        on("POST", "jcdSys/user/login", AuthRoutes::login);
        on("POST", "jcd-gys/comStore/register", r -> {
            String mobile = r.need("mobile");
            if (userByName(mobile) != null) {
                return fail(1, "该手机号已注册");
            }
            checkCode(mobile, r.str("validateCode"), true);
            JsonObject u = newUser(mobile, r.need("password"));
            return ok(session(u));
        });
        on("POST", "jcdGys/register/save", r -> {
            // Documents of an account (id): under review (3). Legacy combined form: a new account whose
            // documents are still missing (0).
            boolean documents = r.str("id") != null && !r.str("id").isEmpty();
            JsonObject u = documents ? db().byId("users", r.str("id")) : userByName(r.str("mobile", r.str("userName")));
            if (u == null) {
                String mobile = r.need("mobile");
                if (r.str("openId", "").isEmpty()) {
                    // a phone bound to a third-party login had its code checked when it was bound
                    checkCode(mobile, r.str("validateCode", r.str("code")), true);
                }
                u = newUser(mobile, r.str("password", Store.passWord("123456")));
                u.addProperty("userName", r.str("userName", mobile));
            }
            fill(u.getAsJsonObject("register"), r, "id", "password", "validateCode", "key", "sign", "timeStamp");
            u.getAsJsonObject("register").addProperty("isCheck", documents ? 3 : 0);
            JsonObject data = session(u);
            data.add("register", u.getAsJsonObject("register").deepCopy());
            return ok(data);
        });
        on("POST", "jcdGys/register/v2/save", r -> {
            // Identity documents of the logged-in account (named by its token, or by "id" as the member check sends
            // them without headers): stored on its register, which goes to review (3).
            // Without a login (after the SMS code was checked): a new account with this mobile, name and password.
            JsonObject u = r.user != null || r.str("id") == null ? r.user : db().byId("users", r.str("id"));
            if (u == null) {
                String mobile = r.need("mobile");
                if (userByName(mobile) != null) {
                    return fail(1, "该手机号已注册");
                }
                u = newUser(mobile, r.need("password"));
                u.addProperty("userName", r.str("userName", mobile));
                return ok(session(u));
            }
            JsonObject reg = u.getAsJsonObject("register");
            fill(reg, r, "password", "accessToken", "userId", "timestamp", "signature");
            reg.addProperty("isCheck", 3);
            if (r.str("password") != null) {
                u.addProperty("password", r.str("password"));
            }
            return ok(session(u));
        });
        on("GET", "jcdSys/user/info", r -> ok(info(r.needUser(), r.token)));
        on("POST", "yzb_port/yzbWorker/automaticLogin", r -> {
            JsonObject u = db().byId("users", r.str("id"));
            if (u == null) {
                return fail(10, "自动登录失败");
            }
            return ok(info(u, r.token != null ? r.token : text(session(u), "accessToken")));
        });
        on("DELETE", "jcdSys/user/logout", r -> {
            if (r.token != null) {
                db().tokens.remove(r.token);
            }
            return ok();
        });
        on("PUT", "jcdSys/user/edit", r -> {
            JsonObject u = r.needUser();
            if (r.str("newPassword") != null) {
                if (!text(u, "password").equals(r.str("password"))) {
                    return fail(7, "原密码错误");
                }
                u.addProperty("password", r.str("newPassword"));
            }
            return ok();
        });
        on("PUT", "jcdSys/user/forgetPassword", r -> {
            String mobile = r.need("mobile");
            JsonObject u = userByName(mobile);
            if (u == null) {
                return fail(8, "当前账号未注册");
            }
            checkCode(mobile, r.str("validateCode"), true);
            u.addProperty("password", r.need("password"));
            return ok();
        });
        on("POST", "jcdSys/user/switchUser", r -> {
            JsonObject u = r.needUser();
            u.addProperty("role", 4);
            return ok(session(u));
        });
        on("POST", "jcdSys/user/switchMerchant", r -> {
            JsonObject u = r.needUser();
            JsonObject m = u.has("merchant") ? u.getAsJsonObject("merchant") : null;
            String type = r.str("merchantType", "1");
            if (m == null || !text(m, "merchantType").equals(type)) {
                return fail(10000, "未注册商家");
            }
            int code = reviewCode(m);
            if (code != 0) {
                // 23 documents missing, 21 under review, 22 refused: the merchant's registration
                JsonObject o = fail(code, code == 23 ? "资料不全" : code == 21 ? "审核中" : "审核未通过");
                o.add("data", m.deepCopy());
                return o;
            }
            u.addProperty("role", "2".equals(type) ? 99 : 2);
            return ok(session(u));
        });
        on("PUT", "jcdGys/comStore/bindMerchant", r -> {
            JsonObject u = r.needUser();
            String mobile = r.need("mobile");
            checkCode(mobile, r.str("validateCode"), true);
            for (JsonObject o : db().table("users")) {
                JsonObject m = o.has("merchant") ? o.getAsJsonObject("merchant") : null;
                if (m != null && text(m, "mobile").equals(mobile) && text(m, "merchantType").equals(r.str("merchantType", "1"))) {
                    u.add("merchant", m.deepCopy());
                    return ok();
                }
            }
            return fail(1, "未找到该手机号的商家");
        });

        // ---- merchant registration: the merchant waits for review ----
        ZbbServer.Handler first = r -> {
            // the current flow (v2) registers the logged-in user's merchant; the legacy one a new account by mobile
            String mobile = r.str("mobile");
            if (mobile != null) {
                checkCode(mobile, r.str("validateCode", r.str("code", r.str("smsCode"))), true);
            }
            JsonObject u = r.user != null ? r.user : userByName(r.str("userName", mobile));
            if (u == null && mobile == null) {
                return fail(401, "请先登录");
            }
            if (u == null) {
                u = newUser(mobile, r.str("password", Store.passWord("123456")));
                if (r.str("userName") != null) {
                    u.addProperty("userName", r.str("userName"));
                }
            }
            JsonObject m = fill(new JsonObject(), r, "password", "validateCode", "code", "smsCode");
            m.addProperty("id", String.valueOf(db().newId()));
            m.addProperty("merchantType", "2".equals(r.str("merchantType")) || r.str("serviceType") != null ? 2 : 1);
            m.addProperty("isCheck", 0);
            m.addProperty("userName", text(u, "userName"));
            u.add("merchant", m);
            JsonObject data = session(u);
            data.addProperty("id", text(m, "id"));
            data.add("registerRData", m.deepCopy());
            return ok(data);
        };
        on("POST", "jcdGys/merchant/registerFirst", first);
        on("POST", "jcdGys/merchant/v2/registerFirst", first);
        on("POST", "jcdGys/merchant/registerLast", r -> {
            JsonObject u = r.user != null ? r.user : userByMerchant(r.str("id", r.str("merchantId")));
            if (u == null || !u.has("merchant")) {
                return fail(1, "商家不存在");
            }
            fill(u.getAsJsonObject("merchant"), r, "id", "accessToken", "userId", "timestamp", "signature");
            u.getAsJsonObject("merchant").addProperty("isCheck", 3);
            return ok();
        });

        // ---- membership ----
        on("GET", "jcdGys/jcdMemberLevel/memberLevelList", r -> ok(levels()));
        // The legacy level pager (MembersRanklAct) shows the whole ladder, top level first, eight pages.
        on("GET", "jcdGys/jcdMemberLevel/myMemberLevel", r -> {
            JsonObject d = levels();
            d.add("memberLevelList", Store.copy(db().table("memberRanks")));
            JsonObject u = r.user;
            d.addProperty("vipType", u == null ? 0 : u.getAsJsonObject("yzbVip").get("vipType").getAsInt());
            return ok(d);
        });
    }

    // ---- helpers ----

    private static JsonObject login(Req r) {
        JsonObject u;
        if (r.str("randCode") != null) {
            String mobile = r.need("mobile");
            u = userByName(mobile);
            if (u == null) {
                return fail(8, "当前账号未注册");
            }
            checkCode(mobile, r.str("randCode"), true);
        } else {
            u = userByName(r.need("username"));
            if (u == null) {
                return fail(8, "当前账号未注册");
            }
            if (!text(u, "password").equals(r.str("password"))) {
                return fail(7, "用户名或密码错误");
            }
        }
        JsonObject o = ok(session(u));
        String type = r.str("type", "5");
        if ("4".equals(type) || "6".equals(type)) {
            // brand (4) or service (6) account: the merchant registered on this user, by its review state
            JsonObject m = u.has("merchant") ? u.getAsJsonObject("merchant") : null;
            if (m == null) {
                return fail(8, "当前账号未注册");
            }
            int code = reviewCode(m);
            if (code != 0) {
                o.addProperty("code", code);
                JsonObject data = m.deepCopy();
                data.add("accessToken", o.getAsJsonObject("data").get("accessToken"));
                data.addProperty("userId", text(u, "id"));
                o.add("data", data);
            }
            return o;
        }
        int code = reviewCode(u.getAsJsonObject("register"));
        JsonObject vip = u.getAsJsonObject("yzbVip");
        if (code == 0 && "1".equals(text(u, "userType"))) {
            // company staff work under the company's membership: 31 not opened, 30 expired
            code = vip.get("vipType").getAsInt() == 0 ? 31 : vip.has("expired") && vip.get("expired").getAsBoolean() ? 30 : 0;
        }
        if (code != 0) {
            o.addProperty("code", code);
            JsonObject reg = u.getAsJsonObject("register").deepCopy();
            reg.addProperty("id", text(u, "id"));
            o.getAsJsonObject("data").add("registerRData", reg);
        }
        return o;
    }

    /** Login code of a registration by its review state: 0 documents missing (23), 3 under review (21), 2 refused (22). */
    private static int reviewCode(JsonObject reg) {
        switch (reg == null || !reg.has("isCheck") ? 1 : reg.get("isCheck").getAsInt()) {
            case 0: return 23;
            case 2: return 22;
            case 3: return 21;
            default: return 0;
        }
    }

    /** The user whose userName or mobile is this (login accepts either). */
    static JsonObject userByName(String name) {
        if (name == null) {
            return null;
        }
        JsonObject u = db().find("users", "userName", name);
        return u != null ? u : db().find("users", "mobile", name);
    }

    static JsonObject userByMerchant(String merchantId) {
        for (JsonObject u : db().table("users")) {
            if (u.has("merchant") && text(u.getAsJsonObject("merchant"), "id").equals(String.valueOf(merchantId))) {
                return u;
            }
        }
        return null;
    }

    /** Checks (and with consume, uses up) the SMS code last sent to the mobile. */
    static void checkCode(String mobile, String code, boolean consume) {
        String sent = mobile == null ? null : db().smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            throw new Fail(6, "验证码错误");
        }
        if (consume) {
            db().smsCodes.remove(mobile);
        }
    }

    /** A new buyer account (role 4), not yet verified, with its own store record. */
    static JsonObject newUser(String mobile, String passwordHash) {
        String id = String.valueOf(db().newId());
        JsonObject sub = db().table("citySubstations").get(0);
        JsonObject u = obj("id", id, "userName", mobile, "mobile", mobile, "password", passwordHash, "role", 4,
                "userType", "4", "cityMobile", text(sub, "mobile"), "openAcctStatus", 0, "showAdv", true);
        u.add("worker", obj("id", id, "realName", mobile, "mobile", mobile, "jobType", 4, "headUrl", "", "sex", 1,
                "integration", 0, "costMoneyLookFlag", 0, "appUid", "", "intro", ""));
        u.add("store", obj("id", String.valueOf(db().newId()), "name", mobile, "cityId", text(sub, "cityId"),
                "citySubstation", text(sub, "id"), "tel1", mobile, "tel2", mobile, "address", "", "invitationCode", "INV" + id));
        u.add("citySubstation", obj("id", text(sub, "id"), "mobile", text(sub, "mobile"), "groupName", text(sub, "groupName")));
        u.add("yzbVip", obj("vipType", 0));
        u.add("register", obj("isCheck", 1, "type", 1, "storeType", 1, "mobile", mobile, "openId", "", "zfbOpenId", ""));
        return db().insert("users", u);
    }

    /** A token for the user: {"userId","accessToken","substationId"}. */
    static JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db().tokens.put(token, u);
        return obj("userId", text(u, "id"), "accessToken", token, "id", text(u, "id"),
                "substationId", text(u.getAsJsonObject("citySubstation"), "id"));
    }

    /** The user as LoginResult.DataBean reads it. */
    static JsonObject info(JsonObject u, String token) {
        JsonObject d = u.deepCopy();
        d.remove("password");
        d.remove("loginCode");
        d.addProperty("userId", text(u, "id"));
        d.addProperty("accessToken", token);
        d.add("userInfo", obj("yzbUser", obj("loginName", text(u, "userName"), "mobile", text(u, "mobile"))));
        d.getAsJsonObject("worker").addProperty("userName", text(u, "userName"));
        JsonObject sub = db().byId("citySubstations", text(u.getAsJsonObject("citySubstation"), "id"));
        if (sub != null) {
            for (String f : new String[]{"cityName", "distName", "headUrl", "groupName", "mobile"}) {
                d.getAsJsonObject("citySubstation").add(f, sub.get(f));
            }
            d.getAsJsonObject("citySubstation").addProperty("userName", text(sub, "realName"));
        }
        return d;
    }

    private static JsonArray areas(String parentId) {
        return Store.copy(db().where("areas", "parentId", parentId));
    }

    private static JsonObject levels() {
        JsonObject d = db().single("memberLevelInfo").deepCopy();
        d.add("memberLevelList", Store.copy(db().table("memberLevels")));
        return d;
    }
}
