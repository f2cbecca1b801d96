/*
 * Wraps one candidate's media-added items. The repository fills it in row-id order, and the list
 * is kept as given.
 */
package jp.solnelio.model.hiringprocess.mediaaddinformation;

import java.util.List;

/**
 * 求職者の媒体付加情報一覧.
 */
public class MediaAddInformationList {

    private final List<MediaAddInformation> list;

    public MediaAddInformationList(List<MediaAddInformation> list) {
        this.list = list;
    }

    public List<MediaAddInformation> list() {
        return list;
    }
}
