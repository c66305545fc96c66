/*
 * Carries a basin selection of up to five tiers, from the first to the fifth, plus an address book
 * flag. All fields are public and mutable, and any tier may be null; the constructor only copies
 * the six values it is given.
 */
package com.unicom.region.model.event;

import com.unicom.region.model.BasinBean;

/**
 * description：选择流域
 */

public class SelectBasinEvent {

    public BasinBean curFirstRiver; //第一阶级
    public BasinBean curSecondRiver; //第二阶级
    public BasinBean curThirdRiver; //第三阶级
    public BasinBean curFourthRiver; //第四阶级
    public BasinBean curFifthRiver; //第五阶级

    public boolean isAddressBook = false;

    public SelectBasinEvent(BasinBean curFirstRiver, BasinBean curSecondRiver, BasinBean curThirdRiver, BasinBean curFourthRiver, BasinBean curFifthRiver, boolean isAddressBook) {
        this.curFirstRiver = curFirstRiver;
        this.curSecondRiver = curSecondRiver;
        this.curThirdRiver = curThirdRiver;
        this.curFourthRiver = curFourthRiver;
        this.curFifthRiver = curFifthRiver;
        this.isAddressBook = isAddressBook;
    }
}
