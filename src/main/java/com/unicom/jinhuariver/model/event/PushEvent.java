package com.unicom.jinhuariver.model.event;

/**
 * Event holding a clientId; it stays null until setClientId is called.
 */
public class PushEvent {
    String clientId;
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
