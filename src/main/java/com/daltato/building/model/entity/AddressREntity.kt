/*
 * Holds the list of address options under the field address.
 */
package com.daltato.building.model.entity

data class AddressREntity(val address: List<AddressBEntity>)
