package com.unicom.jinhuariver.model.event;

/**
 * Event carrying an id and a toJump value; both are set only in the constructor.
 */
public class NoticeJumpEvent {
    public String id;
    public int toJump;

    public NoticeJumpEvent(String id, int toJump) {
        this.id = id;
        this.toJump = toJump;
    }
}
