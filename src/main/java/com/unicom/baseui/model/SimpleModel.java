/*
 * Serializable list item holding a content string and a prompt string, both set only in the
 * constructor.
 */
package com.unicom.baseui.model;

import java.io.Serializable;

/**
 * 简单列表项：内容与提示
 */
public class SimpleModel implements Serializable {

    private String content;
    private String prompt;

    public SimpleModel(String content, String prompt) {
        this.content = content;
        this.prompt = prompt;
    }

    public String getContent() {
        return content;
    }

    public String getPrompt() {
        return prompt;
    }
}
