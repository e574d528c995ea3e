package com.daltato.workandaccount.widget.indexlib.suspension

/**
 * The name the index entities implement; the same contract as ISuspensionInterface.
 */
interface SuspensionTagProvider : ISuspensionInterface
