package com.daltato.work.event

class ListRefreshEvent
