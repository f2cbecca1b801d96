/*
 * Finds mail recipients. Account rows are picked by role, and for shop and SV users also by the
 * hiring section or its SV area; candidate addresses come from the candidate row. Every query goes
 * through list, which turns each row's mail_address into a Destination.
 */
package jp.solnelio.model.mail.destination;

import java.util.List;

import jp.solnelio.model.primitive.MailAddress;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * メール宛先のリポジトリ.
 *
 * 宛先はアカウントのロールと担当(店舗、SVエリア)で決まります。
 */
@Repository
public class DestinationRepository {

    private static final String ACCOUNT = "SELECT mail_address FROM account WHERE role = :role";

    private final NamedParameterJdbcTemplate jdbcTemplate;

    public DestinationRepository(JdbcTemplate jdbcTemplate) {
        // Wraps the injected JdbcTemplate so the queries can use named parameters such as :role
        // and :id.
        this.jdbcTemplate = new NamedParameterJdbcTemplate(jdbcTemplate);
    }

    /** 本社ユーザ */
    public DestinationList hrUsers() {
        return list(ACCOUNT, new MapSqlParameterSource("role", "HR"));
    }

    /** 広告発注センターユーザ */
    public DestinationList mediaCenterUsers() {
        return list(ACCOUNT, new MapSqlParameterSource("role", "MEDIA_CENTER"));
    }

    /** 店舗のユーザ */
    public DestinationList shopUsers(Integer sectionToHireId) {
        return list(ACCOUNT + " AND section_to_hire_id = :id",
                new MapSqlParameterSource("role", "SHOP").addValue("id", sectionToHireId));
    }

    /** 店舗とその雇用店舗のユーザ */
    public DestinationList shopAndHiringShopUsers(Integer sectionToHireId) {
        // :id is bound in both places. The result holds users of the shop itself and of the shop
        // in its hiring_shop_id; when that subquery yields no row or null, only the shop's own
        // users match.
        return list(ACCOUNT + " AND (section_to_hire_id = :id OR section_to_hire_id ="
                + " (SELECT hiring_shop_id FROM section_to_hire WHERE id = :id))",
                new MapSqlParameterSource("role", "SHOP").addValue("id", sectionToHireId));
    }

    /** 店舗を担当するSVユーザ */
    public DestinationList svUsers(Integer sectionToHireId) {
        return svUsers(List.of(sectionToHireId));
    }

    /** 店舗群を担当するSVユーザ */
    public DestinationList svUsers(List<Integer> sectionToHireIds) {
        // An empty list would expand :ids to an empty IN (), so no query is sent.
        if (sectionToHireIds.isEmpty()) {
            return new DestinationList(List.of());
        }
        // The list expands to one placeholder per id; for example, [3, 5] becomes IN (?, ?).
        return list(ACCOUNT + " AND sv_area_id IN (SELECT sv_area_id FROM section_to_hire WHERE id IN (:ids))",
                new MapSqlParameterSource("role", "SV").addValue("ids", sectionToHireIds));
    }

    /** 求職者本人のメールアドレス */
    public DestinationList candidate(Integer candidateId) {
        // UNION drops duplicate rows, so two equal addresses give one destination. The merged
        // column keeps the name mail_address, which list reads.
        return list("SELECT mail_address FROM (SELECT mail_address FROM candidate WHERE id = :id"
                + " UNION SELECT mobile_mail_address FROM candidate WHERE id = :id) WHERE mail_address IS NOT NULL",
                new MapSqlParameterSource("id", candidateId));
    }

    private DestinationList list(String sql, MapSqlParameterSource params) {
        return new DestinationList(jdbcTemplate.query(sql, params,
                (rs, i) -> new Destination(new MailAddress(rs.getString("mail_address")))));
    }
}
