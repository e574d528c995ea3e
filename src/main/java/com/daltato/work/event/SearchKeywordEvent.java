package com.daltato.work.event;

public class SearchKeywordEvent {

    private int type;
    private String content;

    public SearchKeywordEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
