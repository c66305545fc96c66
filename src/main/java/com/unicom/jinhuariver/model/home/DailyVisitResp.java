package com.unicom.jinhuariver.model.home;

import java.io.Serializable;

/**
 * Response for a daily visit. A new instance has first set to false.
 */
public class DailyVisitResp implements Serializable {
    public String message;
    public boolean first; //是否是首次拜访 true 表示首次拜访 否则代表不是
}
