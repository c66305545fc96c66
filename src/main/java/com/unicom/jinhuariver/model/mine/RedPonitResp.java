package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;

public class RedPonitResp implements Serializable {
    public int todo;
}
