// Plain stand-in for the TalkingData analytics SDK (can't be had): the account kinds TCAgent.onLogin takes.
package com.tendcloud.tenddata;

public class TDAccount {

    public enum AccountType {
        TYPE1
    }
}
