/*
 * Pairs a letter with any data item; getContent returns an empty string whatever data holds.
 */
package com.base.model.entity;

/**
 * 字母排序实体
 */
public class LetterSortEntity<T> {
	public String letter;
	public T data;

	public T getData() {
		return data;
	}

	public String getLetter() {
		return letter;
	}

	public void setData(T data) {
		this.data = data;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

	public String getContent() {
		return "";
	}
}
