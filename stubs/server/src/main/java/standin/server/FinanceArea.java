// Stand-in of the app's server: the wallet (coin balances, recharge products and orders, account
// orders, gift income and its records, wealth and glamour, cash accounts and withdrawals).
package standin.server;

import standin.server.Users.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The wallet paths of res/values/requests.xml. Amounts are whole longs in thousandths of a unit
 * (coins, or yuan for prices, income and cash), as the app's CurrencyUtils reads them; balances are
 * the accounts' own fields (User.coins, income, wealth, glamour). Coins come from paid recharges
 * ({@link #recharge}, which the pay platform reports) and go to gifts ({@link #gift}, which the
 * live area's gift route books); a gift's receiver gets a share of its value as income, which is
 * withdrawn to a bound cash account with a code sent to the phone.
 */
public class FinanceArea implements Area {

    static final int CURRENCY_RMB = 2;
    /** A code's purpose (its "type"): confirming a withdrawal. */
    static final int CODE_CASH = 6;

    static final int ORDER_GIFT = 1;
    static final int ORDER_RECHARGE = 2;
    static final int RECHARGE_FROM_WECHAT = 1;
    static final int CASH_IN_REVIEW = 1;

    /** Ten coins for a yuan; the receiver of a gift gets half its value as income. */
    static final long COINS_PER_YUAN = 10;
    static final long INCOME_SHARE_DIVISOR = 2;
    static final long CASH_MIN = 10000;
    static final long CASH_MAX = 50000000;

    private static final class Product {
        final long id;
        final long price;
        final long coins;
        final long give;

        Product(long id, long price, long coins, long give) {
            this.id = id;
            this.price = price;
            this.coins = coins;
            this.give = give;
        }
    }

    private static final class AccountOrder {
        final String id = UUID.randomUUID().toString().replace("-", "");
        final long uid;
        final int type;
        final long amount;
        final long balance;
        final long time = now();
        Answer detail;

        AccountOrder(long uid, int type, long amount, long balance) {
            this.uid = uid;
            this.type = type;
            this.amount = amount;
            this.balance = balance;
        }
    }

    private static final class Income {
        final Answer record;
        final long income;
        final long glamour;
        final long time = now();

        Income(Answer record, long income, long glamour) {
            this.record = record;
            this.income = income;
            this.glamour = glamour;
        }
    }

    private static final class CashOrder {
        final String id = UUID.randomUUID().toString().replace("-", "");
        final long uid;
        final String clientOrderId;
        final long amount;
        final int type;
        final String accountName;
        int status;
        long time;

        CashOrder(long uid, String clientOrderId, long amount, int type, String accountName) {
            this.uid = uid;
            this.clientOrderId = clientOrderId;
            this.amount = amount;
            this.type = type;
            this.accountName = accountName;
        }
    }

    private final List<Product> products = new ArrayList<>();
    /** Newest first, per uid. */
    private final Map<Long, List<AccountOrder>> accountOrders = new HashMap<>();
    private final Map<String, AccountOrder> ordersById = new HashMap<>();
    private final Map<Long, List<Income>> incomes = new HashMap<>();
    private final Map<Long, Answer> cashAccounts = new HashMap<>();
    private final Map<String, CashOrder> cashOrders = new HashMap<>();
    /** Confirmed withdrawals, newest first, per uid. */
    private final Map<Long, List<CashOrder>> cashRecords = new HashMap<>();

    private Users users;

    public FinanceArea() {
        products.add(new Product(1, 6000, 60000, 0));
        products.add(new Product(2, 30000, 300000, 10000));
        products.add(new Product(3, 98000, 980000, 50000));
        products.add(new Product(4, 298000, 2980000, 200000));
    }

    @Override
    public void register(StandInServer server, Router router) {
        users = server.users();
        router.add("GET", "/api/users/{uid}/balances", this::balances);
        router.add("GET", "/api/recharge/products", this::products);
        router.add("GET", "/api/recharge/orders/{orderId}", this::rechargeOrder);
        router.add("GET", "/api/users/{uid}/account_orders", this::accountOrders);
        router.add("GET", "/api/account_orders/{orderId}", this::accountOrder);
        router.add("GET", "/api/users/{uid}/income", this::income);
        router.add("GET", "/api/users/{uid}/income/orders", this::incomeOrders);
        router.add("GET", "/api/users/{uid}/wealth", this::wealth);
        router.add("GET", "/api/users/{uid}/glamour", this::glamour);
        router.add("GET", "/api/users/{uid}/cash_account", this::cashAccount);
        router.add("POST", "/api/users/{uid}/cash_account", this::bindCashAccount);
        router.add("POST", "/api/users/{uid}/cash_orders", this::createCashOrder);
        router.add("POST", "/api/users/{uid}/cash_orders/confirm", this::confirmCashOrder);
        router.add("GET", "/api/users/{uid}/cash_orders", this::cashOrders);
    }

    /**
     * A paid recharge of the product, as the pay platform reports it to the server: the product's
     * coins and bonus go to the user, booked as a recharge order. Returns the order's id.
     */
    public synchronized String recharge(User user, long productId) {
        Product product = product(productId);
        long coins = product.coins + product.give;
        user.coins += coins;
        AccountOrder order = book(user, ORDER_RECHARGE, coins);
        order.detail.with("in_or_exp", 2)
                .with("recharge_amount", currency(CURRENCY_RMB, product.price))
                .with("recharge_from", RECHARGE_FROM_WECHAT);
        return order.id;
    }

    /**
     * Books a gift of count pieces at price coins each, as the live area's gift route does: the
     * sender pays and gains wealth, the receiver gains glamour and a share as income. A sender
     * without the coins is refused.
     */
    public synchronized void gift(User from, User to, long roomId, String roomName, int giftId, String giftName,
                                  String giftIcon, int count, long price) {
        long total = price * count;
        if (from.coins < total) {
            throw Failure.bad(Codes.INSUFFICIENT_BALANCE, "余额不足");
        }
        from.coins -= total;
        from.wealth += total;
        book(from, ORDER_GIFT, total).detail.with("in_or_exp", 1)
                .with("to_uid", to.uid).with("to_user_name", to.username)
                .with("gift_id", giftId).with("gift_count", count).with("gift_icon", giftIcon).with("gift_name", giftName);
        long income = total / COINS_PER_YUAN / INCOME_SHARE_DIVISOR;
        to.glamour += total;
        to.income += income;
        Answer record = Answer.object().with("order_id", UUID.randomUUID().toString().replace("-", ""))
                .with("send_uid", from.uid).with("send_user_name", from.username)
                .with("gift_id", giftId).with("gift_count", count).with("gift_name", giftName).with("gift_icon", giftIcon)
                .with("to_user_name", to.username).with("to_uid", to.uid)
                .with("room_id", roomId).with("room_name", roomName)
                .with("income", currency(AccountsArea.CURRENCY_CASH, income))
                .with("timestamp", now());
        incomes.computeIfAbsent(to.uid, k -> new ArrayList<>()).add(0, new Income(record, income, total));
    }

    private AccountOrder book(User user, int type, long amount) {
        AccountOrder order = new AccountOrder(user.uid, type, amount, user.coins);
        order.detail = Answer.ok().with("type", type);
        accountOrders.computeIfAbsent(user.uid, k -> new ArrayList<>()).add(0, order);
        ordersById.put(order.id, order);
        return order;
    }

    private Product product(long id) {
        for (Product product : products) {
            if (product.id == id) {
                return product;
            }
        }
        throw Failure.bad(Codes.INVALID_ARGS, "no such product: " + id);
    }

    /** The signed-in user, who must be the one the path names. */
    private static User self(Call call) {
        User user = call.user();
        if (user.uid != call.pathLong("uid")) {
            throw new Failure(403, Codes.ILLEGAL_LOGIN, "无权访问其他用户的钱包");
        }
        return user;
    }

    private synchronized Object balances(Call call) {
        User user = self(call);
        int currency = call.intParam("currency", AccountsArea.CURRENCY_COINS);
        List<Answer> data = new ArrayList<>();
        if (currency == AccountsArea.CURRENCY_COINS) {
            data.add(currency(currency, user.coins));
        }
        return Answer.ok().with("data", data);
    }

    private synchronized Object products(Call call) {
        List<Answer> data = new ArrayList<>();
        for (Product product : products) {
            data.add(Answer.object().with("product_id", product.id)
                    .with("product_name", product.coins / 1000 + "金币")
                    .with("recharge_currency_info", currency(AccountsArea.CURRENCY_COINS, product.coins))
                    .with("give_currency_info", currency(AccountsArea.CURRENCY_COINS, product.give))
                    .with("original_price_currency_info", currency(CURRENCY_RMB, product.price))
                    .with("current_price_currency_info", currency(CURRENCY_RMB, product.price)));
        }
        return Answer.ok().with("data", data);
    }

    /** Every recharge order the server knows is paid (status 1). */
    private synchronized Object rechargeOrder(Call call) {
        AccountOrder order = ordersById.get(call.path("orderId"));
        if (order == null || order.type != ORDER_RECHARGE || order.uid != call.user().uid) {
            throw new Failure(404, Codes.PAY_ORDER_NOT_EXISTS, "订单不存在");
        }
        return Answer.ok().with("order_status", 1);
    }

    private synchronized Object accountOrders(Call call) {
        User user = self(call);
        List<AccountOrder> all = accountOrders.getOrDefault(user.uid, new ArrayList<>());
        int offset = call.intParam("offset", 0);
        int end = Math.min(all.size(), offset + call.intParam("limit", 50));
        List<Answer> data = new ArrayList<>();
        for (int i = offset; i < end; i++) {
            AccountOrder order = all.get(i);
            data.add(Answer.object().with("timestamp", order.time).with("uid", order.uid).with("order_id", order.id)
                    .with("type", order.type).with("amount", currency(AccountsArea.CURRENCY_COINS, order.amount))
                    .with("balance", currency(AccountsArea.CURRENCY_COINS, order.balance)));
        }
        return Answer.ok().with("data", data).with("next_offset", Math.max(offset, end));
    }

    private synchronized Object accountOrder(Call call) {
        AccountOrder order = ordersById.get(call.path("orderId"));
        if (order == null || order.uid != call.user().uid) {
            throw new Failure(404, Codes.PAY_ORDER_NOT_EXISTS, "订单不存在");
        }
        return order.detail;
    }

    private synchronized Object income(Call call) {
        User user = self(call);
        List<long[]> entries = new ArrayList<>();
        for (Income entry : incomes.getOrDefault(user.uid, new ArrayList<>())) {
            entries.add(new long[]{entry.time, entry.income});
        }
        long[] sums = sums(entries);
        return Answer.ok().with("all", cash(sums[0])).with("this_month", cash(sums[1])).with("last_month", cash(sums[2]))
                .with("today", cash(sums[3])).with("can_cash", cash(user.income));
    }

    private synchronized Object incomeOrders(Call call) {
        User user = self(call);
        List<Income> all = incomes.getOrDefault(user.uid, new ArrayList<>());
        int offset = call.intParam("offset", 0);
        int end = Math.min(all.size(), offset + call.intParam("limit", 30));
        List<Answer> data = new ArrayList<>();
        for (int i = offset; i < end; i++) {
            data.add(all.get(i).record);
        }
        return Answer.ok().with("data", data).with("next_offset", Math.max(offset, end));
    }

    /** The coins a user has given away in gifts. */
    private synchronized Object wealth(Call call) {
        call.userOrNull();
        User user = existing(call);
        List<long[]> entries = new ArrayList<>();
        for (AccountOrder order : accountOrders.getOrDefault(user.uid, new ArrayList<>())) {
            if (order.type == ORDER_GIFT) {
                entries.add(new long[]{order.time, order.amount});
            }
        }
        long[] sums = sums(entries);
        return Answer.ok().with("today", sums[3]).with("this_month", sums[1]).with("all", user.wealth);
    }

    /** The coins' worth of gifts a user has received. */
    private synchronized Object glamour(Call call) {
        call.userOrNull();
        User user = existing(call);
        List<long[]> entries = new ArrayList<>();
        for (Income entry : incomes.getOrDefault(user.uid, new ArrayList<>())) {
            entries.add(new long[]{entry.time, entry.glamour});
        }
        long[] sums = sums(entries);
        return Answer.ok().with("today", sums[3]).with("this_month", sums[1]).with("all", user.glamour);
    }

    private User existing(Call call) {
        User user = users.byUid(call.pathLong("uid"));
        if (user == null) {
            throw new Failure(404, Codes.USER_NOT_EXIST, "用户不存在");
        }
        return user;
    }

    /** All, this month, last month and today of the entries' {time, value}. */
    private static long[] sums(List<long[]> entries) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis() / 1000;
        day.set(Calendar.DAY_OF_MONTH, 1);
        long thisMonth = day.getTimeInMillis() / 1000;
        day.add(Calendar.MONTH, -1);
        long lastMonth = day.getTimeInMillis() / 1000;
        long[] sums = new long[4];
        for (long[] entry : entries) {
            sums[0] += entry[1];
            if (entry[0] >= thisMonth) {
                sums[1] += entry[1];
            } else if (entry[0] >= lastMonth) {
                sums[2] += entry[1];
            }
            if (entry[0] >= today) {
                sums[3] += entry[1];
            }
        }
        return sums;
    }

    private synchronized Object cashAccount(Call call) {
        User user = self(call);
        List<Answer> accounts = new ArrayList<>();
        if (cashAccounts.containsKey(user.uid)) {
            accounts.add(cashAccounts.get(user.uid));
        }
        return Answer.ok().with("cash_accounts", accounts).with("can_cash", cash(user.income));
    }

    /** One account a user: a new binding replaces the last. */
    private synchronized Object bindCashAccount(Call call) {
        User user = self(call);
        String name = call.require("user_name").trim();
        String account = call.require("account_name").trim();
        String idCard = call.require("user_id_card");
        if (name.isEmpty() || account.isEmpty()) {
            throw Failure.bad(Codes.INVALID_ARGS, "请填写姓名和账号");
        }
        if (!idCard.matches("\\d{17}[0-9Xx]")) {
            throw Failure.bad(Codes.ID_CARD_INVALID, "身份证号码不正确");
        }
        cashAccounts.put(user.uid, Answer.object().with("type", call.intParam("type", 1)).with("user_name", name)
                .with("account_name", account).with("user_id_card", idCard));
        return Answer.ok();
    }

    /**
     * A withdrawal to the bound account, confirmed later with the code this sends to the phone. The
     * same client order id asks again for the same order, with a new code.
     */
    private synchronized Object createCashOrder(Call call) {
        User user = self(call);
        String clientOrderId = call.require("client_order_id");
        long amount = call.longParam("cash_amount", 0);
        Answer account = cashAccounts.get(user.uid);
        if (account == null) {
            throw Failure.bad(Codes.INVALID_ARGS, "请先绑定提现账户");
        }
        if (user.phone == null) {
            throw Failure.bad(Codes.NEED_BIND_PHONE, "请先绑定手机号码");
        }
        checkAmount(user, amount);
        CashOrder order = null;
        for (CashOrder known : cashOrders.values()) {
            if (known.uid == user.uid && known.clientOrderId.equals(clientOrderId)) {
                order = known;
            }
        }
        if (order == null) {
            order = new CashOrder(user.uid, clientOrderId, amount, (Integer) account.get("type"), (String) account.get("account_name"));
            cashOrders.put(order.id, order);
        }
        users.issueCode(user.phone, CODE_CASH);
        return Answer.ok().with("server_order_id", order.id).with("phone_num", user.phone);
    }

    private static void checkAmount(User user, long amount) {
        if (amount < CASH_MIN) {
            throw Failure.bad(Codes.INVALID_ARGS, "提现金额最低10元起");
        }
        if (amount > CASH_MAX) {
            throw Failure.bad(Codes.CASH_MORE_THAN_MAX, "单次最大提现金额为5万");
        }
        if (amount > user.income) {
            throw Failure.bad(Codes.INSUFFICIENT_BALANCE, "可提现余额不足");
        }
    }

    /** The right code takes the amount from the income and puts the order in review. */
    private synchronized Object confirmCashOrder(Call call) {
        User user = self(call);
        CashOrder order = cashOrders.get(call.require("server_order_id"));
        if (order == null || order.uid != user.uid || order.status != 0) {
            throw new Failure(404, Codes.CASH_ORDER_NOT_EXISTS, "提现订单不存在");
        }
        if (!users.takeCode(user.phone, CODE_CASH, call.param("verify_code"))) {
            throw Failure.bad(Codes.INVALID_VERIFY_CODE, "验证码错误");
        }
        checkAmount(user, order.amount);
        user.income -= order.amount;
        order.status = CASH_IN_REVIEW;
        order.time = now();
        cashRecords.computeIfAbsent(user.uid, k -> new ArrayList<>()).add(0, order);
        return Answer.ok();
    }

    private synchronized Object cashOrders(Call call) {
        User user = self(call);
        List<CashOrder> all = cashRecords.getOrDefault(user.uid, new ArrayList<>());
        int offset = call.intParam("offset", 0);
        int end = Math.min(all.size(), offset + call.intParam("limit", 30));
        List<Answer> data = new ArrayList<>();
        for (int i = offset; i < end; i++) {
            CashOrder order = all.get(i);
            data.add(Answer.object().with("timestamp", order.time).with("amount", cash(order.amount))
                    .with("status", order.status).with("type", order.type).with("account_name", order.accountName)
                    .with("order_id", order.id));
        }
        return Answer.ok().with("data", data).with("next_offset", Math.max(offset, end));
    }

    private static Answer currency(int currency, long amount) {
        return Answer.object().with("currency", currency).with("amount", amount);
    }

    private static Answer cash(long amount) {
        return currency(AccountsArea.CURRENCY_CASH, amount);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
