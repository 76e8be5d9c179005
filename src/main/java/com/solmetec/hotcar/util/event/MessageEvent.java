/*
 * Holds one text string, set in the constructor with no setter.
 */
package com.solmetec.hotcar.util.event;

public class MessageEvent {

    private String text;

    public MessageEvent(String text){
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
