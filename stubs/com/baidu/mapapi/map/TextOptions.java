// Stand-in for the Baidu map SDK (not served here): a text label's text, colours, size, rotation and position. Written from this project's callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class TextOptions extends OverlayOptions {
    private String text;
    private int bgColor;
    private int fontSize;
    private int fontColor;
    private float rotate;
    private LatLng position;

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextOptions rotate(float rotate) {
        this.rotate = rotate;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public String getText() {
        return text;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getFontColor() {
        return fontColor;
    }

    public float getRotate() {
        return rotate;
    }

    public LatLng getPosition() {
        return position;
    }
}
