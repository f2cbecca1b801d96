/*
 * Finds who receives result notices for an order. It first takes the distinct hiring sections of
 * the order's article workplaces, then the SV users for those sections through
 * DestinationRepository.
 */
package jp.solnelio.model.advertisementorderresult.notification;

import java.util.List;

import jp.solnelio.model.mail.destination.DestinationList;
import jp.solnelio.model.mail.destination.DestinationRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 案件実績通知の宛先のリポジトリ.
 *
 * 宛先は案件の原稿の勤務地が採用する店舗と、その店舗を担当するSVです。
 */
@Repository
public class AdvertisementOrderResultNotificationTargetRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private DestinationRepository destinationRepository;

    /** 案件の勤務地の店舗 */
    public List<Integer> sectionToHireIdsByAdvertisementOrderId(Integer advertisementOrderId) {
        // DISTINCT drops repeats when several workplaces share a section; for example, sections 3,
        // 3 and 5 give [3, 5]. An order with no articles gives an empty list.
        return jdbcTemplate.queryForList("SELECT DISTINCT w.section_to_hire_id FROM advertisement_order_article a"
                + " JOIN workplace w ON w.id = a.workplace_id WHERE a.advertisement_order_id = ? ORDER BY w.section_to_hire_id",
                Integer.class, advertisementOrderId);
    }

    /** 案件の勤務地の店舗を担当するSVユーザ */
    public DestinationList svUsersByAdvertisementOrderId(Integer advertisementOrderId) {
        // The section list is passed on as it is, even when empty.
        return destinationRepository.svUsers(sectionToHireIdsByAdvertisementOrderId(advertisementOrderId));
    }
}
