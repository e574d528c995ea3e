/*
 * Field-less event, posted by MyFindJobHomeFragment.Launcher when 去置顶 is tapped.
 */
package com.daltato.work.event

class CardStatusRefreshEvent
