// Stand-in for the Baidu map SDK (not served here): a text label's text, colours, size, rotation and position. Written from this project's callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class TextOptions extends OverlayOptions {
    private String text;
    private LatLng position;

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions bgColor(int bgColor) {
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        return this;
    }

    public TextOptions rotate(float rotate) {
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public String getText() {
        return text;
    }

    public LatLng getPosition() {
        return position;
    }
}
