// Stand-in for Getui's com.igexin.sdk.message.GTTransmitMessage (not served here): a pass-through message
// and its payload. Written from this project's callers.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private byte[] payload;

    public byte[] getPayload() { return payload; }

    public void setPayload(byte[] payload) { this.payload = payload; }
}
