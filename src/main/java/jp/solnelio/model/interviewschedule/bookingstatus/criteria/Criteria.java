package jp.solnelio.model.interviewschedule.bookingstatus.criteria;

import java.time.LocalDate;

import jp.solnelio.model.primitive.page.Page;

/**
 * 予約状況の検索条件.
 *
 * 応募先店舗(セクション)と面接日の範囲(両端を含む)、一覧のページです。
 */
public class Criteria {

    private final Integer sectionToHireId;
    private final LocalDate from;
    private final LocalDate to;
    private final Page page;

    public Criteria(Integer sectionToHireId, LocalDate from, LocalDate to, Page page) {
        this.sectionToHireId = sectionToHireId;
        this.from = from;
        this.to = to;
        this.page = page;
    }

    public Integer sectionToHireId() {
        return sectionToHireId;
    }

    public LocalDate from() {
        return from;
    }

    public LocalDate to() {
        return to;
    }

    public Page page() {
        return page;
    }
}
