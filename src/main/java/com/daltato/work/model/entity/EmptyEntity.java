/*
 * Declares a class with no fields or methods of its own.
 */
package com.daltato.work.model.entity;

public class EmptyEntity {
}
