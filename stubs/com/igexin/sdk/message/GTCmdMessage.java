// Stand-in for Getui's com.igexin.sdk.message.GTCmdMessage (not served here): the result of a command, by
// its action code. Written from this project's callers.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private int action;

    public GTCmdMessage() {
    }

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() { return action; }

    public void setAction(int action) { this.action = action; }
}
