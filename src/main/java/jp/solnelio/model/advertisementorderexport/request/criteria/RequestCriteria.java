/*
 * Immutable order-date range for an export. Either end may be null, and the repository writes both
 * ends as given.
 */
package jp.solnelio.model.advertisementorderexport.request.criteria;

import java.time.LocalDate;

/**
 * 案件出力の条件.
 *
 * 発注日の期間で出力する案件を絞ります(null は制限なし)。
 */
public class RequestCriteria {

    private final LocalDate orderedFrom;
    private final LocalDate orderedTo;

    public RequestCriteria(LocalDate orderedFrom, LocalDate orderedTo) {
        this.orderedFrom = orderedFrom;
        this.orderedTo = orderedTo;
    }

    public LocalDate orderedFrom() {
        return orderedFrom;
    }

    public LocalDate orderedTo() {
        return orderedTo;
    }
}
