package com.lanvatra.tiantianzhuan;

import com.lanvatra.tiantianzhuan.util.LoginUtils;

import stub.server.FakeServer;

/**
 * The seed's accounts, and a login without the login screens.
 */
public final class Accounts {
    /** A member with two apprentices (2, 3) and one second-level apprentice (4). */
    public static final int MEMBER = 1;
    /** An apprentice of MEMBER, master of 4. */
    public static final int APPRENTICE = 2;
    /** The agency account: 13900000009 / 123456. */
    public static final int AGENCY = 9;

    private Accounts() {
    }

    public static void login(FakeServer server, int userId) {
        LoginUtils.saveLogin(server.tokenFor(userId), server.userById(userId).get("is_agency").getAsBoolean());
    }
}
