/*
 * An empty final class implementing `FastEvent`; it carries no data.
 */
package com.miravia.aiasst.data;

public final class ShowBuyVipDialogEvent implements FastEvent{
}
