/*
 * Stand-in for the TalkingData game analytics account (com.tendcloud.tenddata), which no registry
 * serves. It keeps the account id and level and logs each value that is set, in place of sending them
 * to the analytics server.
 */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
    public static final String TAG = "TDGAAccount";

    public enum AccountType {
        REGISTERED
    }

    public enum Gender {
        MALE, FEMALE
    }

    private final String accountId;
    private int level;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i(TAG, "account " + accountId);
        return new TDGAAccount(accountId);
    }

    public String getAccountId() {
        return accountId;
    }

    public void setGameServer(String gameServer) {
        Log.i(TAG, "gameServer " + gameServer);
    }

    public void setAccountName(String accountName) {
        Log.i(TAG, "accountName " + accountName);
    }

    public void setAccountType(AccountType accountType) {
        Log.i(TAG, "accountType " + accountType);
    }

    public void setGender(Gender gender) {
        Log.i(TAG, "gender " + gender);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
        Log.i(TAG, "level " + level);
    }
}
