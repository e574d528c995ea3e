package com.daltato.workandaccount.entity

/**
 * A child row of an expandable list.
 */
interface RaceEntity
