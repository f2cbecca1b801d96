/*
 * Immutable list of the notification methods a company has enabled, used for membership checks.
 * The constructor copies the given list.
 */
package jp.solnelio.model.messageboard;

import java.util.List;

/**
 * 通知方法の一覧.
 */
public class NotificationMethodTypeList {

    private final List<NotificationMethodType> list;

    public NotificationMethodTypeList(List<NotificationMethodType> list) {
        this.list = List.copyOf(list);
    }

    public boolean contains(NotificationMethodType notificationMethodType) {
        return list.contains(notificationMethodType);
    }
}
