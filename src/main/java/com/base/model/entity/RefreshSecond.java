/*
 * Empty class; its instances carry no fields or data.
 */
package com.base.model.entity;

public class RefreshSecond {
}
