/*
 * Interview slot search conditions (section to hire id and a from/to date range) extended with the
 * page to show. A Criteria can be passed wherever an InterviewCriteria is expected.
 */
package jp.solnelio.model.interviewschedule.bookingstatus.criteria;

import java.time.LocalDate;

import jp.solnelio.model.interviewschedule.interview.criteria.InterviewCriteria;
import jp.solnelio.model.primitive.page.Page;

/**
 * 予約状況の検索条件.
 *
 * 面接枠の検索条件(応募先店舗と面接日の範囲)に、一覧のページを加えたものです。
 */
public class Criteria extends InterviewCriteria {

    private final Page page;

    public Criteria(Integer sectionToHireId, LocalDate from, LocalDate to, Page page) {
        super(sectionToHireId, from, to);
        this.page = page;
    }

    public Page page() {
        return page;
    }
}
