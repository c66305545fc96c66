/*
 * Holds two counts, of reaches and of chiefs, as a serializable pair of ints that default to 0 and
 * are never range-checked.
 */
package com.unicom.riverpatrolstatistics.model;

import java.io.Serializable;

public class NumOfChiefAndReach implements Serializable {
    private int numOfReach;
    private int numOfChief;

    public int getNumOfReach() {
        return numOfReach;
    }

    public void setNumOfReach(int numOfReach) {
        this.numOfReach = numOfReach;
    }

    public int getNumOfChief() {
        return numOfChief;
    }

    public void setNumOfChief(int numOfChief) {
        this.numOfChief = numOfChief;
    }
}
